// Stand-in for the share and sign-in SDK's settings: only the flag AiTa sets.
package com.umeng.socialize;

public class Config {
	public static boolean DEBUG;
}
