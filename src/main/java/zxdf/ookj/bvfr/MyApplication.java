/*
 * Application entry point that stores itself as the process-wide instance and hands itself to
 * CommInitializer on startup.
 */
package zxdf.ookj.bvfr;

import android.app.Application;

import zxdf.ookj.bvfr.framework.CommInitializer;

/**
 *应用入口
 */
public class MyApplication extends Application {

    private static MyApplication sInstance = null;

    public static MyApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initialize runs, so getInstance() is already non-null for anything it
        // calls.
        sInstance = this;
        CommInitializer.getInstance().initialize(this);
    }

}
