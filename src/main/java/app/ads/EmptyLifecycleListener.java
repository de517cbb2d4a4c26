/*
 * LifecycleListener whose start, stop and destroy callbacks all do nothing.
 */
package app.ads;

import com.bumptech.glide.manager.LifecycleListener;

public class EmptyLifecycleListener implements LifecycleListener {

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}

    @Override
    public void onDestroy() {}

}
