// Stand-in for the share and sign-in SDK's entry point: one instance, no network.
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {
	private static UMShareAPI instance;

	public static synchronized UMShareAPI get(Context context) {
		if (instance == null) {
			instance = new UMShareAPI();
		}
		return instance;
	}
}
