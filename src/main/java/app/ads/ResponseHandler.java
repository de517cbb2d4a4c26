package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Hands the answer of an {@link ApiClient} call to its callback: code, message and data of the
 * JSON body; a failed call or an unreadable body as an error code.
 */
public class ResponseHandler implements Callback {
    public final Context context;
    public final AdDataCallback<String> callback;

    public ResponseHandler(Context context, AdDataCallback<String> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        if (callback != null) {
            callback.onResult(-1, e.getMessage(), null);
        }
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        if (callback == null) {
            return;
        }
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                callback.onResult(response.code(), response.message(), null);
                return;
            }
            JSONObject json = new JSONObject(body.string());
            Object data = json.opt("data");
            callback.onResult(json.optInt("code", -1), json.optString("message"),
                    data == null || data == JSONObject.NULL ? null : data.toString());
        } catch (Exception e) {
            callback.onResult(-1, e.getMessage(), null);
        }
    }
}
