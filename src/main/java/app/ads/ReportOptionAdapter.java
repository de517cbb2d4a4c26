/*
 * Binds ErrorInfo entries to radio-button rows of a report list and tells a listener which entry
 * the user picks, along with the previous choice.
 */
package app.ads;

import android.view.View;
import android.widget.RadioButton;

import com.bytedance.sdk.dp.R;

public class ReportOptionAdapter extends BaseItemProvider {
    /**
     * Position of the last clicked row; -1 means none has been clicked yet.
     */
    public int selectedIndex = -1;
    public ItemListAdapter.OnItemSelectListener listener;

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_report_list;
    }

    @Override
    public void bindItem(ViewHolder2 holder, Object data, int position) {
        // Rows whose data is not ErrorInfo are left unbound.
        if (holder != null && data instanceof ErrorInfo) {
            ErrorInfo errorInfo = (ErrorInfo) data;
            holder.setText(R.id.ttdp_item_radio_btn, errorInfo.getMessage());
            holder.setOnClickListener(R.id.ttdp_item_radio_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // needReason is true only for code 321.
                    boolean needReason = errorInfo.getCode() == 321;
                    // The listener is called before selectedIndex changes, so it receives the
                    // previous selection; setListener must have been called first, since there is
                    // no null check.
                    listener.onItemSelected(position, errorInfo, selectedIndex, needReason);
                    selectedIndex = position;
                    ((RadioButton) holder.getView(R.id.ttdp_item_radio_btn)).setChecked(true);
                }
            });
        }
    }

    @Override
    public boolean isItemOfType(Object data, int position) {
        return data instanceof ErrorInfo;
    }

    public void setListener(ItemListAdapter.OnItemSelectListener listener) {
        this.listener = listener;
    }
}
