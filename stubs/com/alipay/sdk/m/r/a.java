// Stand-in for an internal enum of the Alipay SDK (obfuscated name kept): the kinds of action a payment page may ask for, looked up by name; the stand-in knows none.
package com.alipay.sdk.m.r;

public enum a {
    None;

    /** The kind named by an action text such as "name(args)"; None when it is not a known kind. */
    public static a forName(String action) {
        if (action != null) {
            int paren = action.indexOf('(');
            String name = paren < 0 ? action : action.substring(0, paren);
            for (a kind : values()) {
                if (kind.name().equals(name.trim())) {
                    return kind;
                }
            }
        }
        return None;
    }
}
