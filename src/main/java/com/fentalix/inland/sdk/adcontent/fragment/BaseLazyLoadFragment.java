/*
 * Tracks whether a fragment is really visible by combining activity creation, hidden state, the
 * user-visible hint, pause and resume, and the parent fragment's visibility into one visible flag.
 * Every change goes through dispatchUserVisible. It calls onFirstVisible once per view lifetime,
 * then onVisible or onInvisible, and passes the change on to created child fragments of the same
 * type. Subclasses supply the view through createContentView and initView and start loading in
 * onFirstVisible.
 */
package com.fentalix.inland.sdk.adcontent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class BaseLazyLoadFragment extends Fragment {

    /**
     * contentView is built once and reused across view recreation; created is true from
     * onActivityCreated until onDestroyView; firstLoad makes onFirstVisible run once per view;
     * visible is the last state dispatched.
     */
    public View contentView = null;
    public boolean created = false;
    public boolean firstLoad = true;
    public boolean visible = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
        // The first show happens here, because setUserVisibleHint is ignored before created is
        // true.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisible(true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The same View instance is returned when the view is created again, but initView runs
        // every time, so it must cope with being called twice on one view.
        if (contentView == null) {
            contentView = createContentView(getContext());
        }
        initView(contentView);
        return contentView;
    }

    @Nullable
    public abstract View createContentView(Context context);

    public abstract void initView(View view);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        created = false;
        // Resetting firstLoad makes onFirstVisible run again for the next view.
        firstLoad = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchUserVisible(false);
        } else {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visible && getUserVisibleHint()) {
            dispatchUserVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // firstLoad must already be false, so this only restores visibility after a pause; the
        // first show comes from onActivityCreated.
        if (!firstLoad && !isHidden() && !visible && getUserVisibleHint()) {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (created) {
            if (isVisibleToUser && !visible) {
                dispatchUserVisible(true);
            } else if (!isVisibleToUser && visible) {
                dispatchUserVisible(false);
            }
        }
    }

    private void dispatchUserVisible(boolean visible) {
        // A child is not shown while a parent of this type is invisible; the parent passes
        // visibility down itself once it is shown.
        if (visible && isParentNotVisible()) {
            return;
        }

        if (this.visible == visible) {
            return;
        }

        this.visible = visible;
        if (visible) {
            if (firstLoad) {
                firstLoad = false;
                onFirstVisible();
            }
            onVisible();
            // Children are shown after this fragment and hidden before it, so they follow the
            // parent's state in order.
            dispatchVisibilityToChildren(true);
        } else {
            dispatchVisibilityToChildren(false);
            onInvisible();
        }
    }

    private void dispatchVisibilityToChildren(boolean visible) {
        List<Fragment> childFragmentList = getChildFragmentManager().getFragments();
        if (childFragmentList.isEmpty()) {
            return;
        }
        for (Fragment childFragment : childFragmentList) {
            if (!(childFragment instanceof BaseLazyLoadFragment)) {
                continue;
            }
            // Children that are hidden or not the current page keep their own state.
            if (childFragment.isHidden() || !childFragment.getUserVisibleHint()) {
                continue;
            }
            BaseLazyLoadFragment fragment = (BaseLazyLoadFragment) childFragment;
            if (fragment.created) {
                fragment.dispatchUserVisible(visible);
            }
        }
    }

    private boolean isParentNotVisible() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof BaseLazyLoadFragment) {
            BaseLazyLoadFragment base = (BaseLazyLoadFragment) fragment;
            return !base.isUserVisible();
        }
        // Without a parent of this type, the fragment decides its visibility alone.
        return false;
    }

    private boolean isUserVisible() {
        return visible;
    }

    public void onFirstVisible() {

    }

    public void onVisible() {

    }

    public void onInvisible() {

    }

}
