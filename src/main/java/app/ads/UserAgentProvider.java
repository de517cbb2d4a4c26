/*
 * Builds the user agent once and keeps it in a static field; later calls return the stored string
 * unless it is still empty.
 */
package app.ads;

import android.text.TextUtils;
import android.webkit.WebSettings;

public class UserAgentProvider {

    /**
     * Static cache shared by all callers; a null or empty value triggers a rebuild on the next
     * getUserAgent call.
     */
    public static String userAgent = null;

    /**
     * WebView default user agent, or the http.agent property, followed by
     * {@link SdkAgentInfo#get()}; characters outside printable ASCII are replaced.
     */
    public static String getUserAgent() {
        String orgUserAgent = null;

        if(TextUtils.isEmpty(userAgent)) {
            try {
                orgUserAgent = WebSettings.getDefaultUserAgent(AppContext.get());
            } catch (Throwable th) {
                // ignore
            }

            if(TextUtils.isEmpty(orgUserAgent)) {
                try {
                    orgUserAgent = System.getProperty("http.agent");
                } catch (Throwable tr) {
                    // Reached only if reading the property throws; a property that is merely
                    // absent does not take this branch.
                    orgUserAgent = "unknow";
                }
            }

            userAgent = orgUserAgent + " " + SdkAgentInfo.get() + "";

            try {
                StringBuilder sb = new StringBuilder();
                int length = userAgent.length();

                for(int i = 0; i < length; ++i) {
                    char c = userAgent.charAt(i);

                    // Characters 32 to 126 are kept as they are; every other char, including tabs
                    // and non-ASCII letters, goes through String.format with its char code.
                    if (c > 31 && c < 127) {
                        sb.append(c);
                    } else {
                        sb.append(String.format("", (int) c));
                    }
                }
                userAgent = sb.toString();
            } catch (Throwable th) {

            }
        }

        return userAgent == null ? SdkAgentInfo.get() : userAgent;
    }
}
