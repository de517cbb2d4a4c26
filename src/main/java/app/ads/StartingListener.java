package app.ads;

import androidx.annotation.NonNull;

public class StartingListener implements LifecycleSource {
    @Override public void removeListener(@NonNull LifecycleCallback motion) {
    }

    @Override public void addListener(@NonNull LifecycleCallback motion) {
        motion.onStart();
    }
}
