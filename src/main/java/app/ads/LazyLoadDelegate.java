package app.ads;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class LazyLoadDelegate {
    public SimpleImmersionOwner owner;
    public Fragment fragment;
    public boolean viewCreated;

    public LazyLoadDelegate(Fragment fragment) {
        this.fragment = fragment;
        if (fragment instanceof SimpleImmersionOwner) {
            owner = (SimpleImmersionOwner) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
    }

    public boolean isFragmentVisible() {
        if (fragment != null) {
            return fragment.getUserVisibleHint();
        } else {
            return false;
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        viewCreated = true;
        tryLoadData();
    }

    public void setHintHidden(boolean hidden) {
        if (fragment != null) {
            fragment.setUserVisibleHint(!hidden);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        tryLoadData();
    }

    public void onDestroy() {
        fragment = null;
        owner = null;
    }

    public final void tryLoadData() {
        if (fragment != null && viewCreated && fragment.getUserVisibleHint() && owner.b()) {
            owner.a();
        }
    }

    public void onHiddenChanged(boolean hidden) {
        tryLoadData();
    }
}
