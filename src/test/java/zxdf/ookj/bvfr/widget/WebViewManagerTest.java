/*
 * Robolectric tests for WebViewManager and MyWebView: settings on views built through the Tencent
 * SDK and on the platform WebView, cache mode chosen by network state, how loadUrl separates pages
 * from javascript: URLs, suppression of a quick second tap, and what CommInitializer.release does
 * to the manager and the process.
 */
package zxdf.ookj.bvfr.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import zxdf.ookj.bvfr.framework.CommInitializer;

@RunWith(RobolectricTestRunner.class)
public class WebViewManagerTest {

    /**
     * The Robolectric application serves as the context for views that need no Activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void newWebViewIsSetUpAndPicksCacheModeByNetwork() {
        MyWebView webView = WebViewManager.getInstance().getNewWebView(context);
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertEquals(100, settings.getTextZoom());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());
        assertFalse(((android.webkit.WebView) webView.getView()).getSettings().getAllowFileAccessFromFileURLs());
        // With Robolectric's default active network, the view keeps the normal cache mode.
        assertEquals(WebSettings.LOAD_DEFAULT, settings.getCacheMode());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes a newly built view prefer cached content over the
        // network.
        shadowOf(cm).setActiveNetworkInfo(null);
        settings = WebViewManager.getInstance().getNewWebView(context).getSettings();
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());
    }

    @Test
    public void oldWebViewIsSetUp() {
        WebViewManager.getInstance().release();
        android.webkit.WebSettings settings = WebViewManager.getInstance().getOldWebView(context).getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());
        assertEquals(100, settings.getTextZoom());
        assertFalse(settings.getAllowFileAccessFromFileURLs());
    }

    @Test
    public void loadUrlLoadsPagesAndEvaluatesScripts() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MyWebView webView = WebViewManager.getInstance().getNewWebView(activity);
        activity.setContentView(webView);
        // getView() is a platform WebView here, so Robolectric's shadow can record page loads and
        // script calls.
        ShadowWebView shadow = shadowOf((android.webkit.WebView) webView.getView());

        webView.loadUrl("http://localhost/index.html");
        // Idling runs anything posted to the main looper before the shadow is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost/index.html", shadow.getLastLoadedUrl());

        webView.loadUrl("javascript:go()");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:go()", shadow.getLastEvaluatedJavascript());
        // A javascript: URL is evaluated as script, not loaded, so the last loaded URL is still
        // the page.
        assertEquals("http://localhost/index.html", shadow.getLastLoadedUrl());
    }

    @Test
    public void swallowsSecondTapWithin300ms() {
        List<MotionEvent> seen = new ArrayList<>();
        // Overriding onTouchEvent records which events get past dispatchTouchEvent.
        MyWebView webView = new MyWebView(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                seen.add(event);
                return false;
            }
        };

        // Event times are in ms: 1300 is exactly 300 ms after 1000 and is consumed (returns true)
        // without reaching onTouchEvent, while 1601 is more than 300 ms after both earlier taps
        // and gets through.
        webView.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(webView.dispatchTouchEvent(MotionEvent.obtain(0, 1300, MotionEvent.ACTION_UP, 0, 0, 0)));
        assertEquals(1, seen.size());
        webView.dispatchTouchEvent(MotionEvent.obtain(0, 1601, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(2, seen.size());
    }

    @Test
    public void releaseDropsManagerAndKillsProcess() {
        WebViewManager manager = WebViewManager.getInstance();
        // Releasing the initializer drops the WebViewManager singleton, so getInstance() builds a
        // new one, and it also asks to kill the current process, which Robolectric only records.
        CommInitializer.getInstance().release();
        assertNotSame(manager, WebViewManager.getInstance());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
