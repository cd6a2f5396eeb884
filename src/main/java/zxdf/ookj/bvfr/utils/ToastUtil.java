/*
 * Shows toasts through one shared Toast. Every show method funnels into initToast, which creates
 * the Toast from the application instance on first use and afterwards only replaces its text and
 * duration. Because the same Toast is reused, a new message replaces the one on screen instead of
 * queuing behind it.
 */
package zxdf.ookj.bvfr.utils;

import android.content.Context;
import android.widget.Toast;

import zxdf.ookj.bvfr.MyApplication;

public class ToastUtil {

	private static Toast toast = null;
	private static Toast toast2 = null;

	private static Toast initToast(CharSequence msg, int duration) {
		if(toast == null){
			toast = Toast.makeText(MyApplication.getInstance(), msg, duration);
		}else {
			toast.setText(msg);
			toast.setDuration(duration);
		}
		return toast;
	}

	/**
	 * 显示短时间的Toast
	 * @param msg
	 */
	public static void showShort(CharSequence msg) {
		initToast(msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示短时间的Toast
	 * @param resId
	 */
	public static void showShort(int resId) {
		initToast(MyApplication.getInstance().getResources().getText(resId), Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示长时间的Toast
	 * @param msg
	 */
	public static void showLong(CharSequence msg) {
		initToast(msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示长时间的Toast
	 * @param resId
	 */
	public static void showLong(int resId) {
		initToast(MyApplication.getInstance().getResources().getText(resId), Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示Toast
	 * @param msg
	 * @param duration
	 */
	public static void show(CharSequence msg, int duration) {
		initToast(msg, duration).show();
	}

	/**
	 * 显示Toast
	 * @param resId
	 * @param duration
	 */
	public static void show(Context context, int resId, int duration) {
		// The passed context only resolves the resource text; the Toast itself is still built from
		// the application instance.
		initToast(context.getResources().getText(resId), duration).show();
	}

}
