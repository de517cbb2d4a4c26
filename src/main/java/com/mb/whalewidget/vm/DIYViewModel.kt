/*
 * Keeps the screen state for building a photo layout: it fetches one page of wallpapers into
 * LiveData, puts picked photos into preview views chosen by a layout number, opens an image
 * picker, and wires a sticker container that moves a preview. Taps on previews in
 * loadPhotoPreviews go to toggleFrame. toggleFrame tracks the chosen frame in selectedFrame and
 * reports an index, or -1 for none, through FrameSelectListener. updateFrameVisibility uses the
 * same index convention. For stickers, setupStickerView clears the container, starts an async
 * Glide load whose BitmapPreviewTarget adds and places a StickerElement after layout, and
 * registers StickerCallback so sticker drags, scales and rotations are copied onto the PhotoView.
 */
package com.mb.whalewidget.vm

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.obleria.baseframe.base.BaseViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.DiyPhotoBean
import com.mb.whalewidget.bean.WallpaperListBean
import com.mb.whalewidget.customview.sticker.DecorationElementContainerView
import com.mb.whalewidget.net.WhaleApiServer
import app.ads.DensityUtil
import app.ads.DiyPhotoAdapter
import app.ads.FrameSelectListener
import app.ads.GlideImageEngine
import app.ads.ImageCompressEngine
import app.ads.ImageLoader
import app.ads.ResourceTarget
import com.blankj.utilcode.util.BarUtils as ScreenUtils
import app.ads.StickerElement
import com.bumptech.glide.request.transition.Transition
import app.ads.ViewUtils

/**
 * Apart from the wallpapers LiveData, the only state kept between calls is selectedFrame; every
 * other method works on the views passed in.
 */
class DIYViewModel(app: Application) : BaseViewModel(app) {

    /**
     * 存储一组 图片列表的 LiveData
     */
    val wallpapers: MutableLiveData<WallpaperListBean> = MutableLiveData()

    /**
     * Null until the first toggleFrame call, so that call always takes the switching branch;
     * nothing in this class sets it back to null.
     */
    var selectedFrame: LinearLayout? = null

    override fun onOwnerCreate(lifecycleOwner: LifecycleOwner) {

    }

    /**
     * Requests page 1 with up to 200 items for the given classify tag, so any entries beyond 200
     * are not loaded here; the start and error handlers are empty, so observers only ever see
     * successful results.
     */
    fun getWallpaperList(tag: String) {
        WhaleApiServer.wallpaperList(
            mapOf(
                "classify" to tag,
                "pageNum" to 1,
                "pageSize" to 200,
            )
        ).onStart {
        }.onSuccess {
            // A response without data, like an error, leaves wallpapers unchanged.
            if (it?.data != null) {
                // This uses setValue rather than postValue, so by LiveData's rules this callback
                // must run on the main thread.
                wallpapers.value = it.data
            }
        }.onError {
        }
    }

    // 辅助函数：隐藏所有指定的 LinearLayout
    fun hideFrames(vararg llFrame: LinearLayout?) {
        // Null entries are skipped, so a layout missing one of the frame ids can still be passed
        // in.
        llFrame.forEach { frame ->
            frame?.let { ViewUtils.hide(it) }
        }
    }

    /**
     * 处理框架的显示状态
     *
     * @param position 框架的位置
     * @param frame 当前框架
     */
    fun toggleFrame(position: Int, frame: LinearLayout, onFrameSelect: FrameSelectListener, ) {
        // The when compares selectedFrame to frame with equals, which for views is identity.
        // Example: first tap on frame A reports -1, makes A current, shows it and reports 0; a
        // second tap while A is showing reports -1 and hides it; a third tap re-shows A and
        // reports 0 again.
        when (selectedFrame) {
            frame -> {
                // 再次点击已选中的框架时切换其显示状态
                if (selectedFrame?.visibility == View.GONE) {
                    selectedFrame?.let { ViewUtils.show(it) }
                    onFrameSelect.onFrameSelect(position)
                } else {
                    // Deselection is reported before the frame is hidden, matching the
                    // -1-then-index order used in the switching branch.
                    onFrameSelect.onFrameSelect(-1)
                    selectedFrame?.let { ViewUtils.hide(it) }
                }
            }

            else -> {
                // When switching frames, the old frame is hidden and -1 is reported before the new
                // frame is stored, so listeners always see a clear before the new index.
                selectedFrame?.let { ViewUtils.hide(it) }
                onFrameSelect.onFrameSelect(-1)
                selectedFrame = frame
                selectedFrame?.let { ViewUtils.show(it) }
                onFrameSelect.onFrameSelect(position)
            }
        }
    }

    /**
     * 更新框架的显示状态
     *
     * @param position 点击的框架位置，-1 表示所有框架都不显示
     * @param view[View] 视图
     */
    fun updateFrameVisibility(position: Int, view: View) {
        // findViewById returns null when the layout lacks an id, and every use below is null-safe.
        // Calling hideFrames first means every branch starts from all three hidden, so the -1
        // branch only repeats that.
        val frame1MaskLayout = view.findViewById<LinearLayout>(R.id.ll_frame1)
        val frame2MaskLayout = view.findViewById<LinearLayout>(R.id.ll_frame2)
        val frame3MaskLayout = view.findViewById<LinearLayout>(R.id.ll_frame3)
        hideFrames(frame1MaskLayout, frame2MaskLayout, frame3MaskLayout)
        when (position) {
            -1 -> {
                // 隐藏所有框架
                frame1MaskLayout?.let { ViewUtils.hide(it) }
                frame2MaskLayout?.let { ViewUtils.hide(it) }
                frame3MaskLayout?.let { ViewUtils.hide(it) }
            }

            // Any position other than -1, 0 or 1 shows frame 3; for example 2, or 5, both reach
            // the else branch.
            0 -> frame1MaskLayout?.let { ViewUtils.show(it) }
            1 -> frame2MaskLayout?.let { ViewUtils.show(it) }
            else -> frame3MaskLayout?.let { ViewUtils.show(it) }
        }
    }

    /**
     * 设置 ImageView 的图片预览
     *
     * @param context[Context]
     * @param layoutPosition[Int] 当前加载的布局
     * @param view  [View]
     * @param photos[MutableList<DiyPhotoBean>] 图片的路径
     */
    fun loadPhotoPreviews(
        context: Context,
        layoutPosition: Int,
        view: View,
        photos: MutableList<DiyPhotoBean>,
        listener: FrameSelectListener
    ) {
        // Layout numbers not listed here, such as 0 or 16, do nothing. In the listed groups the !!
        // calls throw if the inflated view lacks the expected ids.
        when (layoutPosition) {
            1, 8, 9, 11, 13 -> {
                val ivPreview1 = view.findViewById<PhotoView>(R.id.iv_preview1)!!
                val frame1MaskLayout = view.findViewById<LinearLayout>(R.id.ll_frame1)!!
                // Every photo is loaded into the same ivPreview1, one request after another, so
                // with several photos they all target one view.
                for (item in photos) {
                    ImageLoader.load(context, item.picPath, ivPreview1)
                }

                // 为每个预览图设置延迟点击，切换对应的边框
                val frames = listOf(frame1MaskLayout)
                val imageViews = listOf(ivPreview1)

                // With a single frame the index is always 0, so toggleFrame reports position 0 for
                // this group.
                imageViews.forEachIndexed { index, imageView ->
                    ViewUtils.delayClick(imageView, 200) {
                        this.toggleFrame(index, frames[index], listener)
                    }
                }
            }
            2, 5 -> {
                // Layouts 2 and 5 show the photos in a two-column grid; layout 4 below uses three
                // columns.
                val layoutManager = GridLayoutManager(context, 2)
                layoutManager.orientation = GridLayoutManager.VERTICAL
                val recyclerView = view.findViewById<RecyclerView>(R.id.rv_diy)!!
                recyclerView.layoutManager = layoutManager
                var adapter: DiyPhotoAdapter? = null

                // The adapter is built inside post so that it runs after layout, when
                // recyclerView.height has its measured value rather than 0; that height is passed
                // to DiyPhotoAdapter.
                recyclerView.post {

                    adapter = DiyPhotoAdapter(
                        context,
                        photos,
                        recyclerView.height
                    )
                    recyclerView.adapter = adapter

                    // Grid taps go straight to the listener and never touch selectedFrame, so
                    // toggleFrame's state is not used in grid layouts.
                    adapter?.setOnItemClickListener { _, position ->
                        // 先清除选中状态，再选中点击的位置
                        listener.onFrameSelect(-1)
                        listener.onFrameSelect(position)
                    }
                }
            }
            3, 12, 15 -> {
                val ivPreview1 = view.findViewById<PhotoView>(R.id.iv_preview1)!!
                val frame1MaskLayout = view.findViewById<LinearLayout>(R.id.ll_frame1)!!
                val ivPreview2 = view.findViewById<PhotoView>(R.id.iv_preview2)!!
                val frame2MaskLayout = view.findViewById<LinearLayout>(R.id.ll_frame2)!!
                val ivPreview3 = view.findViewById<PhotoView>(R.id.iv_preview3)!!
                val frame3MaskLayout = view.findViewById<LinearLayout>(R.id.ll_frame3)!!
                // The photo count picks how many previews get images. With 3 or more, index 0 goes
                // to preview 1, index 1 to preview 2, and every later index to preview 3, so with
                // 4 photos the last one loaded ends up aimed at preview 3. With 0 photos nothing
                // loads, but the click handlers are still set.
                if (photos.size > 2) {
                    for ((index, item) in photos.withIndex()) {
                        when (index) {
                            // Within this branch layoutPosition is 3, 12 or 15, so the scale
                            // argument passed is 3f.
                            0 -> ImageLoader.loadWithScale(
                                context,
                                item.picPath,
                                ivPreview1,
                                if (layoutPosition == 33) 1f else 3f
                            )

                            1 -> ImageLoader.load(context, item.picPath, ivPreview2)
                            else -> ImageLoader.load(context, item.picPath, ivPreview3)
                        }
                    }
                } else if (photos.size > 1) {
                    // Exactly two photos here: index 0 goes to preview 1 and index 1 to preview 2,
                    // and preview 3 is left as it was.
                    for ((index, item) in photos.withIndex()) {
                        when (index) {
                            0 -> ImageLoader.load(context, item.picPath, ivPreview1)
                            else -> {
                                ImageLoader.load(context, item.picPath, ivPreview2)
                            }
                        }
                    }
                } else if (photos.size == 1) {
                    for (item in photos) {
                        ImageLoader.load(context, item.picPath, ivPreview1)
                    }
                }

                // 为每个预览图设置延迟点击，切换对应的边框
                val frames = listOf(frame1MaskLayout, frame2MaskLayout, frame3MaskLayout)
                val imageViews = listOf(ivPreview1, ivPreview2, ivPreview3)

                // imageViews[i] is paired with frames[i], so a tap on preview 2 toggles ll_frame2
                // and reports index 1.
                imageViews.forEachIndexed { index, imageView ->
                    ViewUtils.delayClick(imageView, 200) {
                        this.toggleFrame(index, frames[index], listener)
                    }
                }


            }
            4 -> {
                val layoutManager = GridLayoutManager(context, 3)
                layoutManager.orientation = GridLayoutManager.VERTICAL
                val recyclerView = view.findViewById<RecyclerView>(R.id.rv_diy)!!
                recyclerView.layoutManager = layoutManager
                var adapter: DiyPhotoAdapter? = null

                recyclerView.post {

                    adapter = DiyPhotoAdapter(
                        context,
                        photos,
                        recyclerView.height
                    )
                    recyclerView.adapter = adapter

                    adapter?.setOnItemClickListener { _, position ->
                        // 先清除选中状态，再选中点击的位置
                        listener.onFrameSelect(-1)
                        listener.onFrameSelect(position)
                    }
                }
            }
            6, 7, 10, 14 -> {
                val ivPreview1 = view.findViewById<PhotoView>(R.id.iv_preview1)!!
                val frame1MaskLayout = view.findViewById<LinearLayout>(R.id.ll_frame1)!!
                val ivPreview2 = view.findViewById<PhotoView>(R.id.iv_preview2)!!
                val frame2MaskLayout = view.findViewById<LinearLayout>(R.id.ll_frame2)!!

                // In this two-preview group, photos past the first all load into ivPreview2.
                if (photos.size > 1) {
                    for ((index, item) in photos.withIndex()) {
                        when (index) {
                            0 -> ImageLoader.load(context, item.picPath, ivPreview1)
                            else -> ImageLoader.load(context, item.picPath, ivPreview2)
                        }
                    }
                } else if (photos.size == 1) {
                    for (item in photos) {
                        ImageLoader.load(context, item.picPath, ivPreview1)
                    }
                }

                // 为每个预览图设置延迟点击，切换对应的边框
                val frames = listOf(frame1MaskLayout, frame2MaskLayout)
                val imageViews = listOf(ivPreview1, ivPreview2)

                imageViews.forEachIndexed { index, imageView ->
                    ViewUtils.delayClick(imageView, 200) {
                        this.toggleFrame(index, frames[index], listener)
                    }
                }
            }
        }
    }

    fun openPictureSelector(
        context: AppCompatActivity,
        selectNum: Int,
        listener: OnResultCallbackListener<LocalMedia>
    ) {
        // No picker is opened for a finishing or destroyed activity, and the listener is then
        // never called.
        if (context.isDestroyed || context.isFinishing) {
            return
        }

        val glideEngine = GlideImageEngine.instance

        // Opens an image-only gallery with a camera entry, three columns, paged loading and no
        // original-size toggle. It needs at least 1 pick and allows up to selectNum, compresses
        // through ImageCompressEngine, and delivers the result to listener.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(glideEngine)
            .setCompressEngine(ImageCompressEngine())
            .isOriginalControl(false)
            .isPageStrategy(true)
            .isFastSlidingSelect(true) // 开启滑动选择
            .isDisplayCamera(true)
            .setMaxSelectNum(selectNum)
            .setMinSelectNum(1)
            .setImageSpanCount(3)  // 每行显示个数
            .forResult(listener)
    }

    fun setupStickerView(
        context: Context,
        ivPhoto: PhotoView,
        stickerContainer: DecorationElementContainerView,
    ) {
        // Old child views and decorations are cleared before the new sticker is added, so repeated
        // calls don't stack stickers.
        stickerContainer.removeAllViews()
        stickerContainer.clearDecorations()
        // The load is async, so the sticker element is added later by BitmapPreviewTarget, not
        // before the lines below run.
        loadPreviewBitmap(context, ivPhoto, stickerContainer)

        // This window position is read once, now, and StickerCallback keeps the same array, so
        // every later drag uses where the photo was at setup time.
        val location = IntArray(2)
        ivPhoto.getLocationInWindow(location)

        stickerContainer.setOnEditClickCallBack(StickerCallback(ivPhoto, location, stickerContainer))
    }

    /**
     * Copies sticker edits in the container onto the PhotoView: drag moves it, scale/rotate
     * resizes and turns it, and deselection hides the container.
     */
    class StickerCallback(
        private val view: PhotoView,
        private val location: IntArray,
        private val stickerView: DecorationElementContainerView,
    ) : DecorationElementContainerView.OnEditClickCallBack {
        override fun onFrameSelectChanged(isSelected: Boolean) {
            LogUtils.dTag("DIY", "onFrameSelectStart =  isSelected $isSelected")
            // Deselecting hides the whole sticker container; nothing in this class makes it
            // visible again.
            if (!isSelected) {
                stickerView.visibility = View.GONE
            }
        }

        override fun onFrameDrag(motionEventX: Float, motionEventY: Float) {

            // Example: with location (100, 201) and a drag to (10, 20), x = 50 + 10 = 60 and y =
            // 20 + 201 + 100 = 321; location[1] / 2 is integer division while location[0] / 2f is
            // not.
            view.x = (location[0] / 2f) + motionEventX
            view.y = motionEventY + location[1] + (location[1] / 2)
            LogUtils.iTag("DIY", "motionEventX = $motionEventX motionEventY = $motionEventY + " + DensityUtil.dpToPx(60f))

        }

        override fun onScaleRotate(scale: Float, rotation: Float) {
            LogUtils.dTag("DIY", "onScaleRotateClick ---》scale = $scale rotate = $rotation")
            // The same scale goes on both axes so the photo keeps its aspect ratio; View.rotation
            // is in degrees around the view's pivot.
            view.scaleX = scale
            view.scaleY = scale
            view.rotation = rotation
        }

    }

    /**
     * Glide target for the preview bitmap: once the resource arrives it posts to ivPreview so the
     * sticker is sized from the preview's laid-out width and height.
     */
    class BitmapPreviewTarget(
        private val ivPreview: PhotoView,
        private val context: Context,
        private val stickerView: DecorationElementContainerView,
    ) : ResourceTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            super.onResourceReady(resource, transition)

            ivPreview.post {
                postStickerLayout(context, ivPreview, stickerView)
            }
        }

        companion object {
            fun postStickerLayout(
                context: Context,
                ivPreview: PhotoView,
                stickerView: DecorationElementContainerView,
            ) {
                // The sticker is the preview's size minus 15dp on each dimension; for a 1000×800
                // px preview where 15dp is 45 px, it is 955×755.
                val element = StickerElement(
                    context, null, ivPreview.width.toFloat()
                            - DensityUtil.dpToPx(15f), ivPreview.height.toFloat()
                            - DensityUtil.dpToPx(15f)
                )
                // Selection is cleared before adding, so the new element does not join an older
                // selection.
                stickerView.clearSelection()
                stickerView.addElement(element)
                // 获取预览图的位置，并修改贴纸位置
                val location = IntArray(2)
                val location2 = IntArray(2)
                ivPreview.getLocationOnScreen(location)
                ivPreview.getLocationInWindow(location2)
                val viewTop = ivPreview.top
                val viewLeft = ivPreview.left
                val viewBottom = ivPreview.bottom
                val viewRight = ivPreview.right
                // x is window x − left − 40dp and y is window y − bottom − action bar − status bar
                // − 60dp. Example: window (48, 600), left 48, bottom 900, bars 150 and 75, with
                // 40dp = 120 and 60dp = 180, gives (−120, −705).
                stickerView.setPosition(
                    (location2[0] - viewLeft - DensityUtil.dpToPx(40f)).toFloat(),
                    (location2[1] - viewBottom - ScreenUtils.getActionBarHeight() -
                            ScreenUtils.getStatusBarHeight() - DensityUtil.dpToPx(60f)).toFloat()
                )
                LogUtils.dTag("DIY",
                    "BarUtils.getActionBarHeight() = ${ScreenUtils.getActionBarHeight()}",
                    "viewTop $viewTop viewLeft = $viewLeft viewBottom = $viewBottom viewRight = $viewRight"
                )
                LogUtils.dTag("DIY",
                    "moveScreenX ${location2[0]} >= ${location2[0] / 2f} moveScreenY = ${location2[1]}",
                    "location2 x = ${location2[0]} y = ${location2[1]}"
                )
            }
        }
    }

    /**
     * Loads the app's launcher mipmap as a bitmap. Glide.with(context) ties the request to that
     * context's lifecycle, so if the context is gone first, the target may never fire and no
     * sticker is added.
     */
    fun loadPreviewBitmap(
        context: Context,
        ivPreview: PhotoView,
        stickerView: DecorationElementContainerView
    ) {
        Glide.with(context).asBitmap().load(R.mipmap.ic_launcher)
            .into(BitmapPreviewTarget(ivPreview, context, stickerView))
    }
}
