package app.ads;

import android.app.Activity;
import android.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the settings for a guide Controller. build and show both call validate first.
 */
public class GuideBuilder {
    public Activity activity;
    public Fragment fragment;
    /**
     * Each constructor sets activity and at most one of fragment or supportFragment.
     */
    public androidx.fragment.app.Fragment supportFragment;
    public boolean autoRemove;
    public GuideListener listener;
    public LayoutCallback layoutCallback;
    public List<GuidePage> pages = new ArrayList<>();
    public View targetView;
    public String label;
    /**
     * Stays 1 unless setLayoutType is called.
     */
    public int layoutType = 1;
    /**
     * Shows the guide even when its label was shown before.
     */
    public boolean alwaysShow;

    /**
     * 构造
     *
     * @param activity context
     */
    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * 构造
     *
     * @param fragment context
     */
    public GuideBuilder(Fragment fragment) {
        this.fragment = fragment;
        // getActivity returns null while the fragment is detached, and validate then throws.
        this.activity = fragment.getActivity();
    }

    /**
     * 构造
     *
     * @param fragment context
     */
    public GuideBuilder(androidx.fragment.app.Fragment fragment) {
        this.supportFragment = fragment;
        this.activity = supportFragment.getActivity();
    }

    /**
     * 连接多页
     *
     * @param page page
     * @return builder
     */
    public GuideBuilder addPage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /**
     * 说明：设置是否自动移除
     *
     * @param autoRemove 是否自动移除
     * @return builder
     */
    public GuideBuilder setAutoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public GuideBuilder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /**
     * 说明：设置目标View
     *
     * @param guideView 目标View
     * @return builder
     */
    public GuideBuilder setTargetView(View guideView) {
        targetView = guideView;
        return this;
    }

    /**
     * 说明：设置引导层
     *
     * @param label 引导层标示
     * @return builder
     */
    public GuideBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * 回调
     *
     * @param listener 状态监听
     * @return builder
     */
    public GuideBuilder setListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder setLayoutCallback(LayoutCallback layoutCallback) {
        this.layoutCallback = layoutCallback;
        return this;
    }

    /**
     * 说明：设置布局类型
     *
     * @param type 布局类型
     * @return builder
     */
    public GuideBuilder setLayoutType(int type) {
        this.layoutType = type;
        return this;
    }

    /**
     * 说明：校验参数后，将配置好的参数转换为一个controller
     *
     * @return controller
     */
    public Controller build() {
        // Throws before any controller is created if the label is empty or a fragment had no
        // activity.
        validate();

        return new Controller(activity, label, alwaysShow, pages, layoutCallback);
    }

    /**
     * 说明：展示引导页面
     *
     * @return controller
     */
    public Controller show() {
        validate();

        Controller controller = new Controller(activity, label, alwaysShow, pages, layoutCallback);
        // This show call is the only difference from build.
        controller.show();

        return controller;
    }

    /**
     * 验证
     */
    public final void validate() {
        // A null or empty label throws IllegalArgumentException.
        if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }

        // Applies only when built from a fragment. activity was captured at construction, so this
        // check does not read it again from the fragment.
        if (activity == null && (fragment != null || supportFragment != null)) {
            throw new IllegalStateException("activity is null, please make sure that fragment is showing when call NewbieGuide");
        }
    }
}
