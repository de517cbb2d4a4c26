package app.ads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalix.inland.sdk.adcontent.R;

/**
 * Builds a Baidu news tab in code: its title and the dot that marks a tab not seen yet. (The news
 * screen names it TabViewFactory, the name the tab scaling helpers give their own factory type.)
 */
public class NewsTabViewFactory implements ViewFactory {

    public View create(Context context) {
        return createView(context);
    }

    @Override
    public View createView(Context context) {
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(LinearLayout.HORIZONTAL);
        tab.setGravity(Gravity.CENTER);
        TextView title = new TextView(context);
        title.setId(R.id.iad_i_tv_tab_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        title.setTextColor(context.getResources().getColor(R.color.iad_i_content_tab_menu_text_normal));
        tab.addView(title);
        View dot = new View(context);
        dot.setId(R.id.iad_i_v_tab_dot);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(context.getResources().getColor(R.color.iad_i_content_tab_menu_indicator));
        dot.setBackground(round);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(size, size);
        dotParams.gravity = Gravity.TOP;
        dotParams.leftMargin = size / 2;
        dot.setVisibility(View.GONE);
        tab.addView(dot, dotParams);
        return tab;
    }
}
