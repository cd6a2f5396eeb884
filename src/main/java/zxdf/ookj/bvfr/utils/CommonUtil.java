/*
 * Finds a process name for a pid by scanning the ActivityManager's running-app list; gives null
 * when that list is null or no entry matches.
 */
package zxdf.ookj.bvfr.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class CommonUtil {

	/**
	 * 获取进程号对应的进程名，没有时返回null
	 * @param context
	 * @param pid
	 */
	public static String getProcessName(Context context, int pid) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		// getRunningAppProcesses may return null, hence the guard.
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				if (process.pid == pid) {
					return process.processName;
				}
			}
		}
		return null;
	}

}
