/*
 * Shows a grid of pictures parsed from a JSON argument, with a fixed first cell that opens an
 * image picker and the other cells checkable one at a time. newInstance stores index, itemType and
 * the JSON in the arguments and attaches the listener. onInit reads the arguments to choose the
 * column count and crop ratio, then sets up binding and clicks. onLazyLoad builds the model list
 * with a placeholder at position 0. The click handlers share selectedPosition, where -1 means no
 * cell is checked, and report choices through the listener.
 */
package com.mb.whalewidget.ui.fragment.diy

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.DIYPictureBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.databinding.LayoutRvBinding
import com.mb.whalewidget.ui.dialog.diy.openPictureSelect
import com.mb.whalewidget.ui.fragment.BaseLazyFragment
import com.mb.whalewidget.vm.DIYViewModel
import app.ads.DensityUtil
import app.ads.IconSelectListener
import app.ads.JsonUtils2
import app.ads.clickNoRepeat

class DIYIconFragment : BaseLazyFragment<LayoutRvBinding, DIYViewModel>() {

    /**
     * Copied from the "index" argument in onInit and read on every bind to size cells and choose
     * the placeholder image.
     */
    private var tabIndex: Int = 1
    private var listener: IconSelectListener? = null

    override fun onInit(binding: LayoutRvBinding) {
        super.onInit(binding)

        // Missing arguments default to 1, the four-column layout.
        val index = arguments?.getInt("index") ?: 1
        val sizeType = arguments?.getInt("itemType") ?: 1
        tabIndex = index
        var ratioX = 1.0f
        var ratioY = 1.0f
        // Crop ratio for the picker: tab 1 with itemType 2 stays 1:1, other itemTypes give 2:1,
        // and itemType 5 also sets ratioY, giving 2:2.
        if (index == 1 && sizeType != 2) {
            ratioX = 2.0f
        }
        if (index == 1 && sizeType == 5) {
            ratioY = 2.0f
        }
        binding.rv.grid(if (index == 1) 4 else 5).divider {
            setDrawable(R.drawable.divider_horizontal)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            addType<DIYPictureBean.Any>(R.layout.adapter_icon)
            onBind {
                val ic = getModel<DIYPictureBean.Any>()
                val icon = findView<RoundImageView>(R.id.iv_app)
                val iconMask = findView<ImageView>(R.id.iv_frame)
                val layoutParams = itemView.layoutParams
                // Square side is screen width minus margins, divided by the column count; at
                // density 3 on a 1080px screen, tab 1 gives (1080 - 120) / 4 = 240px.
                val size = if (tabIndex == 1) {
                    (DensityUtil.width() - DensityUtil.dp2px(40.0f)) / 4
                } else {
                    (DensityUtil.width() - DensityUtil.dp2px(60.0f)) / 5
                }
                layoutParams.width = size
                layoutParams.height = size
                // A null isChecked shows as unchecked.
                iconMask.isSelected = ic.isChecked ?: false
                // Position 0 is always the placeholder that onLazyLoad inserts, never a real
                // picture.
                if (adapterPosition == 0) {
                    //添加图标
                    Glide.with(this@DIYIconFragment)
                        .load(if (tabIndex == 1) R.mipmap.icon_diy_add_upload else R.mipmap.icon_diy_add)
                        .into(icon)
                } else {
                    Glide.with(this@DIYIconFragment).load(ic.pictureUrl).into(icon)
                }

                icon.clickNoRepeat {
                    if (adapterPosition == 0) {
                        //相册
                        LogUtils.dTag("way", "打开相册")
                        // Unchecks the current grid choice before opening the picker, so a checked
                        // cell does not stay marked once an uploaded image is chosen.
                        if (selectedPosition != -1) {
                            (models as MutableList<DIYPictureBean.Any>)[selectedPosition].isChecked =
                                false
                            notifyItemChanged(selectedPosition)
                            selectedPosition = -1
                        }

                        // Requests one image, cropped to ratioX:ratioY.
                        openPictureSelect(requireActivity(), 1, ratioX, ratioY,
                            object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    result?.forEach {
                                        // Each picked file is reported with code -1 and its
                                        // compressed path.
                                        val path = it.compressPath
                                        listener?.onSelect(-1, path)
                                    }
                                }

                                override fun onCancel() {
                                }

                            })
                    } else {
                        // Reported with code 0 on every tap, whether the tap checks or unchecks
                        // the cell.
                        listener?.onSelect(0, ic.pictureUrl)
                        // With nothing checked, the tapped cell toggles. Tapping the cell that is
                        // already checked changes nothing. Tapping a different cell toggles it and
                        // unchecks the previous one.
                        if (selectedPosition == -1 || selectedPosition == this.adapterPosition) {
                            if (selectedPosition == -1) {
                                iconMask.isSelected = !iconMask.isSelected
                                ic.isChecked = iconMask.isSelected
                                notifyItemChanged(this.adapterPosition)
                            }
                        } else {
                            iconMask.isSelected = !iconMask.isSelected
                            ic.isChecked = iconMask.isSelected
                            notifyItemChanged(this.adapterPosition)
                            (models as MutableList<DIYPictureBean.Any>)[selectedPosition].isChecked =
                                false
                            notifyItemChanged(selectedPosition)
                        }
                        // Set to this position even when the tap left it unchecked.
                        selectedPosition = this.adapterPosition
                    }
                }
            }
        }
    }


    override fun onLazyLoad() {
        val jsonData = arguments?.getString("data")
        // If the parsed bean or its list is null, the grid shows only the placeholder.
        val diyPictureBean = JsonUtils2.fromJson(jsonData, DIYPictureBean::class.java)
        val data = ArrayList<DIYPictureBean.Any?>()
        data.clear()
        // This placeholder, with id -1 and empty strings, fills position 0, which the bind and
        // click code treat as the upload cell.
        val add = DIYPictureBean.Any(-1, "", "", "")
        data.add(add)
        data.addAll(diyPictureBean?.list.orEmpty())
        binding.rv.bindingAdapter.models = data
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 选中的图标
     */
    private var selectedPosition = -1

    companion object {
        @JvmStatic
        fun newInstance(index: Int, itemType: Int, bean: String, listener: IconSelectListener): Fragment {
            val fragment = DIYIconFragment()
            fragment.arguments = Bundle().apply {
                putInt("index", index)
                putInt("itemType", itemType)
                putString("data", bean)
            }
            // The listener is kept as a field on the instance, not in the arguments Bundle.
            fragment.listener = listener
            return fragment
        }
    }
}
