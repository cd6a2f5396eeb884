package zxdf.ookj.bvfr.interfaze;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 *WebView打开上传文件的回调接口
 */
public interface OpenFileChooserCallBack {
    /**
     * 单个文件的选择回调
     */
    void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

    /**
     * 多个文件的选择回调
     */
    void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
