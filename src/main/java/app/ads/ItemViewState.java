/*
 * Holds per-item view state: a position, a label, the item's View, a click listener from
 * AdInteractions and a selected flag that starts false. It is a plain holder with a getter and
 * setter for each field and no logic of its own.
 */
package app.ads;

import android.view.View;

public class ItemViewState {
    public int position;
    public String label;
    public View view;
    public AdInteractions.ClickListener callback;
    public boolean selected = false;

    public AdInteractions.ClickListener getCallback() {
        return callback;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCallback(AdInteractions.ClickListener callback) {
        this.callback = callback;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public View getView() {
        return view;
    }

    public boolean isSelected() {
        return selected;
    }


}
