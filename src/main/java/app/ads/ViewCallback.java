package app.ads;

import androidx.annotation.NonNull;

public interface ViewCallback {
    void onResult(@NonNull RefreshLayout refreshLayout);
}
