/*
 * Builds a DIY wallpaper from a stencil layout and the user's photos. The stencil id and a JSON
 * photo list come from the launching intent. The stencil layout is inflated into flPreview and
 * filled through the view model, and a horizontal photo strip lets the user add, replace, delete
 * and drag-reorder photos. A second list switches stencils, which rebuilds both the preview and
 * the strip. The photos, stencilId, photoCount, layoutId and previewView fields are shared by all
 * these handlers. The Done button renders the preview to a PNG file and opens
 * DIYWallpaperManagerActivity with its path.
 */
package com.mb.whalewidget.ui.activity.wallpaper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.github.chrisbanes.photoview.PhotoView
import com.google.gson.reflect.TypeToken
import com.obleria.baseframe.base.BaseActivity
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.DiyPhotoBean
import com.mb.whalewidget.bean.WallpaperListBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.databinding.ActivityDiyDetailsBinding
import com.mb.whalewidget.ext.getAppColor
import com.mb.whalewidget.ext.startMemPayActivity
import com.mb.whalewidget.vm.DIYViewModel
import app.ads.BitmapUtils
import app.ads.DensityUtil
import app.ads.DIYWallpaperRepository
import app.ads.EventTracker2
import app.ads.FileUtils
import app.ads.GridImageAdapter
import app.ads.ImageLoader
import app.ads.JsonUtils2
import app.ads.FrameSelectListener
import app.ads.clickNoRepeat
import app.ads.gone
import app.ads.inflateView
import app.ads.invisible
import app.ads.visible
import java.io.Serializable
import java.util.Collections

/**
 * The activity passes itself as the last argument of every loadPhotoPreviews call, so taps on
 * preview frames come back through onFrameSelect.
 */
class DIYDetailsActivity : BaseActivity<ActivityDiyDetailsBinding, DIYViewModel>(),
    FrameSelectListener {
    /**
     * Nullable because it is created in initPhotoList, and it is replaced by a new adapter each
     * time a stencil is picked from the model list.
     */
    private var photoAdapter: GridImageAdapter? = null

    /**
     * Falls back to an empty string when the extra is missing or is not a String. It is used only
     * as an analytics field and as part of the pay-screen label. NONE skips locking, which holds
     * here because it is read only from UI callbacks.
     */
    private val source by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(EXTRA_SOURCE) as? String ?: ""
    }

    /**
     * Mutated in place by add, replace, delete and stencil switching. It is also the list handed
     * to GridImageAdapter when the adapter is built.
     */
    private val photos = ArrayList<DiyPhotoBean>()

    /**
     * Stays 0 when the intent has no stencil extra. It is later overwritten by a stencil pick,
     * with 1 as that path's fallback.
     */
    private var stencilId = 0
    /**
     * The number of photos the current stencil holds, used as the adapter's selection limit and to
     * trim photos on a stencil switch.
     */
    private var photoCount = 1

    /**
     * The two flags alternate so each drag plays one enlarge and one shrink. onChildDraw needs the
     * up flag and sets the down flag when its animation ends, and clearView does the reverse.
     */
    private var dragScaleUpReady = true
    private var dragScaleDownReady = false
    private var layoutId = 0
    /**
     * Assigned only in inflatePreview; Done, drag and adapter callbacks read it, so they rely on
     * inflatePreview having run first in initView.
     */
    private lateinit var previewView: View

    override fun initView(binding: ActivityDiyDetailsBinding, savedInstanceState: Bundle?) {
        // Defaults to 0 when the extra is absent, which then matches no repository entry unless a
        // stencil with id 0 exists.
        stencilId = intent.getIntExtra(EXTRA_STENCIL_ID, 0)
        photos.clear()
        // The extra is parsed as a JSON array of DiyPhotoBean; a null result leaves photos empty.
        val list =
            intent.getStringExtra(EXTRA_PHOTOS).let {
                JsonUtils2.fromJson<List<DiyPhotoBean>>(it, object : TypeToken<List<DiyPhotoBean>>() {}.type)
            }
        list?.let {
            photos.addAll(it)
        }

        // When no stencil matches, the 3_1 layout is used and the photo limit becomes the number
        // of photos passed in, e.g. two photos give photoCount 2.
        val info = DIYWallpaperRepository.getDIYWallpaperList().find { it.id == stencilId }
        layoutId = info?.layoutId ?: R.layout.diy_wallpapger_mode_3_1
        photoCount = info?.count ?: photos.size
        EventTracker2.trackEventMap(
            this,
            "600027",
            mapOf(
                "source" to source,
                "sku" to stencilId.toString()
            )
        )
        // The result arrives through the wallpapers observer registered at the end of initView,
        // which fills the stencil list.
        viewModel?.getWallpaperList("DIY壁纸")

        binding.includeTitle.run {
            clTitle.setBackgroundColor(getAppColor(R.color.transparent))
            // The title bar is transparent, so its top padding equals the status bar height to
            // keep its icons below the status bar.
            clTitle.setPadding(0, DensityUtil.getStatusBarHeight(this@DIYDetailsActivity), 0, 0)
            tvTitle.gone()
            ivRight.visible()
            ivBack.setImageResource(R.mipmap.icon_new_left_back)
            ivRight.setImageResource(R.mipmap.icon_vip3)
            ivBack.clickNoRepeat {
                finish()
            }
            ivRight.clickNoRepeat {
                startMemPayActivity(this@DIYDetailsActivity, "${source}-DIY壁纸", stencilId)
            }
        }

        // The panel has two tabs: photos shows rvPhoto and the description, and stencils shows the
        // model title and rvModel. Photos is selected first.
        binding.includeStencil.run {
            clSelPhoto.gone()
            clStencil.visible()
            tvDes.visible()

            tvPhoto.isSelected = true
            tvStencil.isSelected = false

            tvPhoto.clickNoRepeat {
                tvPhoto.isSelected = true
                tvStencil.isSelected = false
                rvPhoto.visible()
                tvModel.gone()
                rvModel.gone()
                tvDes.visible()
            }

            tvStencil.clickNoRepeat {
                tvPhoto.isSelected = false
                tvStencil.isSelected = true
                rvPhoto.gone()
                tvModel.visible()
                rvModel.visible()
                tvDes.invisible()
            }
            tvDone.clickNoRepeat {
                // -1 is the same value onFrameSelect treats as no selection, and the checked state
                // is cleared too, so neither shows in the captured image.
                viewModel?.updateFrameVisibility(-1, previewView)
                photoAdapter?.clearChecked()
                EventTracker2.trackEventMap(
                    this@DIYDetailsActivity,
                    "600028",
                    mapOf(
                        "source" to source,
                        "sku" to stencilId.toString()
                    )
                )
                // A timestamp in the name gives each export its own path.
                val filePath =
                    getExternalFilesDir("wallpaper_" + System.currentTimeMillis() + ".png")?.absolutePath.toString()
                // post defers the capture until after the frame and selection changes above have
                // been laid out. If viewToBitmap returns null, a toast is shown instead of saving.
                binding.flPreview.post {
                    BitmapUtils.viewToBitmap(binding.flPreview)?.let { bitmap ->
                        FileUtils.prepareFile(filePath)
                        BitmapUtils.saveBitmap(bitmap, filePath)
                        DIYWallpaperManagerActivity.start(
                            this@DIYDetailsActivity,
                            filePath,
                            source,
                            stencilId
                        )
                    } ?: ToastUtils.showShort("您点击太快了，请稍后再试")
                }
            }
        }

        // inflatePreview must come before initPhotoList because the adapter callbacks read
        // previewView.
        inflatePreview()
        initPhotoList()
        initModelList()
        viewModel?.wallpapers?.observe(this) {
            bindModelList(binding, it)
        }
    }

    /**
     * removeAllViews first, so flPreview only ever holds the current stencil's view, then the
     * current photos are loaded into it.
     */
    private fun inflatePreview() {
        previewView = inflateView(this, layoutId)
        binding.flPreview.removeAllViews()
        binding.flPreview.addView(previewView)
        viewModel?.loadPhotoPreviews(this, stencilId, previewView, photos, this)
    }

    /**
     * Uses the adapter's data rather than photos, so the preview follows the order left by a drag.
     */
    private fun refreshPreview() {
        photoAdapter?.getData()?.let { _list ->
            viewModel?.loadPhotoPreviews(this, stencilId, previewView, _list, this)
        }
    }

    /**
     * -1 clears all checks. Any other position is selected and scrolled to only when it is below
     * the adapter's item count, e.g. with two items position 2 is ignored. The elvis binds before
     * the comparison, so a null adapter compares 0 and does nothing.
     */
    override fun onFrameSelect(position: Int) {
        if(position == -1){
            // 取消所有选择
            photoAdapter?.clearChecked()
        }else if (photoAdapter?.getData()?.size ?: 0 > position) {
            photoAdapter?.selectItem(position)
            binding.includeStencil.rvPhoto.smoothScrollToPosition(position);
        }
    }

    private fun initPhotoList() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.includeStencil.rvPhoto.layoutManager = linearLayoutManager
        (binding.includeStencil.rvPhoto.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        photoAdapter = GridImageAdapter(this, photos)
        binding.includeStencil.rvPhoto.adapter = photoAdapter
        // The adapter's selection limit follows the current stencil's photo count.
        photoAdapter?.setSelectMax(photoCount)
        photoAdapter?.setListener(object : GridImageAdapter.OnItemActionListener {
            override fun onAddClick(maxSelectNum: Int) {
                // Picker size is photoCount minus the adapter's value, e.g. 3 and 1 give 2. A zero
                // difference is raised to 1 so the picker is never opened with zero.
                var number = photoCount - maxSelectNum
                LogUtils.dTag("DIY", "打开相册 number = $number")
                number = if (number != 0) number else 1
                viewModel?.openPictureSelector(this@DIYDetailsActivity, number,
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // Each picked item is appended unchecked, and the strip and preview
                            // are reloaded after every item, not once per batch. Content paths go
                            // through Uri.parse before being stored as strings.
                            result?.forEach { localMedia ->
                                photos.add(
                                    DiyPhotoBean(
                                        (if (PictureMimeType.isContent(localMedia.path)) Uri.parse(localMedia.path) else localMedia.path).toString(),
                                        false
                                    )
                                )
                                photoAdapter?.setData(photos)
                                photoAdapter?.data?.let { _list ->
                                    viewModel?.loadPhotoPreviews(
                                        this@DIYDetailsActivity, stencilId, previewView,
                                        _list, this@DIYDetailsActivity
                                    )
                                }
                            }
                        }

                        override fun onCancel() {

                        }
                    })
            }

            // The picker is limited to one image, and the new bean replaces the one at position
            // with its flag set to true.
            override fun onItemReplace(position: Int) {
                viewModel?.openPictureSelector(this@DIYDetailsActivity, 1,
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            result?.forEach { localMedia ->
                                val item = DiyPhotoBean(
                                    (if (PictureMimeType.isContent(localMedia.path)) Uri.parse(localMedia.path) else localMedia.path).toString(),
                                    true
                                )
                                photos[position] = item
                                photoAdapter?.setData(photos)
                                // Stencils 2, 4 and 5 reload the whole preview. Other stencils
                                // load only the replaced image into the PhotoView that matches its
                                // index.
                                if(stencilId == 4 || stencilId == 5 || stencilId == 2){
                                    photoAdapter?.data?.let { _list ->
                                        viewModel?.loadPhotoPreviews(
                                            this@DIYDetailsActivity, stencilId, previewView,
                                            _list, this@DIYDetailsActivity
                                        )
                                    }
                                }else{
                                    // Index 0 to 2 map to the three preview ids, and any higher
                                    // index falls back to iv_preview1.
                                    val innerView = when (position) {
                                        0-> previewView.findViewById<PhotoView>(R.id.iv_preview1)
                                        1-> previewView.findViewById<PhotoView>(R.id.iv_preview2)
                                        2-> previewView.findViewById<PhotoView>(R.id.iv_preview3)
                                        else -> previewView.findViewById<PhotoView>(R.id.iv_preview1)
                                    }
                                    // The last argument is 1.0 for stencil 3 and 3.0 for every
                                    // other stencil that reaches this branch.
                                    ImageLoader.loadImage(
                                        this@DIYDetailsActivity,
                                        item.picPath,
                                        innerView,
                                        if (stencilId == 3) 1 * 1.0f else 3.0f
                                    )
                                }
                            }
                        }

                        override fun onCancel() {

                        }
                    })
            }

            override fun onItemDelete(position: Int) {
                // The removal happens only for an index inside the list, but the preview is
                // reloaded either way.
                if (photos.count() > 0 && photos.count() > position) {
                    photos.removeAt(position)
                }
                viewModel?.loadPhotoPreviews(
                    this@DIYDetailsActivity, stencilId, previewView, photos,
                    this@DIYDetailsActivity
                )
            }

            override fun onItemClick(v: View?, position: Int) {
                // Tapping a photo passes its index to the view model, which updates the preview's
                // frames.
                viewModel?.updateFrameVisibility(position, previewView)
            }
        })
        // A long press hands the holder to onDragHandleTouch, which starts a drag unless the item
        // is of view type 1.
        photoAdapter?.setLongClickListener { viewHolder, position, v ->
            onDragHandleTouch(viewHolder, position, v)
        }
        // dragHelper was built in the init block during construction, so it already exists when
        // this runs. Each adapter rebuild re-attaches it to the same RecyclerView.
        dragHelper.attachToRecyclerView(binding.includeStencil.rvPhoto)
    }

    private lateinit var dragHelper: ItemTouchHelper

    /**
     * View type 1 items are never passed to startDrag, so they cannot be picked up.
     */
    private fun onDragHandleTouch(viewHolder: RecyclerView.ViewHolder?, position: Int, v: View?) {
        if (viewHolder?.itemViewType != 1) {
            dragHelper.startDrag(viewHolder!!)
        }
    }

    /**
     * The init block runs at construction, before initView. The callback reads photoAdapter and
     * previewView each time it runs, so it works with whichever adapter and preview are current.
     */
    init {
        // items of view type 1 are never dragged
        dragHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                try {
                    // Positions are read before swapping, since the data is reordered below.
                    val fromPosition = source.absoluteAdapterPosition
                    val toPosition = target.absoluteAdapterPosition
                    if (target.itemViewType != 1) {
                        // Adjacent swaps carry the item to the target and shift the items between.
                        // E.g. moving 0 to 2 swaps (0,1) then (1,2), so A,B,C becomes B,C,A.
                        if (fromPosition < toPosition) {
                            for (i in fromPosition until toPosition) {
                                Collections.swap(photoAdapter?.data!!, i, i + 1)
                            }
                        } else {
                            for (i in fromPosition downTo toPosition + 1) {
                                Collections.swap(photoAdapter?.data!!, i, i - 1)
                            }
                        }

                        // After the move, checks and frame highlights are cleared because their
                        // indexes no longer match the items.
                        photoAdapter?.notifyItemMoved(fromPosition, toPosition)
                        photoAdapter?.clearChecked()
                        viewModel?.updateFrameVisibility(-1, previewView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returns true in every case, including when the target is of view type 1 and
                // nothing was moved.
                return true
            }

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // 不处理滑动
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {

                // A null holder falls back to 1, so the callback skips super and does nothing. A
                // drag of any other type dims the item to 0.7 alpha.
                if ((viewHolder?.itemViewType ?: 1) != 1) {
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        viewHolder?.itemView?.alpha = 0.7f
                    }
                    super.onSelectedChanged(viewHolder, actionState)
                }
            }

            override fun clearView(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ) {
                // After a drag, alpha is restored, the item shrinks back from 1.1 if the enlarge
                // has finished, and the preview is reloaded in the new order.
                if (viewHolder.itemViewType != 1) {
                    // 由于之前在拖动时改变过拖动itemview的alpha，此处重置为正常不透明。
                    viewHolder.itemView.alpha = 1.0f
                    if (dragScaleDownReady) {
                        dragScaleDownReady = false
                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(
                            ObjectAnimator.ofFloat(
                                viewHolder.itemView,
                                "scaleX",
                                1.1f,
                                1.0f
                            ), ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1.0f)
                        )
                        animatorSet.interpolator = LinearInterpolator()
                        animatorSet.duration = 50
                        animatorSet.start()
                        // The listener is added after start() but still fires, because the 50 ms
                        // animation ends in a later frame on the same thread.
                        animatorSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) { //动画结束以后用来检测动画播放完成的
                                dragScaleUpReady = true
                            }
                        })
                    }
                    super.clearView(recyclerView, viewHolder)
                    // The item is redrawn at its new position before refreshPreview reads the
                    // adapter data.
                    photoAdapter?.notifyItemChanged(viewHolder.absoluteAdapterPosition)
                    refreshPreview()
                }
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // Type 1 items skip super, so they are never drawn at a dragged offset.
                if (viewHolder.itemViewType != 1) {
                    // Only the first draw of a drag starts the enlarge. Later draws see the flag
                    // false until clearView's shrink ends and resets it.
                    if (dragScaleUpReady) {
                        dragScaleUpReady = false
                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(
                            ObjectAnimator.ofFloat(
                                viewHolder.itemView,
                                "scaleX",
                                1.0f,
                                1.1f
                            ), ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.0f, 1.1f)
                        )
                        animatorSet.duration = 50
                        animatorSet.interpolator = LinearInterpolator()
                        animatorSet.start()
                        animatorSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) { //动画结束以后用来检测动画播放完成的
                                dragScaleDownReady = true
                            }
                        })
                    }
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                }
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // The drag alpha is set in onSelectedChanged when a drag starts. clearView resets
                // it to 1.0.
                // Items can be dragged in all four directions. The swipe flags are 0, so onSwiped
                // is never reached.
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    0
                )
            }
        })


    }

    /**
    ///////////////////////////////////////////////////////////////////////////
    // 以下是绑定模板选择的数据列表
    ///////////////////////////////////////////////////////////////////////////
     */

    private fun bindModelList(
        binding: ActivityDiyDetailsBinding,
        data: WallpaperListBean
    ) {
        // Replaces the stencil list's models with the fetched list on each emission of wallpapers.
        binding.includeStencil.rvModel.run {
            bindingAdapter.models = data.list
        }
    }

    /**
     * Each tile is a quarter of the screen width plus 7 dp for the frame, e.g. 1080 px at density
     * 3 gives 270 + 21 = 291 px square.
     */
    private fun initModelList() {
        binding.includeStencil.rvModel.linear(RecyclerView.HORIZONTAL).setup {
            addType<WallpaperListBean.Anyz>(R.layout.diy_filter_image)
            onBind {
                val itemData = getModel<WallpaperListBean.Anyz>()
                val screenWidth = DensityUtil.width()
                val rlItem = findView<RelativeLayout>(R.id.rl_item)
                val lp = rlItem.layoutParams
                lp.width = (screenWidth / 4F).toInt() + DensityUtil.dp2px(7F) //图片加上边框的宽
                lp.height = (screenWidth / 4F).toInt() + DensityUtil.dp2px(7F) //图片加上边框的高
                val ivDel = findView<View>(R.id.iv_del)
                // The delete icon in the shared item layout is hidden because stencils cannot be
                // removed.
                ivDel.gone()
                val fiv = findView<RoundImageView>(R.id.fiv)
                fiv.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(this@DIYDetailsActivity).load(itemData.imgThumbnail)
                    .into(fiv)
                fiv.clickNoRepeat {
                    // The tapped item's relativeId selects the stencil. Unlike initView, a missing
                    // match falls back to a count of 1 and an id of 1.
                    val info =
                        DIYWallpaperRepository.getDIYWallpaperList().find { it.id == itemData.relativeId }
                    layoutId = info?.layoutId ?: R.layout.diy_wallpapger_mode_3_1
                    photoCount = info?.count ?: 1
                    // Extra photos are dropped from the end, e.g. three photos and a new count of
                    // 1 remove two, so the list never exceeds the new limit.
                    while (photos.count() > photoCount) {
                        photos.removeLast()
                    }
                    stencilId = info?.id ?: 1
                    // The preview is re-inflated before the adapter is rebuilt, so the new
                    // adapter's callbacks see the new previewView and photoCount.
                    inflatePreview()
                    initPhotoList()
                }
            }
        }
    }



    companion object {
        /**
         * These keys must match the reads in initView, including the lazy source lookup.
         */
        const val EXTRA_SOURCE = "Source"
        const val EXTRA_PHOTOS = "Photos"
        const val EXTRA_STENCIL_ID = "StencilId"

        /**
         * Puts each pair into the intent by its runtime type and throws IllegalArgumentException
         * for any type not listed. The three values here are an Int and two Strings, so the loop
         * does not throw.
         */
        fun start(context: Context, stencilId: Int, mListJson: String, source: String) {
            val pairs = arrayOf<Pair<String, Any>>(
                EXTRA_STENCIL_ID to stencilId,
                EXTRA_PHOTOS to mListJson,
                EXTRA_SOURCE to source
            )
            val intent = Intent(context, DIYDetailsActivity::class.java)
            for (pair in pairs) {
                val key = pair.first
                when (val value = pair.second) {
                    is Int -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Array<*> -> when {
                        // Object arrays of these element types are stored as Serializable. Any
                        // other object array throws.
                        value.isArrayOf<CharSequence>() -> intent.putExtra(key, value as Serializable)
                        value.isArrayOf<String>() -> intent.putExtra(key, value as Serializable)
                        value.isArrayOf<Parcelable>() -> intent.putExtra(key, value as Serializable)
                        else -> throw IllegalArgumentException(
                            "Intent extra " + key + " has wrong type " + value.javaClass.name
                        )
                    }
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is BooleanArray -> intent.putExtra(key, value)
                    else -> throw IllegalArgumentException(
                        "Intent extra " + key + " has wrong type " + value.javaClass.name
                    )
                }
            }
            context.startActivity(intent)
        }
    }
}
