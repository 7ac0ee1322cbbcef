/*
 * Robolectric tests start MainActivity from its launcher intent and check the category list, the
 * description screen, a password prompt driven by the "password" preference, and a rate prompt on
 * the third launch. Helpers seed rows into the app's database file, answer password dialogs, and
 * repeat launches. Each step idles the main looper, so dialogs are already showing when the
 * asserts run.
 */
package tormevan.secret_sex_guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The package's launch intent gives the activity the same intent the launcher would; idling
	 * afterwards runs work queued on the main thread during setup.
	 */
	private MainActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * The file name must match the one the app opens, or the row would not be listed. Opening it
	 * here runs onCreate first, so the row lands after the script's rows.
	 */
	private void addCategory(String name, String image, String text) {
		ContentValues row = new ContentValues();
		row.put("name_category", name);
		row.put("image", image);
		row.put("text_categories", text);
		DBConnector db = new DBConnector(RuntimeEnvironment.getApplication(), "secretsexguide.db");
		db.getWritableDatabase().insert("category", null, row);
		db.close();
	}

	private int imageColour(View item) {
		// Reads the pixel at (32,32), so each row image must be a bitmap at least 33 pixels wide
		// and high.
		return ((BitmapDrawable) ((ImageView) item.findViewById(R.id.ivImage)).getDrawable()).getBitmap().getPixel(32, 32);
	}

	@Test
	public void listsEveryCategoryWithItsImage() {
		addCategory("Added", "image/talk.jpg", "Added text");
		ListView list = (ListView) launch().findViewById(R.id.lvCategory);

		String[] titles = { "Talking together", "Trust", "Added" };
		// The added row reuses talk.jpg, so it is expected to match the first row's colour.
		int[] colours = { 0xff2e7d9b, 0xff9e9e9e, 0xff2e7d9b }; // talk.jpg is blue, the image/No.jpg placeholder grey
		assertEquals(titles.length, list.getCount());
		for (int i = 0; i < titles.length; i++) {
			// Child index equals list position only because the list is unscrolled and every row
			// is laid out.
			View item = list.getChildAt(i);
			assertEquals(titles[i], ((TextView) item.findViewById(R.id.title)).getText().toString());
			assertEquals(colours[i], imageColour(item));
		}
	}

	@Test
	public void tappingCategoryShowsItsText() {
		MainActivity activity = launch();
		ListView list = (ListView) activity.findViewById(R.id.lvCategory);
		// Clicks position 1, the "Trust" row, whose text is the one expected below.
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));

		// The intent is only recorded and not run, so the description activity is built from it by
		// hand.
		Intent sent = shadowOf(activity).getNextStartedActivity();
		Discription discription = Robolectric.buildActivity(Discription.class, sent).setup().get();
		TextView text = (TextView) discription.findViewById(R.id.tvDiscription);
		assertEquals("Take your time, agree on limits and respect them.", text.getText().toString());
	}

	private AlertDialog enterPassword(String password) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.etPassword)).setText(password);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void passwordSetInSettingsLocksNextStart() {
		MainActivity first = launch();
		// With no password stored, the first launch is expected to show no dialog at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(first).clickMenuItem(1);
		Intent settings = shadowOf(first).getNextStartedActivity();
		PreferencesActivity preferences = Robolectric.buildActivity(PreferencesActivity.class, settings).setup().get();
		((EditTextPreference) preferences.findPreference("password")).setText("secret");

		MainActivity locked = launch();
		AlertDialog dialog = enterPassword("secret");
		assertFalse(dialog.isShowing());
		// The latest dialog is still the one just answered, so a correct password opens no new
		// prompt.
		assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(locked.isFinishing());
	}

	@Test
	public void wrongPasswordIsAskedAgainAndCancelCloses() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("password", "secret").commit();
		MainActivity activity = launch();
		for (String wrong : new String[] { "wrong", "" }) {
			AlertDialog dialog = enterPassword(wrong);
			// Both a wrong word and an empty entry must open a fresh dialog instead of accepting.
			assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
			assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		}
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Clearing dialog tracking before each launch means the returned dialog can only come from the
	 * last launch; launches still add up across calls within one test.
	 */
	private AlertDialog rateDialogAfter(int launches) {
		for (int i = 0; i < launches; i++) {
			ShadowAlertDialog.reset();
			launch();
		}
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void everyThirdLaunchPromptsAndRateUsOpensStore() {
		assertNull(rateDialogAfter(2));
		// Launches one and two show nothing; this third launch must show the prompt.
		AlertDialog dialog = rateDialogAfter(1);
		assertTrue(dialog.isShowing());

		dialog.findViewById(R.id.btnRateUs).performClick();
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=tormevan.secret_sex_guide", store.getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void noThanksStopsLaterPrompts() {
		rateDialogAfter(3).findViewById(R.id.btnNoThanks).performClick();
		// Launches four to six show nothing, including the sixth, which would otherwise be the
		// next third launch.
		assertNull(rateDialogAfter(3));
	}
}
