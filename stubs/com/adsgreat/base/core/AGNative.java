// Stand-in for the adsgreat SDK's AGNative: a native ad request's result, with its error message when it failed.
package com.adsgreat.base.core;

public class AGNative {
    private final String errorsMsg;

    AGNative(String errorsMsg) {
        this.errorsMsg = errorsMsg;
    }

    public String getErrorsMsg() {
        return errorsMsg;
    }
}
