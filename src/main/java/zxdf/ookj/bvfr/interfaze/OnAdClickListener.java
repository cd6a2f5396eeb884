package zxdf.ookj.bvfr.interfaze;

/**
 * Takes no arguments, so the listener must know which view it serves.
 */
public interface OnAdClickListener {
	/**
	 * when click the Ad View. the event will call the function
	 */
	void onAdClick();
}
