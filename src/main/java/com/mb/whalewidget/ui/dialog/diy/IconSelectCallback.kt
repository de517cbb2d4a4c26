/*
 * Handles delete, add and replace actions from a DiyIconAdapter list whose entries live in
 * selectedIcons. Add and replace open a picture picker and act only in its result callback. There
 * the list is changed first, then pushed to the adapter, and then reported to the DiyIconListener.
 * A cancelled pick does nothing.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.DiyIconAdapter
import app.ads.DiyIconListener
import app.ads.IdGenerator
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.mb.whalewidget.bean.DiyThemeIconBean

// ── Icon 选择的 ItemActionListener ────────────────────────────
class IconSelectCallback(
    private val activity: FragmentActivity,
    private val adapter: DiyIconAdapter,
    private val listener: DiyIconListener,
    private val recycler: RecyclerView,
    private val countView: TextView
) : DiyIconAdapter.ItemActionListener {

    /** 删除图标 */
    override fun onDelete(index: Int, position: Int) {
        // Removal uses position, while the listener is told index.
        selectedIcons.removeAt(position)
        // The count shows the list size minus one, so five entries display 4.
        countView.text = "已选：${selectedIcons.size - 1}"
        listener.onIndexChanged(index)
    }

    /** 添加图标：选择图片 */
    override fun onAddClick() {
        // The id is drawn once before the picker opens, so every item delivered in one result
        // shares it.
        val uuid = IdGenerator.nextId()
        openPictureSelect(
            activity,
            1,
            listener = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(list: ArrayList<LocalMedia>?) {
                    list?.forEach { e ->
                        val compressPath = e.compressPath
                        // New entries have a blank name and package and start unchecked; only the
                        // compressed path is filled in.
                        selectedIcons.add(
                            DiyThemeIconBean(uuid, "", "", compressPath.toString(), false)
                        )
                        adapter.setData(selectedIcons)
                        // Scrolls to the last index, which is the entry just appended, after the
                        // adapter has received the new data.
                        recycler.smoothScrollToPosition(selectedIcons.size - 1)
                        listener.onIconNamed(uuid, compressPath.toString())
                        countView.text = "已选：${selectedIcons.size - 1}"
                    }
                }
                override fun onCancel() {}
            }
        )
    }

    /** 替换图标：重新选择图片 */
    override fun onItemClick(view: View?, position: Int) {
        // Captured before the picker opens. The replacement copies id, name, packName and
        // isChecked from it and changes only the path.
        val data = selectedIcons[position]
        openPictureSelect(
            activity,
            1,
            listener = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(list: ArrayList<LocalMedia>?) {
                    list?.forEach { e ->
                        val compressPath = e.compressPath
                        selectedIcons[position] = DiyThemeIconBean(
                            data.id, data.name, data.packName,
                            compressPath.toString(), data.isChecked
                        )
                        adapter.setData(selectedIcons)
                        // The listener gets the replacement read back from the list after the
                        // adapter update.
                        listener.onIconPicked(selectedIcons[position])
                    }
                }
                override fun onCancel() {}
            }
        )
    }
}
