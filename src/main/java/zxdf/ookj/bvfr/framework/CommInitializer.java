/*
 * Holds process-wide state: a shared Handler and the application Context stored by initialize,
 * which also starts WebViewManager and, through it, the X5 core. getApplicationContext returns
 * null until initialize has run; release tears down WebViewManager and then ends the whole
 * process.
 */
package zxdf.ookj.bvfr.framework;

import android.content.Context;
import android.os.Handler;

import zxdf.ookj.bvfr.widget.WebViewManager;

/**
 *项目公共初始化类
 */
public class CommInitializer {

    private static CommInitializer sInstance = null;

    /**
     * Created when the class loads, so it binds to that thread's Looper.
     */
    private static Handler mHandler = new Handler();

    private static Context mApplicationContext = null;

    private CommInitializer() {
    }

    public static Context getApplicationContext() {
        return mApplicationContext;
    }

    public static CommInitializer getInstance() {
        if (sInstance == null) {
            sInstance = new CommInitializer();
        }
        return sInstance;
    }

    public static Handler getHandler() {
        return mHandler;
    }

    public void initialize(Context applicationContext) {
        mApplicationContext = applicationContext;
        WebViewManager.getInstance().initialize();
    }

    public void release() {
        WebViewManager.getInstance().release();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
