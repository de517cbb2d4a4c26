/*
 * Lets the user pick photos from the device's images for one DIY wallpaper stencil, then opens
 * DIYDetailsActivity with them. Images load into a three-column grid, and tapping one appends it
 * to selPhotos. A horizontal strip shows selPhotos, and each item's delete button removes its
 * entry. Both lists share selPhotos, so each change is followed by a manual notifyDataSetChanged.
 * The done button only proceeds once at least one photo is chosen.
 */
package com.mb.whalewidget.ui.activity.wallpaper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.obleria.baseframe.base.BaseActivity
import com.obleria.baseframe.base.BaseViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.DiyPhotoBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.databinding.ActivityDiyCameraBinding
import com.mb.whalewidget.ext.getAppString
import app.ads.DensityUtil
import app.ads.DIYWallpaperRepository
import app.ads.JsonUtils2
import app.ads.clickCustom

class DIYCameraSelectActivity: BaseActivity<ActivityDiyCameraBinding, BaseViewModel>() {
    /**
     * Callers should use start() so that both extras are present; otherwise the lazy readers below
     * fall back to 0 and "".
     */
    companion object Launcher {
        const val KEY_STENCIL_ID = "StencilId"
        const val KEY_SOURCE = "Source"
        fun start(context: Context, stencilId: Int, source: String) {
            Intent(context, DIYCameraSelectActivity::class.java).apply {
                putExtra(KEY_STENCIL_ID, stencilId)
                putExtra(KEY_SOURCE, source)
            }.also {
                context.startActivity(it)
            }
        }
    }
    /**
     * Falls back to 0 when the extra is missing or is not an Int, so the stencil lookup in
     * initView may find nothing.
     */
    private val stencilId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_STENCIL_ID) as? Int ?: 0
    }

    private val source: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_SOURCE) as? String ?:""
    }
    /**
     * This same list instance becomes the models of rvPhoto, so adding to or removing from it
     * changes what the strip shows once it is notified.
     */
    private var selPhotos: MutableList<DiyPhotoBean> = mutableListOf()
    private var maxCount = 1
    override fun initView(
        binding: ActivityDiyCameraBinding,
        savedInstanceState: Bundle?
    ) {
        // An unknown stencilId gives a null model, and the limit then defaults to 3 photos.
        val stencilModel = DIYWallpaperRepository.getDIYWallpaperList().find { it.id == stencilId }
        maxCount = stencilModel?.count ?: 3
        binding.includeTitle.clTitle.setPadding(0, DensityUtil.getStatusBarHeight(this),0,0)
        binding.includeTitle.clTitle.setBackgroundResource(R.mipmap.icon_head_bg2)
        binding.includeTitle.ivBack.setImageResource(R.mipmap.icon_new_left_back)
        binding.includeTitle.ivBack.clickCustom {
            finish()
        }
        binding.includeStencil.tvSelectTag.text = String.format(
            getAppString(R.string.wallpaper_diy).toString(),1
        )
        // The 100 passed to clickCustom is a click interval; with no photos chosen, a toast
        // repeats the selection hint and nothing is launched.
        binding.includeStencil.tvSelDone.clickCustom(100L) {
            if (selPhotos.size < 1) {
                ToastUtils.showShort(
                    String.format(
                        getAppString(R.string.wallpaper_diy).toString(),1
                    )
                )
                return@clickCustom
            }
            // The selection travels as a JSON string, and this screen finishes so it is not left
            // on the back stack.
            DIYDetailsActivity.start(this, stencilId, JsonUtils2.toJson(selPhotos), source)
            finish()
        }
        // With paging turned off, all device images are fetched in one pass and become the grid's
        // models.
        PictureSelector.create(this)
            .dataSource(SelectMimeType.ofImage())
            .isPageStrategy(false)
            .obtainMediaData {
                binding.rvPrePhoto.bindingAdapter.models = it
            }
        binding.rvPrePhoto.grid(3).divider {
            setDrawable(R.drawable.divider_horizontal_3)
            orientation=DividerOrientation.GRID
            includeVisible=true
        }.setup {
            addType<LocalMedia>(R.layout.item_wallpaper_list)
            onBind {
                val item = getModel<LocalMedia>()
                val imageView = findView<RoundImageView>(R.id.iv_wallpaper)
                val imageViewParams = imageView.layoutParams
                // Each cell is a third of the screen width, so a 1080 px wide screen gives 360 ×
                // 360 px cells.
                imageViewParams.height = DensityUtil.width() / 3
                imageViewParams.width = DensityUtil.width() / 3
                // Content URIs are parsed so Glide can load them; plain file paths are passed
                // through as strings.
                val picImageModel: Any? = if (PictureMimeType.isContent(item.path)) {
                    Uri.parse(item.path)
                } else {
                    item.path
                }
                Glide.with(this@DIYCameraSelectActivity)
                    .load(picImageModel)
                    .centerCrop()
                    .placeholder(R.drawable.diy_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView)
                imageView.clickCustom(150L){
                    // Once selPhotos reaches maxCount, the tap only shows a toast naming the
                    // limit. Below the limit the same image can be added more than once.
                    if (selPhotos.size >= maxCount) {
                        ToastUtils.showShort("已经选择${maxCount}张照片了")
                        return@clickCustom
                    }
                    // For a Uri, toString() gives the URI text, so DIYDetailsActivity receives
                    // either that text or the raw path.
                    selPhotos.add(DiyPhotoBean(picImageModel.toString(), false))
                    if (selPhotos.size >= 1) {
                        binding.includeStencil.tvSelDone.isSelected = true
                    }
                    binding.includeStencil.rvPhoto.bindingAdapter.notifyDataSetChanged()
                    // Scrolls to the newest entry, which is always last because entries are only
                    // appended.
                    binding.includeStencil.rvPhoto.smoothScrollToPosition(selPhotos.size - 1)
                }
            }
        }

        // selPhotos is assigned as this adapter's models after setup, which keeps the strip tied
        // to the shared selection.
        binding.includeStencil.rvPhoto.linear(RecyclerView.HORIZONTAL).divider {
            setDrawable(R.drawable.divider_horizontal_3)
            includeVisible=true
        }.setup {
            addType<DiyPhotoBean>(R.layout.diy_filter_image)
            onBind {
                val fiv = findView<RoundImageView>(R.id.fiv)
                val relativeLayout = findView<RelativeLayout>(R.id.rl_item)
                val relativeLayoutParams = relativeLayout.layoutParams
                if (relativeLayoutParams != null) {
                    // Each strip item is a quarter of the screen width plus 7 dp of room for the
                    // delete icon; at 1080 px that is 270 px plus dp2px(7).
                    relativeLayoutParams.width = (DensityUtil.width() / 4f).toInt() + DensityUtil.dp2px(7F)
                    relativeLayoutParams.height = (DensityUtil.width() / 4f).toInt() + DensityUtil.dp2px(7F)
                }
                val fivParams = fiv.layoutParams
                fivParams.height = (DensityUtil.width() / 4f).toInt()
                fivParams.width = (DensityUtil.width() / 4f).toInt()
                val item = getModel<DiyPhotoBean>()
                Glide.with(this@DIYCameraSelectActivity)
                    .load(item.picPath)
                    .centerCrop()
                    .placeholder(R.drawable.diy_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(fiv)
                findView<ImageView>(R.id.iv_del).clickCustom {
                    // Removes by the holder's current adapter position, then refreshes the whole
                    // strip. The done button is unhighlighted once the list is empty.
                    selPhotos.removeAt(adapterPosition)
                    this@setup.notifyDataSetChanged()
                    if (selPhotos.size < 1) {
                        binding.includeStencil.tvSelDone.isSelected = false
                    }
                }
            }
        }.models = selPhotos
    }

    override fun initImmersionBar(binding: ActivityDiyCameraBinding, immersionBar: ImmersionBar) {
        super.initImmersionBar(binding, immersionBar)
        // Dark status-bar icons are requested on top of the base setup.
        immersionBar.statusBarDarkFont(true)
    }
}
