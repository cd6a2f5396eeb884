/*
 * Builds configured web views. getNewWebView returns an X5-based MyWebView with scripts, storage,
 * caches, geolocation and cookies enabled, while getOldWebView returns a platform
 * android.webkit.WebView with fewer settings. On Android 9+, both first give the current process a
 * WebView data-directory suffix. Process names already handled are recorded in
 * mDirectorySuffixMap. initialize starts the X5 core with the context CommInitializer stored, so
 * CommInitializer.initialize must have set it first; release only clears the singleton.
 */
package zxdf.ookj.bvfr.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.HashMap;

import zxdf.ookj.bvfr.framework.CommInitializer;
import zxdf.ookj.bvfr.utils.CommonUtil;
import zxdf.ookj.bvfr.utils.NetWorkUtil;
import zxdf.ookj.bvfr.utils.X5CoreUtil;

/**
 * WebView 管理类
 */

public class WebViewManager implements ManagerInterface {

    private boolean isFirstLoad = true;
    private static WebViewManager sInstance = null;

    /**
     * Process names already given a suffix, with the key and value both being the name. Both
     * factory methods share this map, so once either records a name, the other skips its own
     * suffix call for that process.
     */
    private HashMap<String,String> mDirectorySuffixMap = new HashMap<>();

    public static final String JS_INTERFACE_NAME = "external";


    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized WebViewManager getInstance() {
        if (sInstance == null) {
            sInstance = new WebViewManager();
        }
        return sInstance;
    }

    @Override
    public void initialize() {
        X5CoreUtil.init(CommInitializer.getApplicationContext());
    }

    @Override
    public void release() {
        // Only drops the reference; the next getInstance builds a fresh manager with an empty
        // suffix map.
        if (sInstance != null) {
            sInstance = null;
        }
    }

    public MyWebView getNewWebView(Context context) {

        /**
         * 9.0+支持独立进程的WebView必须要单独指定一个目录
         */
        try {
            // setDataDirectorySuffix exists only from API 28, hence the version check; any
            // exception from the name lookup or the suffix call is printed, and the view is still
            // created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = CommonUtil.getProcessName(context, android.os.Process.myPid());
                if (!mDirectorySuffixMap.containsKey(processName)){
                    WebView.setDataDirectorySuffix(processName);
                    mDirectorySuffixMap.put(processName,processName);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        MyWebView webView = new MyWebView(context);

        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (isFirstLoad) {
            this.isFirstLoad = false;
        }


        WebSettings webSettings = webView.getSettings();
        // 1,支持js
        webSettings.setJavaScriptEnabled(true);
        // 2,渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        /**
         * 有网络时使用默认缓存策略，无网络时优先从缓存中加载
         */
        boolean isNetworkConnected = NetWorkUtil.isNetworkConnected(context);
        // Network state is read once, at creation. A view made offline keeps
        // LOAD_CACHE_ELSE_NETWORK, which serves cached copies even when they are expired.
        if (isNetworkConnected) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setAppCacheEnabled(true);

        // getDir creates the private directory on demand; this one path serves the app cache, the
        // database and geolocation storage.
        File dir = webView.getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE);
        String databasePath = dir.getPath();

        // APP cache
        webSettings.setAppCachePath(databasePath);
        webSettings.setDomStorageEnabled(true);
        // Database 存储API
        webSettings.setDatabasePath(databasePath);


        // 3,文件访问权限
        webSettings.setAllowFileAccess(true);
        // 4,允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 5,混合内容兼容模式（不加载不安全的脚本）
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 6,字体文本 100%
        webSettings.setTextZoom(100);

        // 7,地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(databasePath);

        // 8,不允许本地页面的js访问其他本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 如果web没有启动dom storage需要设置
        webSettings.setDatabaseEnabled(true);

        // 9,布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // 10,远程同步，Debug
        ApplicationInfo appInfo = webView.getContext().getApplicationContext().getApplicationInfo();
        // The flag is set only for debuggable builds, so remote inspection stays off in release
        // builds.
        if ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            enableRemoteDebugging();
        }

        // 隐藏掉webivew右边的滚动条
        webView.setVerticalScrollBarEnabled(false);

        // Guarded because the extension may be null; in that case the scrollbar fade setting is
        // skipped.
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setScrollBarFadingEnabled(false);
        }

        // 允许Cookie
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are allowed per view, so each new view needs this call.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        return webView;
    }

    public android.webkit.WebView getOldWebView(Context context) {

        /**
         * 9.0+支持独立进程的WebView必须要单独指定一个目录
         */
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = CommonUtil.getProcessName(context, android.os.Process.myPid());
                if (!mDirectorySuffixMap.containsKey(processName)){
                    // A null name becomes an AssertionError. That is an Error, not an Exception,
                    // so the catch below does not stop it and it reaches the caller.
                    if (processName == null){
                        throw new AssertionError();
                    }
                    android.webkit.WebView.setDataDirectorySuffix(processName);
                    mDirectorySuffixMap.put(processName,processName);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Unlike getNewWebView, no cache, storage, geolocation or cookie settings are applied to
        // this view.
        android.webkit.WebView webView = new android.webkit.WebView(context);

        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        android.webkit.WebSettings webSettings = webView.getSettings();
        // 1,支持js
        webSettings.setJavaScriptEnabled(true);

        // 2,混合内容兼容模式（不加载不安全的脚本）
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 3,字体文本 100%
        webSettings.setTextZoom(100);

        // 4,不允许本地页面的js访问其他本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);

        // 5,设置调试模式
        ApplicationInfo appInfo = webView.getContext().getApplicationContext().getApplicationInfo();
        if ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            enableRemoteDebugging();
        }

        // 6,滚动条
        webView.setVerticalScrollBarEnabled(false);

        return webView;
    }

    private void enableRemoteDebugging() {
        try {
            // Called from both factory methods; this sets the X5 WebView class's static flag,
            // which applies process-wide. An IllegalArgumentException is printed and ignored.
            WebView.setWebContentsDebuggingEnabled(true);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


}
