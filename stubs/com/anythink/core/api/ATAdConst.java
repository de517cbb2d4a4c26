// Stand-in for the AnyThink/TopOn SDK's ATAdConst: the currency a bid price is given in.
package com.anythink.core.api;

public final class ATAdConst {
    private ATAdConst() {
    }

    public enum CURRENCY {
        RMB_CENT
    }
}
