/*
 * Adapts a list of ExpandGroup objects to an expandable list view. Each group row shows its
 * TextIconItem's text, an optional icon and an up or down arrow that follows the expanded state.
 * Each child row shows the child item's text and optional icon. Row views are inflated once and
 * reused through a holder stored in the view's tag. The chained setters for arrow icons and child
 * alignment should run before rows are first created, because alignment is applied only when a
 * child view is inflated.
 */
package app.ads;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.xuexiang.xui.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Only a null list is guarded; positions outside the list throw from List.get.
     */
    public List<ExpandGroup> groups;

    /**
     * Start padding in pixels for child content; 0 means children are centered and their padding
     * is left as the layout defines it.
     */
    public int childAlignment;

    public int expandIconUp = R.drawable.xui_ic_expand_arrow_up;
    public int expandIconDown = R.drawable.xui_ic_expand_arrow_down;

    /**
     * Keeps the caller's list rather than copying it, so later changes to that list show up after
     * notifyDataSetChanged.
     */
    public ExpandableAdapter(List<ExpandGroup> groups) {
        this.groups = groups;
    }

    /**
     * Copies the varargs into a new ArrayList, so the adapter's list can grow or shrink
     * independently of the array.
     */
    public ExpandableAdapter(ExpandGroup ... groups) {
        this.groups = new ArrayList<>(Arrays.asList(groups));
    }

    /**
     * The down icon is shown for collapsed groups and the up icon for expanded ones; returns this
     * for chaining.
     */
    public ExpandableAdapter setExpandIcons(int expandIconDown, int expandIconUp) {
        this.expandIconDown = expandIconDown;
        this.expandIconUp = expandIconUp;
        return this;
    }

    @Deprecated
    public ExpandableAdapter setChildAlignmentLegacy(int childAlignment) {
        // Behaves like setChildAlignment: the value is taken in dp and converted to pixels.
        this.childAlignment = DimensionUtils.dpToPx(childAlignment);
        return this;
    }

    @Deprecated
    public ExpandableAdapter setChildAlignmentLegacyRaw(int childAlignment) {
        // Behaves like setChildAlignmentRaw: the value is used as pixels without conversion.
        this.childAlignment = childAlignment;
        return this;
    }

    /**
     * Takes dp, for example 16, and stores the pixel value that DimensionUtils.dpToPx returns for
     * it.
     */
    public ExpandableAdapter setChildAlignment(int childAlignment) {
        this.childAlignment = DimensionUtils.dpToPx(childAlignment);
        return this;
    }

    public ExpandableAdapter setChildAlignmentRaw(int childAlignment) {
        this.childAlignment = childAlignment;
        return this;
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group position is not range-checked here; only a null list yields zero.
        return groups != null ? groups.get(groupPosition).getChildCount() : 0;
    }

    @Override
    public TextIconItem getChild(int groupPosition, int childPosition) {
        return groups != null ? groups.get(groupPosition).getChild(childPosition) : null;
    }

    @Override
    public ExpandGroup getGroup(int groupPosition) {
        return groups != null ? groups.get(groupPosition) : null;
    }

    /**
     * Ids are plain positions, so child ids repeat across groups because they ignore
     * groupPosition.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            // Inflated with attachToRoot false because the list view adds the row itself; the
            // holder caches the three views so a reused row skips findViewById.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.xui_layout_expand_group_item, parent, false);
            holder = new GroupHolder();
            holder.groupIconView = convertView.findViewById(R.id.iv_icon);
            holder.titleView = convertView.findViewById(R.id.tv_group_name);
            holder.indicatorView = convertView.findViewById(R.id.iv_indicator);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // A null group item leaves the row's views as they are.
        TextIconItem item = getGroup(groupPosition).getGroupItem();
        if (item != null) {
            holder.titleView.setText(item.getText());
            // The arrow is set on every bind because a recycled row may come from a group in the
            // other state.
            holder.indicatorView.setImageResource(isExpanded ? expandIconUp : expandIconDown);

            if (item.getIcon() != null) {
                // Visibility is set in both branches because a recycled row may have hidden the
                // icon for an earlier item.
                holder.groupIconView.setVisibility(View.VISIBLE);
                holder.groupIconView.setImageDrawable(item.getIcon());
            } else {
                holder.groupIconView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.xui_layout_expand_child_item, parent, false);
            holder = new ChildHolder();
            holder.contentLayout = convertView.findViewById(R.id.ll_content);
            holder.iconView = convertView.findViewById(R.id.iv_icon);
            holder.nameView = convertView.findViewById(R.id.tv_child_name);

            // Alignment is read only at inflation, so rows created before a later
            // setChildAlignment call keep their old layout. A nonzero value becomes the start
            // padding, and the theme's vertical content spacing is used on the other three sides.
            if (childAlignment != 0) {
                int padding = ThemeUtils.resolveDimensionAttr(parent.getContext(), R.attr.xui_config_content_spacing_vertical);
                holder.contentLayout.setPaddingRelative(childAlignment, padding, padding, padding);
                holder.contentLayout.setGravity(Gravity.CENTER_VERTICAL);
            } else {
                // With no alignment set, the content is centered both ways.
                holder.contentLayout.setGravity(Gravity.CENTER);
            }
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        TextIconItem item = getChild(groupPosition, childPosition);
        if (item != null) {
            holder.nameView.setText(item.getText());

            if (item.getIcon() != null) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setImageDrawable(item.getIcon());
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public static class GroupHolder {
        public AppCompatImageView groupIconView;
        public TextView titleView;
        public AppCompatImageView indicatorView;
    }

    public static class ChildHolder {
        public LinearLayout contentLayout;
        public AppCompatImageView iconView;
        public TextView nameView;
    }

}
