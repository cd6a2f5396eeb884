/*
 * Returns the application context taken from the MyApplication singleton.
 */
package zxdf.ookj.bvfr.utils;

import android.content.Context;

import zxdf.ookj.bvfr.MyApplication;

public class UIUtil {

	public static Context getContext() {
		return MyApplication.getInstance().getApplicationContext();
	}

}
