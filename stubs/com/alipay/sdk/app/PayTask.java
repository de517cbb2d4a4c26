// Stand-in for the Alipay SDK's PayTask: answers every payment as cancelled by the user ("6001"); only a test's approveNextPaymentForTest() makes one succeed ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean approveNextPayment;

    public PayTask(Activity activity) {
    }

    /** Test hook: the next payment is answered as paid. */
    public static synchronized void approveNextPaymentForTest() {
        approveNextPayment = true;
    }

    /** Pays the order and returns the result at once. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean approved;
        synchronized (PayTask.class) {
            approved = approveNextPayment;
            approveNextPayment = false;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", approved ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", approved ? "" : "user cancelled");
        return result;
    }
}
