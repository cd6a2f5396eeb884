/*
 * Starts the Tencent X5 web core. It sets two TBS loading options, then begins X5 environment
 * setup with a callback that only logs whether pages will render with the X5 core or with the
 * system core.
 */
package zxdf.ookj.bvfr.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

/**
 * QbSdk腾讯x5服务
 */

public class X5CoreUtil {
    private final static String TAG = X5CoreUtil.class.getSimpleName();

    public static void  init(Context context){
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5內核初始化完成的回调，為true表示x5內核加載成功，否則表示x5內核加載失敗，會自動切換到系统内核。
                if (isX5Core){
                    Log.d(TAG, "****web使用x5内核****");
                } else {
                    Log.d(TAG, "***web使用原生内核***");
                }
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // These options are handed to the SDK before initX5Environment starts loading the core.
        QbSdk.initTbsSettings(map);
        // x5内核初始化接口
        QbSdk.initX5Environment(context, cb);
    }

}
