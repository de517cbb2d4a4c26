/*
 * A loader that never loads: failLoad reports an immediate error with Integer.MIN_VALUE to a
 * non-null listener, and the constructor and release do nothing.
 */
package app.ads;

import android.app.Activity;

public class FallbackAdLoader {
    public FallbackAdLoader(Activity ctx) {

    }

    public void release(){

    }


    public void failLoad(Activity ctx, String codeId,
                         float expressWidth, float expressHeight,
                         AdCallbacks2.AdCallback listener){
        if (listener != null) listener.onError(Integer.MIN_VALUE, StringUtil.decode(""));
    }
}
