/*
 * Holds one section's weight, order, title, subtitle and its list of sub-items.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

public class SectionItem {
    public float weight;
    public int order;
    public String title;
    public String subtitle;
    public List<SubItem> children; // list of sub-items

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<SubItem> getChildren() {
        return children;
    }

    /**
     * A null child is ignored. The list is created on the first non-null add, so getChildren
     * returns null until then.
     */
    public void addChild(SubItem child) {
        if (child != null) {
            if (this.children == null) {
                this.children = new ArrayList<>();
            }
            children.add(child);
        }
    }

    /** A sub-item of the section; declares nothing. */
    public static class SubItem {
    }
}
