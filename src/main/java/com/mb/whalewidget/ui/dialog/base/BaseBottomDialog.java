/*
 * Shows a bottom sheet as a plain Fragment placed in a container, the activity content by default.
 * onCreateView builds a FrameLayout with a translucent mask as child 0 and the subclass's binding
 * root on top of it. The first onResume posts showAnimation, and dismiss reverses that animation
 * before removing the fragment. Back reaches dismiss through the OnBackPressedDispatcher callback
 * or through the root's key listener, and a tap on the mask dismisses too. While the sheet is
 * open, it grows by the soft keyboard's height and returns to its measured height when the
 * keyboard hides.
 */
package com.mb.whalewidget.ui.dialog.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.KeyboardUtils;

import java.lang.reflect.Method;

import app.ads.DensityUtil;

/**
 * 基于{@link Fragment} 实现的底部弹窗。
 */
public abstract class BaseBottomDialog<VB extends ViewBinding> extends Fragment {
    /**
     * Used as the transaction tag in showInContainer.
     */
    public static final String TAG = BaseBottomDialog.class.getSimpleName();
    /**
     * Arguments key read in onCreateView for the sheet height in pixels; when it is absent, the
     * sheet wraps its content.
     */
    public static final String ARG_HEIGHT = "height";
    /**
     * Created by inflateBinding in onCreateView; its root is the sheet that gets translated,
     * resized and focused.
     */
    public VB binding;

    /**
     * The mask view, child 0 of the layout from createMaskLayout, which is faded in and out and
     * dismisses the sheet on tap.
     */
    public View backgroundView;
    /**
     * Root height captured when the keyboard first opens and restored when it closes.
     */
    public int baseHeight;
    /**
     * Set only by showAnimation; dismiss checks startAnimator to choose between reversing the
     * animations and removing the fragment at once.
     */
    public ObjectAnimator startAnimator, alphaAnimator;

    /**
     * 防止同时调用了多次关闭。
     */
    public boolean dismissing = false;
    /**
     * Keeps onResume from registering the key listener again and replaying the entry animation on
     * later resumes.
     */
    public boolean hasResumed;

    /**
     * Reads the qemu.hw.mainkeys system property through reflection on the hidden SystemProperties
     * class; any failure is printed and yields null, which hasNavigationBar treats as no override.
     */
    public static String getQemuMainKeys() {
        String value = null;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            value = (String) get.invoke(null, "qemu.hw.mainkeys");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 判断是否有 底部导航栏
     *
     * @param context 上下文
     * @return 是否显示
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        // A zero id means the framework resource is absent, which leads to the menu-key fallback
        // below.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getQemuMainKeys();
            // The property overrides the framework value: "1" means no navigation bar, "0" forces
            // one, and null or any other value keeps the resource's answer.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            // Without the resource, a device that lacks a permanent menu key is taken to have an
            // on-screen navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * By default the sheet is placed in the activity's content view; subclasses can override this
     * to target another container.
     */
    public int getContainerId() {
        return android.R.id.content;
    }

    /**
     * inflate DialogView
     *
     * @param inflater LayoutInflater
     * @return VB ViewBinding
     */
    public abstract VB inflateBinding(@NonNull LayoutInflater inflater);

    @ColorInt
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    public boolean isDismissing() {
        return dismissing;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 返回键交由 OnBackPressedDispatcher 处理
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                dismiss();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments, or without ARG_HEIGHT in them, the sheet wraps its content height.
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (getArguments() != null) {
            height = getArguments().getInt(ARG_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        ViewGroup maskView = createMaskLayout();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        backgroundView = maskView.getChildAt(0);
        binding = inflateBinding(inflater);
        // getBackgroundColor is consulted only when arguments are set, and a result of exactly
        // white leaves the mask's translucent black in place; any other color replaces it.
        @ColorInt int backgroundColor = Color.WHITE;

        if (getArguments() != null) {
            backgroundColor = getBackgroundColor();
        }

        if (backgroundColor != Color.WHITE) {
            backgroundView.setBackgroundColor(backgroundColor);
        }
        binding.getRoot().setLayoutParams(params);
        // The sheet starts offset down by DensityUtil.height() minus the navigation bar height,
        // and showAnimation moves it from there to its resting offset.
        binding.getRoot().setTranslationY(DensityUtil.height() - getNavigationBarHeight(getContext()));
        maskView.addView(binding.getRoot());

        backgroundView.setOnClickListener(this::onMaskClick);
        // The content sits above the mask in the FrameLayout; a click listener makes it consume
        // taps, so they don't fall through to the mask and dismiss the sheet.
        binding.getRoot().setOnClickListener(BaseBottomDialog::onContentClick);

        return maskView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hasResumed) {
            binding.getRoot().setOnKeyListener(this::onBackKey);
            // Posted so it runs after layout, when the parent and root heights read by
            // showAnimation have been measured.
            binding.getRoot().post(this::showAnimation);
        }
        hasResumed = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Focus lets the root receive the key events that onBackKey handles.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();

        KeyboardUtils.registerSoftInputChangedListener(getActivity(), new KeyboardUtils.OnSoftInputChangedListener() {
            private boolean keyboardShown;

            @Override
            public void onSoftInputChanged(int keyboardHeight) {
                ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
                if (keyboardHeight > 0) {
                    //打开键盘。
                    if (!keyboardShown) {
                        // Captured only on the first positive callback, so a keyboard that changes
                        // height while open does not add to an already enlarged height.
                        baseHeight = binding.getRoot().getHeight();
                    }
                    keyboardShown = true;
                    // For example, a sheet 600 high and a keyboard 800 high give 1400; hiding the
                    // keyboard returns the sheet to 600.
                    layoutParams.height = baseHeight + keyboardHeight;
                } else {
                    //隐藏键盘。
                    keyboardShown = false;
                    layoutParams.height = baseHeight;
                }
                binding.getRoot().setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Removes the listener registered in onViewCreated, so keyboard callbacks stop touching
        // the binding after its view is gone.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().getWindow());
        super.onDestroyView();
    }

    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        // Only the ACTION_UP of Back is consumed; ACTION_DOWN returns false and passes on. dismiss
        // is skipped once the fragment is detached or being removed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
            if (!isDetached() && !isRemoving()) {
                dismiss();
            }
            return true;
        }

        return false;
    }

    public int getNavigationBarHeight(Context context) {
        if (hasNavigationBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            // Returns 0 when no navigation bar is detected or the dimension resource is missing.
            if (resourceId > 0) {
                return res.getDimensionPixelSize(resourceId);
            }
        }

        return 0;
    }

    private void showAnimation() {
        // slide the content up from below while fading in the mask
        // The parent's height, not its bottom: translationY counts from the parent's top, which
        // sits below the status bar when the screen fits system windows.
        int bottom = ((View) binding.getRoot().getParent()).getHeight();

        // Ends with the content's bottom edge on the parent's bottom. For example, a parent 2000
        // high and content 600 high give a translationY of 1400.
        startAnimator = ObjectAnimator.ofFloat(binding.getRoot(), "translationY", binding.getRoot().getTranslationY(), bottom - binding.getRoot().getHeight()).setDuration(100);
        alphaAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 0.0f, 1.0f).setDuration(100);
        startAnimator.start();
        alphaAnimator.start();
    }


    /**
     * The mask is the only child added here and starts fully transparent; onCreateView relies on
     * it being child 0, and showAnimation fades it in.
     */
    public final ViewGroup createMaskLayout() {
        FrameLayout layout = new FrameLayout(getContext());
        View masksView = new View(getContext());
        masksView.setBackgroundColor(Color.parseColor("#99000000"));
        masksView.setAlpha(0.0f);

        layout.addView(masksView);

        return layout;
    }

    public void showInContainer(@NonNull FragmentManager fragmentManager,
                                @IdRes int container) {
        // replace removes any fragment already in the container; commitAllowingStateLoss lets this
        // run after the activity has saved its state, though the transaction is then not kept if
        // that state is restored.
        fragmentManager.beginTransaction()
                .replace(container, this, TAG)
                .commitAllowingStateLoss();
    }

    public void show(@NonNull FragmentManager fragmentManager) {
        showInContainer(fragmentManager, getContainerId());
    }

    public void dismiss() {
        // Only the first call proceeds; later calls return while that dismissal runs.
        if (dismissing) {
            return;
        }

        dismissing = true;
        if (startAnimator != null) {
            Log.e(BaseBottomDialog.this.getClass().getSimpleName(), "mStartAnimator !== null");
            // The dismissing guard means this listener is added once; removal waits for the
            // reversed slide to end and is skipped if the fragment no longer has an activity.
            startAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (getActivity() == null) {
                        return;
                    }
                    getFragmentManager()
                            .beginTransaction()
                            .remove(BaseBottomDialog.this)
                            .commitAllowingStateLoss();
                }
            });
            // Reversing runs both animators back to their start values: the mask to alpha 0 and
            // the sheet to its initial offset.
            alphaAnimator.reverse();
            startAnimator.reverse();
        } else {
            // No entry animation was ever created, so the fragment is removed right away.
            getFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing itself; attaching it is what makes the content consume taps.
     */
    public static void onContentClick(View v) {
    }

    /**
     * Dismisses the sheet when the mask is tapped; dismiss ignores repeat calls.
     */
    private void onMaskClick(View v) {
        dismiss();
    }
}
