package app.ads;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebView;

import androidx.collection.ArrayMap;

import com.just.agentweb.core.AgentWeb;

public class WebSecurityChecker implements SecurityChecker {
    public String tag;

    /**
     * Creates a new checker.
     *
     * @return WebSecurityChecker
     */
    public static WebSecurityChecker create() {
        return new WebSecurityChecker();
    }

    public WebSecurityChecker() {
        tag = getClass().getSimpleName();
    }

    /**
     * Check For Security
     *
     * @param arrayMapByData data to check
     * @param type           check type
     */
    @Override
    public void checkSecurity(ArrayMap<String, Object> arrayMapByData, AgentWeb.SecurityType type) {
        if (type == AgentWeb.SecurityType.STRICT_CHECK) {
            int temp = WebConfig.securityLevel;
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void configureWebView(WebView view) {

    }

}

/** Checks a WebView's security settings and the objects handed to its JavaScript. */
interface SecurityChecker {
    void checkSecurity(ArrayMap<String, Object> arrayMapByData, AgentWeb.SecurityType type);

    void configureWebView(WebView view);
}
