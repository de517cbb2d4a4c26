/*
 * Drives a fragment's lazy-load and immersion-bar hooks from its lifecycle and visibility hint:
 * the fragment forwards its lifecycle calls here, and the delegate calls back into it as an
 * ImmersionHost. onLazyBeforeView and onLazyAfterView each run at most once. The second runs only
 * after onActivityCreated has set viewCreated while the fragment is visible. initImmersionBar runs
 * whenever the view exists, the hint is visible and the host enables it.
 */
package app.ads;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class LazyLoadDelegate {
    public ImmersionHost owner;
    public Fragment fragment;
    public boolean viewCreated;
    private boolean lazyBeforeViewDone;
    private boolean lazyAfterViewDone;

    public LazyLoadDelegate(Fragment fragment) {
        // Throws IllegalArgumentException unless the fragment implements ImmersionHost, so owner
        // is non-null until onDestroy.
        this.fragment = fragment;
        if (fragment instanceof ImmersionHost) {
            owner = (ImmersionHost) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现ImmersionHost接口");
        }
    }

    public boolean isFragmentVisible() {
        if (fragment != null) {
            return fragment.getUserVisibleHint();
        } else {
            return false;
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (isFragmentVisible()) {
            lazyBeforeView();
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        viewCreated = true;
        if (isFragmentVisible()) {
            tryLoadData();
            lazyAfterView();
        }
    }

    public void setHintHidden(boolean hidden) {
        if (fragment != null) {
            // Stores the inverse of hidden as the fragment's user-visible hint.
            fragment.setUserVisibleHint(!hidden);
        }
    }

    /**
     * The first time the fragment is shown runs the lazy hooks; before its view exists only
     * onLazyBeforeView can run.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (owner == null) {
            return;
        }
        if (isVisibleToUser) {
            lazyBeforeView();
            if (viewCreated) {
                tryLoadData();
                lazyAfterView();
                owner.onVisible();
            }
        } else if (viewCreated) {
            owner.onInvisible();
        }
    }

    public void onResume() {
        // After onDestroy fragment is null, so isFragmentVisible returns false and the cleared
        // owner is never dereferenced.
        if (isFragmentVisible()) {
            owner.onVisible();
        }
    }

    public void onPause() {
        if (owner != null) {
            owner.onInvisible();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        tryLoadData();
    }

    public void onDestroy() {
        // Clearing both references makes later visibility and lifecycle calls return early or do
        // nothing.
        fragment = null;
        owner = null;
    }

    public final void tryLoadData() {
        // Fragment is checked before owner is dereferenced; onDestroy clears both together, so a
        // non-null fragment means a non-null owner.
        if (fragment != null && viewCreated && fragment.getUserVisibleHint() && owner.immersionBarEnabled()) {
            owner.initImmersionBar();
        }
    }

    public void onHiddenChanged(boolean hidden) {
        tryLoadData();
    }

    private void lazyBeforeView() {
        // The done flags are never reset, so a fragment instance gets each lazy hook once even if
        // it is hidden and shown again.
        if (!lazyBeforeViewDone) {
            lazyBeforeViewDone = true;
            owner.onLazyBeforeView();
        }
    }

    private void lazyAfterView() {
        if (!lazyAfterViewDone) {
            lazyAfterViewDone = true;
            owner.onLazyAfterView();
        }
    }
}
