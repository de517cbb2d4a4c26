/*
 * Contract for attaching a chrome client, a page client and a download listener to a WebView; each
 * setter returns the binder so calls can be chained.
 */
package app.ads;

import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface WebViewListenerBinder {
    WebViewListenerBinder setChromeClient(WebView view, WebChromeClient client);
    WebViewListenerBinder setWebViewClient(WebView view, WebViewClient client);
    WebViewListenerBinder setDownloadListener(WebView view, DownloadListener listener);

}
