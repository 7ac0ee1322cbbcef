// Stand-in for StartApp's ad SDK, which no registry serves: it fetches and shows no ads.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public static void init(Context context, String devId, String appId) {
	}

	/**
	 * These lifecycle calls do nothing here, so their order has no effect.
	 */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}
