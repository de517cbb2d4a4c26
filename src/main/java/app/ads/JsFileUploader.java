/*
 * Lets page JavaScript upload a file: a call opens a file chooser through FileChooserLauncher, and
 * the result is passed back to the page's uploadFileResult function.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.just.agentweb.core.AgentWeb;

import java.lang.ref.WeakReference;

public class JsFileUploader {
    /**
     * The activity and web agent are held weakly so they can be collected while the page keeps
     * this bridge; a cleared reference turns a call into a no-op.
     */
    public WeakReference<AgentWeb> agentWebRef = null;
    public WeakReference<Activity> activityRef = null;
    public String logTag = getClass().getSimpleName();

    public JsFileUploader(AgentWeb agentWeb, Activity activity) {
        this.agentWebRef = new WeakReference<>(agentWeb);
        this.activityRef = new WeakReference<>(activity);
    }


    //前端js调用此方法
    @JavascriptInterface
    public void uploadFile() {
        uploadFile("*/*");
    }

    //前端js调用此方法
    @JavascriptInterface
    public void uploadFile(String type   ) {
        Logger.log(logTag , type+"  "+activityRef.get()+"  "+agentWebRef.get());
        if (activityRef.get() == null || agentWebRef.get() == null) {
            return;
        }
        FileChooserLauncher.openFileChooser(activityRef.get(),
                agentWebRef.get()
                        .s()
                        .getWebView(),
                null,
                null,
                agentWebRef.get().q(),
                null,
                type,
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // The chooser result can arrive after the agent is gone; the message still
                        // counts as handled.
                        if (agentWebRef.get() == null) {
                            return true;
                        }
                        //通过跟JS的交互标识，把选择结果回调给前端
                        agentWebRef.get().o()
                                .callJs("uploadFileResult", new String[]{msg.obj instanceof String ? (String) msg.obj : null});
                        return true;
                    }
                });

    }

}
