/*
 * Interface that binds a WebView and returns its settings as the generic type.
 */
package app.ads;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 将WebView设置相关方法统一为接口，支持泛型与链式调用。
 */
public interface WebSettingsProvider<T extends WebSettings> {
    WebSettingsProvider bindWebView(WebView webView);
    T getSettings();
}
