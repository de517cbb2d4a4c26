/*
 * Shows one category's wallpapers in a two-column staggered grid that loads more pages as the user
 * scrolls, and reports clicks and items on screen as tracking events. newInstance stores the
 * category tag in the arguments; onLazyLoad reads it and requests the first page, and the page
 * widget's refresh handler requests later pages with the same tag. Each list the view model
 * publishes is added to the page. Clicks open either a storage-permission check followed by the
 * DIY camera screen, or the wallpaper viewer.
 */
package com.mb.whalewidget.ui.fragment.wallpaper

import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.staggered
import com.drake.brv.utils.setup
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.WallpaperListBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.databinding.LayoutPageRvBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.wallpaper.DIYCameraSelectActivity
import com.mb.whalewidget.ui.activity.wallpaper.WallpaperActivity
import com.mb.whalewidget.ui.fragment.BaseLazyFragment
import com.mb.whalewidget.utils.PermissionManager
import com.mb.whalewidget.vm.WallpaperViewModel
import app.ads.EventBus
import app.ads.ExposureHelper
import app.ads.JsonUtils2
import app.ads.DensityUtil as ScreenUtils2
import app.ads.ScrollListener
import app.ads.ViewUtils
import app.ads.trackEvent
import app.ads.trackEventMap

class WallpaperListFragment : BaseLazyFragment<LayoutPageRvBinding, WallpaperViewModel>() {

    /**
     * Set only by newInstance and not stored in the arguments, so a fragment the system recreates
     * has none, and floating changes then reach only the event bus.
     */
    private var listener: ScrollListener? = null

    /**
     * Filled by onLazyLoad; the refresh handler reads it, so it must be set before that handler
     * requests a page.
     */
    private var categoryTag: String = ""

    /**
     * Scratch copy of the adapter models, refilled on every exposure callback for position
     * lookups.
     */
    private val wallpapers: MutableList<WallpaperListBean.Anyz> = ArrayList()
    companion object {
        const val CATEGORY_TAG_KEY = "CategoryTag"

        @JvmStatic
        fun newInstance(tag: String, listener: ScrollListener?): Fragment {
            return WallpaperListFragment().also {
                it.arguments = Bundle().apply {
                    putString(CATEGORY_TAG_KEY, tag)
                }
                it.listener = listener
            }
        }
    }

    override fun onLazyLoad() {
        // A missing argument falls back to an empty tag.
        categoryTag = arguments?.getString(CATEGORY_TAG_KEY) ?: ""
        viewModel?.getWallpaperList(categoryTag)
    }

    override fun onInit(binding: LayoutPageRvBinding) {
        super.onInit(binding)

        // The GRID divider with includeVisible also draws along the outer edges of the two
        // columns.
        binding.rv.staggered(2).divider {
            setDrawable(R.drawable.divider_vertical)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            addType<WallpaperListBean.Anyz>(R.layout.item_wallpaper_list)
            onBind {
                val item = getModel<WallpaperListBean.Anyz>()
                val container = findView<ConstraintLayout>(R.id.cl_widget)
                val ivWallpaper = findView<RoundImageView>(R.id.iv_wallpaper)
                val ivVip = findView<ImageView>(R.id.iv_vip)

                // Each cell is as tall as the whole screen is wide, e.g. 1080 pixels high on a
                // 1080-pixel-wide screen, although the cell is only about half that wide.
                container.layoutParams.height = ScreenUtils2.screenWidth()

                // 根据 wallpaperLevel 字段来控制 VIP 标签显示
                when (item.wallpaperLevel) {
                    1, 2, 10 -> ViewUtils.show(ivVip)
                    else -> ViewUtils.hide(ivVip)
                }

                Glide.with(requireContext())
                    .load(item.imgThumbnail)
                    .placeholder(R.mipmap.icon_theme_default)
                    .into(ivWallpaper)
            }
            // The container and the image share one handler, so a tap on either opens the item.
            onClick(R.id.cl_widget, R.id.iv_wallpaper) {
                val model = getModel<WallpaperListBean.Anyz>()
                // Id and title are joined with " - ", e.g. id 12 and title "Sea" give "12 - Sea".
                requireContext().trackEventMap("70006", hashMapOf("type" to "${model.id} - ${model.title}"))
                // Only this exact classify text starts the DIY flow; any other value goes to the
                // viewer.
                if (model.classify == "DIY壁纸") {
                    PermissionManager.requestStoragePermission(requireActivity(),getAppString(R.string.common_permission_description_des)
                    ) { isSuccess ->
                        if (isSuccess) {
                            val map = hashMapOf<String, String>("source" to "壁纸TAB")
                            requireContext().trackEventMap("600026", map)
                            DIYCameraSelectActivity.start(
                                requireContext(),
                                model.relativeId,
                                "壁纸TAB"
                            )
                        } else {
                            ToastUtils.showShort(getAppString(R.string.open_storage_failed).toString())
                        }
                    }
                } else {
                    // The whole list loaded so far goes to the viewer as JSON, not just the tapped
                    // item, so the payload grows with every page.
                    WallpaperActivity.startActivity(
                        requireContext(),
                        model.id,
                        model.imgUrl,
                        JsonUtils2.toJson(this@setup.models)
                    )
                }

            }
        }

        viewModel?.let { mViewModel ->
            // A pull-down asks for the first page again and the end of the list for the next one
            // (index); each answer fills the page (refreshing from the answer itself asked again
            // for ever).
            binding.page.onRefresh { mViewModel.getWallpaperList(categoryTag, index) }
            mViewModel.wallpaperList.observe(this) { bean ->
                binding.page.run {
                    // The lambda decides whether more pages follow: with index 2 and totalPages 3
                    // loading continues, and at index 3 it stops.
                    addData(bean.list) {
                        index < bean.totalPages  // 如果还有更多数据继续加载
                    }
                }
            }
        }
        setupExposureTracking()
    }

    /**
     * Called from onInit after the adapter is set up, because it reads binding.rv's adapter
     * models.
     */
    fun setupExposureTracking() {
        ExposureHelper(binding.rv, object : ExposureHelper.Callback {
            override fun onExposed(list: List<Int>?): Boolean {
                val list1 = ArrayList<Int>()
                // Takes a fresh snapshot of the models on each callback, so items appended since
                // the last callback are included.
                val models = binding.rv.bindingAdapter.models as List<WallpaperListBean.Anyz>
                wallpapers.clear()
                wallpapers.addAll(models)
                list?.forEach {
                    // Positions beyond the snapshot are skipped, e.g. position 5 when only 5 items
                    // exist.
                    if (wallpapers.size <= it) return@forEach
                    list1.add(wallpapers[it].id)
                }
                // The ids are sent in Kotlin list form, e.g. "[4, 9]".
                requireContext().trackEvent("11003", "Wallpaper_id:${list1}")
                return true
            }

            override fun onFloating(isFloating: Boolean) {
                // Floating changes go to both the optional listener and the "onScrollFloating" bus
                // channel.
                listener?.onFloatingChanged(isFloating)
                EventBus.with<Boolean>("onScrollFloating").post(isFloating)
            }

            override fun onScrollStateChanged(newState: Int) {

            }

        })
    }

}
