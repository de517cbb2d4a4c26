package app.ads;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import androidx.annotation.NonNull;

public class StartingListener implements Lifecycle {
    @Override public void removeListener(@NonNull LifecycleListener motion) {
    }

    @Override public void addListener(@NonNull LifecycleListener motion) {
        motion.onStart();
    }
}
