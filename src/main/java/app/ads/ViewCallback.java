/*
 * A single-method callback that receives a refresh layout.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface ViewCallback {
    void onResult(@NonNull RefreshLayout refreshLayout);
}
