/*
 * Settings screen whose entries all come from the pref XML resource and are saved to the default
 * shared preferences.
 */
package tormevan.secret_sex_guide;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class PreferencesActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.pref);
	}
}
