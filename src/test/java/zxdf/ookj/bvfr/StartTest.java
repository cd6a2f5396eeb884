/*
 * Robolectric tests that the manifest's application is MyApplication, that MyApplication, UIUtil
 * and CommInitializer all expose that same instance, that startup logs which web kernel it chose,
 * and that ToastUtil reuses one Toast for short and long messages.
 */
package zxdf.ookj.bvfr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import zxdf.ookj.bvfr.framework.CommInitializer;
import zxdf.ookj.bvfr.utils.ToastUtil;
import zxdf.ookj.bvfr.utils.UIUtil;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsFromManifestAndInitsX5Kernel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, MyApplication.getInstance());
        assertSame(app, UIUtil.getContext());
        assertSame(app, CommInitializer.getApplicationContext());

        // The kernel log can arrive after startup, so this polls up to 100 times, idling the main
        // looper and sleeping 100 ms each round: about ten seconds at most.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("X5CoreUtil").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Expects the first X5CoreUtil log line to say that the web view uses the native kernel.
        assertEquals("***web使用原生内核***", ShadowLog.getLogsForTag("X5CoreUtil").get(0).msg);
    }

    @Test
    public void showsToastsThroughOneToast() {
        ToastUtil.showShort("hello");
        Toast first = ShadowToast.getLatestToast();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, first.getDuration());

        ToastUtil.showLong(android.R.string.ok);
        assertEquals("OK", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // The same Toast object as the first call; only its text and duration were changed.
        assertSame(first, ShadowToast.getLatestToast());
    }
}
