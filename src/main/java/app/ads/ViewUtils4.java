/*
 * Static view helpers that enable or disable focus and state across a view tree and post work to
 * the UI thread through utilcode ThreadUtils. They also read layout direction from the app's first
 * locale and inflate a layout without a parent.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public class ViewUtils4 {

    public static void setEnabledRecursive(View view, boolean enabled, View... excludeViews) {
        // 如果当前 view 本身就是排除的 view，则直接返回
        if (view == null) return;
        // The exclusion test runs before recursion, so an excluded view keeps its own state and so
        // does its whole subtree.
        if (excludeViews != null) {
            for (View e : excludeViews) {
                if (view == e) return;
            }
        }

        // 如果ViewGroup，则遍历所有子View，跳过 exclude
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            // Children are handled before the parent itself, depth-first.
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                setEnabledRecursive(child, enabled, excludeViews);
            }
        }

        // 当前 view 没被排除，设置状态
        view.setEnabled(enabled);
    }


    public static void setEnabled(View view, boolean enabled) {
        // The one-element array holds only null, and view has already been checked as non-null, so
        // no view matches and nothing is excluded.
        setEnabledRecursive(view, enabled, new View[]{null});
    }


    public static void runOnMain(Runnable task) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(task);
    }

    /**
     * 在主线程中延迟执行特定任务
     *
     * @param task     要执行的任务
     * @param delayMs  延迟执行的时间
     */
    public static void runOnMainDelayed(Runnable task, long delayMs) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(task, delayMs);
    }


    public static boolean isRtl() {
        // Only the first locale in the app configuration decides the result; an RTL locale later
        // in the list has no effect.
        return  TextUtils.getLayoutDirectionFromLocale(com.blankj.utilcode.util.Utils.getApp().getResources()
                .getConfiguration().getLocales().get(0))==View.LAYOUT_DIRECTION_RTL;
    }



    public static void disableFocus(View v) {
        v.setFocusable(false);
        ViewGroup parent = v instanceof ViewGroup ? (ViewGroup) v : null;
        if (parent == null) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // A child that is a ViewGroup is made unfocusable here and again by the recursive
            // call; the repeat has no further effect.
            child.setFocusable(false);

            if (child instanceof ViewGroup) {
                disableFocus(child);
            }
        }
    }

    public static View inflate2(@LayoutRes int resId) {
        // Passing a null root means the layout_ attributes on the layout's root element are
        // ignored until a parent adds the view with its own params.
        return ((LayoutInflater) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(resId,null);
    }



}
