/*
 * X5 WebView that defers every loadUrl onto the view's message queue, sending javascript strings
 * to evaluateJavascript, and that consumes a touch-up arriving within 300 ms of the previous one.
 */
package zxdf.ookj.bvfr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebView;

/**
 * Com.tencent.smtt.sdk WebView
 */

public class MyWebView extends WebView {

    private long lastTimeMillis = 0;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet set) {
        super(context, set);
    }

    public MyWebView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }


    @Override
    public void loadUrl(final String url) {
        // Posting lets loadUrl be called from any thread; the load itself runs later on the UI
        // thread.
        super.post(new Runnable() {

            @Override
            public void run() {
                if (url.startsWith("javascript")) {
                    MyWebView.super.evaluateJavascript(url, null);
                }
                else {
                    MyWebView.super.loadUrl(url);
                }
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isDoubleClick(event)){
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
    /**
     * Only ACTION_UP is timed. For example, ups at 1000 and 1250 ms differ by 250, which is at
     * most 300, so the second is consumed. The stored time updates on every up, including consumed
     * ones.
     */
    private boolean isDoubleClick(MotionEvent event) {
        boolean isDoubleClick = false;
        if (MotionEvent.ACTION_UP == event.getAction()) {
            if (0 < lastTimeMillis) {
                long currentTime = event.getEventTime();
                if (currentTime - lastTimeMillis <= 300) {
                    isDoubleClick = true;
                }
            }
            lastTimeMillis = event.getEventTime();
        }

        return isDoubleClick;
    }
}
