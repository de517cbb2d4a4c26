// Stand-in for the WeChat open SDK's WXAPIFactory; its IWXAPI answers as the WeChat app would for one local user: payments come back cancelled (only a test's approveNextPaymentForTest() makes one succeed), sign-in gives the code "local-wx-code".
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    /** The auth code the stand-in's WeChat hands out for its one local user. */
    public static final String LOCAL_AUTH_CODE = "local-wx-code";

    private static final String EXTRA_TYPE = "wx_standin_type";
    private static final String EXTRA_ERR_CODE = "wx_standin_err_code";
    private static final String EXTRA_CODE = "wx_standin_code";
    private static final String EXTRA_STATE = "wx_standin_state";

    private static boolean approveNextPayment;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWeChat(context);
    }

    /** Test hook: the next payment request is answered as paid (ERR_OK) instead of cancelled. */
    public static synchronized void approveNextPaymentForTest() {
        approveNextPayment = true;
    }

    private static synchronized boolean takeApproval() {
        boolean approved = approveNextPayment;
        approveNextPayment = false;
        return approved;
    }

    /** WeChat on this host: it answers each request by starting the app's wxapi entry activity, as WeChat does. */
    private static final class LocalWeChat implements IWXAPI {
        private final Context context;

        LocalWeChat(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Intent answer;
            if (req instanceof PayReq) {
                answer = entry("WXPayEntryActivity", PayReq.TYPE,
                        takeApproval() ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
            } else if (req instanceof SendAuth.Req) {
                answer = entry("WXEntryActivity", SendAuth.TYPE, BaseResp.ErrCode.ERR_OK);
                answer.putExtra(EXTRA_CODE, LOCAL_AUTH_CODE);
                answer.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
            } else {
                return false;
            }
            host().startActivity(answer);
            return true;
        }

        /** The app as it runs now (the host may have started it anew since this API was made). */
        private Context host() {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) {
                    return (Context) app;
                }
            } catch (ReflectiveOperationException ignored) {
                // not on an Android runtime: the context this API was made with
            }
            return context;
        }

        private Intent entry(String activity, int type, int errCode) {
            String pkg = context.getPackageName();
            Intent intent = new Intent().setComponent(new ComponentName(pkg, pkg + ".wxapi." + activity));
            return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(EXTRA_TYPE, type).putExtra(EXTRA_ERR_CODE, errCode);
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE) || handler == null) {
                return false;
            }
            BaseResp resp;
            if (intent.getIntExtra(EXTRA_TYPE, 0) == PayReq.TYPE) {
                resp = new PayResp();
            } else {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                auth.state = intent.getStringExtra(EXTRA_STATE);
                resp = auth;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            handler.onResp(resp);
            return true;
        }
    }
}
