/*
 * A chain of WebChromeClient wrappers in which each link forwards to the next. setNext both stores
 * the following link and makes it this link's delegate in the base class, and it returns that link
 * so calls can be strung together, as a.setNext(b).setNext(c).
 */
package app.ads;

import android.webkit.WebChromeClient;

/**
 * @description WebChromeClient的链式调用
 */
public class ChromeClientChain extends BaseChromeClient {
    public ChromeClientChain next;

    public ChromeClientChain(WebChromeClient master) {
        super(master);
    }

    /**
     * Builds a link with no delegate; it forwards nowhere until setNext or setDelegate gives it
     * one.
     */
    public ChromeClientChain() {
        super(null);
    }

    @Override
    public final void setDelegate(WebChromeClient master) {
        super.setDelegate(master);
    }

    public final ChromeClientChain setNext(ChromeClientChain next) {
        setDelegate(next);
        this.next = next;
        return next;
    }

    public final ChromeClientChain getNext() {
        return next;
    }
}
