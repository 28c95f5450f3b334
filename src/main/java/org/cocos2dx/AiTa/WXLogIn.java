package org.cocos2dx.AiTa;

import android.app.Activity;
import android.content.Context;

/**
 * Sign-in bridge: keeps the activity and context it is given.
 */
public class WXLogIn {
	static Activity s_activity;
	static Context s_context;
	/**
	 * Each call overwrites both fields, so the latest caller's pair wins.
	 */
	public static void initContext(Activity activity, Context context)
	{
		s_activity=activity;
		s_context=context;
	}
}
