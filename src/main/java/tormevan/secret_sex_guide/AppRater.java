/*
 * Counts app launches in a private preferences file and, on every third launch, shows a custom
 * rate dialog until the user opts out. app_launched passes its shared static editor to
 * showRateDialog, whose No Thanks button writes the dontshowagain flag that app_launched checks
 * first. The static alert field holds the shown dialog so each button listener can dismiss it.
 */
package tormevan.secret_sex_guide;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

public class AppRater {
	/**
	 * Assigned at the end of showRateDialog, before any button can be clicked; each listener
	 * dismisses the dialog through it.
	 */
	static AlertDialog alert = null; 
	
	private final static String APP_TITLE = "Secret Sex Guide";
	private final static String APP_PNAME = "tormevan.secret_sex_guide";

	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 3;
	private static SharedPreferences prefs; 
	private static SharedPreferences.Editor editor;

	public static void app_launched(Context mContext) {
		prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);

		// A stored 0 means no first-launch time yet, so the current time is recorded once and kept
		// on later launches.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Prompt on every n-th launch
			if (launch_count % LAUNCHES_UNTIL_PROMPT == 0) {
				// With LAUNCHES_UNTIL_PROMPT at 3, launches 3, 6 and 9 open the dialog, while
				// launch 4 gives 4 % 3 = 1 and skips it.
				showRateDialog(mContext, editor);						
			}
				Log.d("launch_count", "" +launch_count);
						
				editor.commit();
			}        
	/**
	 * editor may be null; only No Thanks uses it, and it skips the write in that case.
	 */
	public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
		View view = LayoutInflater.from(mContext).inflate(R.layout.rate, null);
		final TextView tvDiscription = (TextView) view.findViewById(R.id.tvDiscription);
		ImageButton btnRateUs = (ImageButton) view.findViewById(R.id.btnRateUs);
		ImageButton btnRemindMeLater = (ImageButton) view.findViewById(R.id.btnRemindMeLater);
		ImageButton btnNoThanks = (ImageButton) view.findViewById(R.id.btnNoThanks);
		tvDiscription.setText("    If you enjoy using " + APP_TITLE + ", would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your help!");

		btnRateUs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
				    // Tries the store app's market URI first; if no activity handles it, the catch
				    // falls back to the store's web page.
				    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
				} catch (ActivityNotFoundException anfe) {
				    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + APP_PNAME)));
				}
				alert.dismiss();
			}
			
		});

		btnRemindMeLater.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only closes the dialog, so the count keeps rising and the dialog returns three
				// launches later.
				alert.dismiss();					
			}
		});

		btnNoThanks.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				alert.dismiss();
			}
		});

		alertDialog.setTitle("Rate " + APP_TITLE);
		alertDialog.setView(view);
		// Not cancelable, so back presses and outside taps cannot close it; only the three buttons
		// do.
		alertDialog.setCancelable(false);
		alert = alertDialog.show();
	}
}
