/*
 * A Toast subclass whose setText writes into a TextView located inside the custom view given to
 * setView. setView must run before setText, because messageView is only assigned there. The lookup
 * prefers the view itself, then android.R.id.message, then the first TextView found depth-first,
 * and it throws if none exists.
 */
package app.ads;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

// 创建自定义Toast类
public class CustomToast extends Toast   {

    /**
     * This is null until setView or setMessageView assigns it.
     */
    public TextView messageView;

    public CustomToast(Application context) {
        super(context);
    }

    public void setMessageView(TextView messageView) {
        this.messageView = messageView;
    }

    @Override
    public void setText(CharSequence s) {
        // Precondition: setView or setMessageView must have been called first.
        messageView.setText(s);
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        // 查找并设置TextView
        setMessageView(findMessageView(view));
    }

    // 递归查找TextView的辅助方法
    public static TextView findMessageView(View view) {
        // The search order is: the view itself, then a child with android.R.id.message, then a
        // depth-first scan.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view.findViewById(android.R.id.message) instanceof TextView) {
            return (TextView) view.findViewById(android.R.id.message);
        }
        if (view instanceof ViewGroup) {
            TextView textView = findTextView((ViewGroup) view);
            if (textView != null) {
                return textView;
            }
        }
        // This is thrown when no TextView exists anywhere in the view tree.
        throw new IllegalArgumentException("The layout must contain a TextView");
    }

    /**
     * This is a pre-order depth-first search in child order, and it returns the first TextView
     * found. TextView subclasses such as Button also match.
     */
    public static TextView findTextView(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            } else if (child instanceof ViewGroup) {
                TextView textView = findTextView((ViewGroup) child);
                if (textView != null) {
                    return textView;
                }
            }
        }
        // It returns null when no descendant is a TextView.
        return null;
    }
}
