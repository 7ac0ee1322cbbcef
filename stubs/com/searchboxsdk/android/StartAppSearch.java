// Stand-in for StartApp's search box SDK, which no registry serves: it adds no search box.
package com.searchboxsdk.android;

import android.content.Context;

public class StartAppSearch {
	/**
	 * devId and appId are ignored here.
	 */
	public static void init(Context context, String devId, String appId) {
	}
}
