/*
 * Handles back presses for a WebView page. A BackListener is asked first, then the WebView steps
 * back through its history, and otherwise the event is left unhandled. onKeyDown reacts only to
 * KEYCODE_BACK.
 */
package app.ads;

import android.view.KeyEvent;
import android.webkit.WebView;

public class WebViewBackHandler implements KeyHandler {
    public WebView webView;
    public BackListener backListener;

    public WebViewBackHandler(WebView webView, BackListener backListener) {
        this.webView = webView;
        this.backListener = backListener;
    }

    @Override
    public boolean handleBack() {
        // Either field may be null; a null listener or WebView is simply skipped.
        if(backListener!=null && backListener.event()) {
            return true;
        }
        if(webView!=null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // False leaves the back event for the caller to handle.
        return false;
    }

    public static WebViewBackHandler create(WebView webView, BackListener backListener) {
        return new WebViewBackHandler(webView, backListener);
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent evt) {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            return handleBack();
        }
        return false;
    }

    /** Asked first on back; true when it took the event. */
    public interface BackListener {
        boolean event();
    }
}

/** Handles the back key for a page. */
interface KeyHandler {
    boolean onKeyDown(int keycode, KeyEvent evt);

    boolean handleBack();
}
