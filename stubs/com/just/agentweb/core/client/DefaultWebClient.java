// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb.core.client): how links to other apps are handled.
package com.just.agentweb.core.client;

public class DefaultWebClient {

    /** What a link that is not a web page does. */
    public enum OpenOtherPageWays {
        /** Opens the app that handles it. */
        DIRECT,
        /** Stays on the current page. */
        DISALLOW
    }
}
