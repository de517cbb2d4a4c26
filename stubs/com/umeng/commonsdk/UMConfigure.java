// Stand-in for the Umeng common SDK's UMConfigure: the user's privacy-policy answer goes to the log.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    private UMConfigure() {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        Log.i("UMConfigure", "privacy policy " + (granted ? "granted" : "not granted"));
    }
}
