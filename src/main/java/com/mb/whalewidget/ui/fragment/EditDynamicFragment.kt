/*
 * Builds the editing panel for one widget and sends every change out over EventBus keys, such as
 * BackgroundColor, TextColor, EDIT_TEXT, EDIT_NOTE_TEXT and TAB_DATA, so that other code can apply
 * it. Picture changes also go to the host through OnPhotoChangeListener as a PhotoWallBean. Setup
 * runs onInit → setupRecyclers → initData, then the colour, style, picture and note lists, then
 * setupWidgetContent, which shows or hides sections by widgetType and seeds the photo lists. A
 * photo pick runs from a tapped slot (photoIndex) through openPictureSelector, then the compress
 * and crop engines, then PictureResultListener, and lands in handleSelectedMedia. That method
 * routes the image to the background, the multi-photo wall or addPhoto. filePaths and photoBitmaps
 * are lateinit and are assigned only in the photo branches of setupWidgetContent, so the photo
 * methods need one of those branches to have run first.
 */
package com.mb.whalewidget.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obleria.baseframe.base.BaseFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.MediaExtraInfo
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.MediaUtils
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.bean.NotesBean
import com.mb.whalewidget.bean.PhotoWallBean
import com.mb.whalewidget.bean.QuickAppBean
import com.mb.whalewidget.bean.StylesBean
import com.mb.whalewidget.dao.getLiveDayById
import com.mb.whalewidget.dao.getMyWidgetById
import com.mb.whalewidget.dao.getNoteById
import com.mb.whalewidget.dao.getQuickApps
import com.mb.whalewidget.databinding.FragmentEditDynamicBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ext.loadAppDialog
import com.mb.whalewidget.ext.loadEditText
import com.mb.whalewidget.ui.dialog.CityPickerDialog
import com.mb.whalewidget.utils.PermissionManager
import com.mb.whalewidget.vm.DynameicViewModel
import com.xuexiang.xui.XUI
import app.ads.BitmapTarget
import app.ads.BitmapUtils
import app.ads.ColorAdapter
import top.zibin.luban.OnNewCompressListener as CompressListener
import app.ads.CropEngine
import app.ads.TimePickerBuilder as DatePickerBuilder
import app.ads.DateUtils3
import app.ads.DensityUtil
import app.ads.EventBus
import app.ads.EventTracker2
import app.ads.GlideImageEngine
import top.zibin.luban.Luban as ImageCompressor2
import app.ads.OnPhotoChangeListener
import com.bumptech.glide.request.transition.Transition
import app.ads.StyleAdapter
import app.ads.WidgetCatalog
import app.ads.gone
import app.ads.setOnClickNoRepeat
import app.ads.visible
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class EditDynamicFragment : BaseFragment<FragmentEditDynamicBinding, DynameicViewModel>() {
    /**
     * Numeric widget id that every branch compares against: it picks the visible sections, colour
     * and style lists, slot counts and crop ratios. It must be set before onInit runs for the
     * panel to match the widget.
     */
    var widgetType = -1
    /**
     * Key for getMyWidgetById, used to read the saved wall paths and quick-app tabs of this widget
     * instance.
     */
    private var widgetId = -1
    private var defaultStyle = 1
    /**
     * When false, loadSavedPhotos leaves the placeholder lists from setupWidgetContent untouched.
     */
    private var shouldLoadPhotos = true
    /**
     * Number of saved photo paths found by loadSavedPhotos; addPhoto shows it as the left side of
     * the counter.
     */
    private var photoCount = 0
    /**
     * ratioX and ratioY are the crop aspect ratio handed to CropEngine when a picture slot is
     * tapped; each photo branch of setupWidgetContent sets them.
     */
    private var ratioX = 1f
    private var ratioY = 1f
    /**
     * Upper figure shown in the counter for the types 5047..5051 wall; nothing here blocks adding
     * more paths than this.
     */
    private var maxPhotoNum = 6
    /**
     * Date in yyyy.MM.dd form that goes out in EDIT_TEXT events; it keeps this default until the
     * user picks a date.
     */
    private var dateText = "2021.01.01"
    private var cityName = "北京"
    /**
     * Holds the quick-app tab index 0, 1 or 2 set by the TAB_TYPE observer, or -2, -1 or 1 set by
     * the layout style buttons. updateStyleIcons reads it, and renameTab and the app picker use it
     * as an index into quickApps.
     */
    private var styleMode = 0
    /**
     * Index into quickApps[styleMode].filePaths of the app slot being edited, set by the pencil
     * buttons and by TAB_TYPE_STYLE events.
     */
    private var selectedAppIndex = 0
    /**
     * Number of visible quick-app tabs; the minus and plus buttons keep it between 1 and 3, and
     * saveTabData stores it on the first QuickAppBean.
     */
    private var itemNumber = 2
    /**
     * Slot of rvPicture that was tapped last. In the types 5047..5051 wall, slot 0 is the add
     * button, so 0 means append and anything else means replace.
     */
    private var photoIndex = 0
    /**
     * Set when the first background colour item is tapped, so that the next picked image becomes
     * the background instead of a photo. handleSelectedMedia clears it.
     */
    private var backgroundPending = false
    /**
     * Rounded bitmaps kept parallel to filePaths; Glide callbacks fill them after the load
     * finishes, not at the moment the slot is changed.
     */
    private lateinit var photoBitmaps: MutableList<Bitmap>
    private lateinit var filePaths: MutableList<String>
    private var photoChangeListener: OnPhotoChangeListener? = null

    /**
     * Applies the XUI theme to the activity before any view setup, then builds the whole panel.
     */
    override fun onInit(binding: FragmentEditDynamicBinding) {
        super.onInit(binding)
        XUI.initTheme(requireActivity())
        setupRecyclers()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement OnPhotoChangeListener; the `as` cast throws ClassCastException
        // when it does not.
        photoChangeListener = context as OnPhotoChangeListener
    }

    /**
     * Stores the widget identity and options. A rotate value of 1 rebuilds the whole panel with
     * the new values, because setupRecyclers reads widgetType and the other fields only when it
     * runs.
     */
    fun setWidgetArgs(id: Int, type: Int, style: Int, rotate: Int, shouldLoadPhotos: Boolean) {
        widgetId = id
        widgetType = type
        defaultStyle = style
        this.shouldLoadPhotos = shouldLoadPhotos
        if (rotate == 1) {
            setupRecyclers()
        }
    }

    fun setCity(city: String) {
        cityName = city
        binding.tvCity.text = city
    }

    /**
     * Each picked item takes one of three routes: the pending background, the types 5047..5051
     * wall that appends or replaces, or the fixed-slot addPhoto. Before that, a missing width or
     * height is filled in.
     */
    private fun handleSelectedMedia(results: ArrayList<LocalMedia>) {
        results.forEach { media ->
            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    val size: MediaExtraInfo = MediaUtils.getImageSize(requireContext(), media.path)
                    media.width = size.width
                    media.height = size.height
                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                    val size: MediaExtraInfo = MediaUtils.getVideoSize(requireContext(), media.path)
                    media.width = size.width
                    media.height = size.height
                }
            }

            // The background route posts the compressed file path as a String on the same
            // BackgroundColor key that colour taps use with an Int.
            if (backgroundPending) {
                backgroundPending = false
                EventBus.key<String>("BackgroundColor").post(media.compressPath)
            } else if (widgetType in 5047..5051) {
                // Example: filePaths ["", a, b] and a tap on slot 2 replaces b. A tap on slot 0
                // appends c at index 3, and the counter then reads "3/6".
                if (photoIndex != 0) {
                    filePaths[photoIndex] = media.compressPath
                } else {
                    filePaths.add(media.compressPath)
                }
                // The first slot holds the add button, so it is not counted
                binding.tvPhotoNum.text = (filePaths.size - 1).toString() + "/" + maxPhotoNum
                // Glide loads asynchronously, so the notify calls below run before photoBitmaps is
                // updated; the list view draws from filePaths, not from the bitmaps.
                Glide.with(this).asBitmap().load(media.compressPath).into(object :
                    BitmapTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Corners are rounded by 8dp. When rounding returns null, nothing is
                        // stored and the host is not told.
                        val rounded = BitmapUtils.roundCorners(resource, DensityUtil.dp2px(8f))
                        if (rounded != null) {
                            if (photoIndex != 0) {
                                photoBitmaps[photoIndex] = BitmapUtils.copyBitmap(rounded)
                            } else {
                                photoBitmaps.add(BitmapUtils.copyBitmap(rounded))
                            }
                            // The host receives the widget type and the path list, which includes
                            // the empty add slot at index 0.
                            val wall = PhotoWallBean(widgetType, filePaths)
                            photoChangeListener?.onPhotoChanged(wall)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
                // A replaced slot refreshes in place; an appended path is inserted at the new last
                // position, which equals filePaths.size - 1.
                if (photoIndex != 0) {
                    binding.rvPicture.bindingAdapter.notifyItemChanged(photoIndex)
                } else {
                    binding.rvPicture.bindingAdapter.notifyItemInserted(filePaths.size - 1)
                }
            } else {
                addPhoto(media)
            }
        }
    }

    /**
     * Fixed-slot photo widgets: maxCount is 3 for 5017 and 5027, 2 for 5040 and 1 for the rest.
     */
    fun addPhoto(media: LocalMedia) {
        val maxCount = when (widgetType) {
            5017, 5027 -> 3
            5040 -> 2
            else -> 1
        }
        // A full list has the old path at photoIndex removed before the insert, so the net effect
        // is an in-place replace. Example: type 5017, ["", "", ""], photoIndex 1 gives ["", p,
        // ""].
        if (filePaths.size >= maxCount) {
            filePaths.removeAt(photoIndex)
        }
        filePaths.add(photoIndex, media.compressPath)
        // Counter text is photoCount over the current path count, for example "2/3" after a
        // restore of two saved photos into three slots.
        binding.tvPhotoNum.text = photoCount.toString() + "/" + filePaths.size

        Glide.with(this).asBitmap().load(media.compressPath).into(object : BitmapTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val rounded = BitmapUtils.roundCorners(resource, DensityUtil.dp2px(2f))
                // Fill the gap with blank bitmaps when a later slot is picked first
                if (photoBitmaps.size < photoIndex) {
                    when (photoIndex - photoBitmaps.size) {
                        1 -> photoBitmaps.add(0, BitmapUtils.copyBitmap(createBlankBitmap()))
                        2 -> {
                            photoBitmaps.add(0, BitmapUtils.copyBitmap(createBlankBitmap()))
                            photoBitmaps.add(1, BitmapUtils.copyBitmap(createBlankBitmap()))
                        }
                    }
                }
                // Same remove-then-insert replace as for filePaths, kept so that the bitmap list
                // stays the same length as the slots.
                if (photoBitmaps.size >= maxCount) {
                    photoBitmaps.removeAt(photoIndex)
                }
                rounded?.let {
                    photoBitmaps.add(photoIndex, BitmapUtils.copyBitmap(it))
                    val wall = PhotoWallBean(widgetType, filePaths)
                    photoChangeListener?.onPhotoChanged(wall)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
        // Runs at once without waiting for Glide; the slot view reloads from the new path in
        // onBind.
        binding.rvPicture.bindingAdapter.notifyItemChanged(photoIndex)
    }

    /**
     * A 10×10 ARGB_8888 bitmap, which Android creates with all pixels transparent; it is used as
     * the placeholder for unfilled photo slots.
     */
    private fun createBlankBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.color = Color.TRANSPARENT
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        canvas.save()
        canvas.restore()
        return bitmap
    }

    /**
     * Asks for storage permission with the R.string.common_permission_description_des2 text, then
     * opens an image-only gallery for exactly one picture, with camera entry, compression and
     * cropping. A null ratio falls back to 1, so the background pick, which passes no ratios,
     * crops 1:1.
     */
    private fun openPictureSelector(ratioX: Float? = 1f, ratioY: Float? = 1f) {
        PermissionManager.requestStoragePermission(this, getAppString(R.string.common_permission_description_des2)) {
            PictureSelector.create(requireContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.instance)
                .setCompressEngine(ImageCompressEngine())
                .setCropEngine(CropEngine(requireContext(), ratioX ?: 1f, ratioY ?: 1f))
                .isOriginalControl(false)
                .isPageStrategy(true)
                .isFastSlidingSelect(true)
                .isDisplayCamera(true)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .forResult(PictureResultListener())
        }
    }

    // Restores the photos and text already saved for this widget
    fun loadSavedPhotos() {
        // Reads the saved paths of this widget instance; either a missing widget or a missing wall
        // gives null.
        val paths = getMyWidgetById(widgetId)?.wall?.filePaths
        // Without saved paths, or when loading is off, the placeholder lists from the caller stay
        // as they are.
        if (shouldLoadPhotos && paths != null) {
            // Clearing drops the blank placeholder paths, so the restored list is exactly the
            // saved paths; photoBitmaps is not rebuilt here.
            filePaths.clear()
            photoCount = paths.size
            binding.tvPhotoNum.text = "$photoCount/$photoCount"
            if (widgetType in 5047..5051) {
                // Wall types put the empty add slot back at index 0 first. Example: 4 saved paths
                // give ["", p1, p2, p3, p4] and the counter "4/6".
                filePaths.add("")
                binding.tvPhotoNum.text = "$photoCount/$maxPhotoNum"
            }
            filePaths.addAll(paths)
            // The text is looked up by widgetType, not by widgetId, and an empty string is used
            // when nothing is stored.
            binding.etBasic.setText(getLiveDayById(widgetType)?.sub1 ?: "")
        }
    }

    /**
     * initData runs first so the quick-app tabs exist. The generic lists are then built, and
     * setupWidgetContent runs last because it overrides visibility and, for some types, replaces
     * the rvBg setup made here.
     */
    private fun setupRecyclers() {
        initData()
        binding.rvBg.layoutManager = LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.rvFontColor.layoutManager = LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.rvBorder.layoutManager = LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.rvStyle.layoutManager = LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.HORIZONTAL }

        // The same NotesBean instance is shared by the font colour handler, the notes list and the
        // note date picker; each edit changes it in place and posts it again.
        val noteBean = getNoteById(widgetType)

        // With no view model, no colour, border or style lists are attached.
        viewModel?.let { vm ->
            val bgList = if (widgetType == 25031) WidgetCatalog.getColors() else vm.bgColors
            val bgAdapter = ColorAdapter(requireContext(), 1, bgList)
            binding.rvBg.adapter = bgAdapter
            bgAdapter.setOnItemClickListener(object : ColorAdapter.ColorClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    bgAdapter.select(position)
                    // Position 0 is the pick-an-image entry, not a colour.
                    if (position == 0) {
                        backgroundPending = true
                        openPictureSelector()
                    } else {
                        EventBus.key<Int>("BackgroundColor").post(bgList[position].color)
                    }
                }
            })

            val fontAdapter = ColorAdapter(requireContext(), 2, vm.fontColors)
            binding.rvFontColor.adapter = fontAdapter
            fontAdapter.setOnItemClickListener(object : ColorAdapter.ColorClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    EventTracker2.trackEvent(requireContext(), "12001", "widget_id:$widgetType")
                    fontAdapter.select(position)
                    // Position 0 restores the default text colour of the matching draft
                    // background, or R.color.font_black when no draft matches widgetType.
                    val textColor = if (position == 0) {
                        WidgetCatalog.getDraftBackgrounds().find { widgetType == it.id }?.defaultTextColor ?: R.color.font_black
                    } else {
                        vm.fontColors[position].color
                    }
                    EventBus.key<Int>("TextColor").post(textColor)
                    // Note widgets also keep the colour on the NotesBean and post it under
                    // EDIT_NOTE_TEXT.
                    if (widgetType == 7029 || widgetType == 7031 || widgetType == 7032 || widgetType == 7033) {
                        noteBean?.let {
                            it.textColor = textColor
                            EventBus.key<NotesBean>("EDIT_NOTE_TEXT").post(it)
                        }
                    }
                }
            })

            val borderAdapter = ColorAdapter(requireContext(), 3, vm.borderColors)
            binding.rvBorder.adapter = borderAdapter
            borderAdapter.setOnItemClickListener(object : ColorAdapter.ColorClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    EventTracker2.trackEvent(requireContext(), "12003", "widget_id:$widgetType")
                    borderAdapter.select(position)
                    // Border choice is sent as the list position, not as a colour value.
                    EventBus.key<Int>("BackgroundBorder").post(position)
                }
            })

            // 25031, 10042 and 25040 each have their own style list; every other type uses
            // vm.styles25021.
            val styleList = when {
                widgetType == 25031 -> vm.styles25031
                widgetType == 10042 -> WidgetCatalog.getPhotoStyles10042()
                widgetType == 25040 -> WidgetCatalog.getFenStyles()
                else -> vm.styles25021
            }
            val styleAdapter = StyleAdapter(requireContext(), styleList, widgetType)
            binding.rvStyle.adapter = styleAdapter
            styleAdapter.setOnItemClickListener(object : StyleAdapter.StyleClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    EventTracker2.trackEvent(requireContext(), "12006", "widget_id:$widgetType")
                    // A style pick clears the background colour selection before marking the
                    // style.
                    bgAdapter.clear()
                    styleAdapter.select(position)
                    if (widgetType == 10042) {
                        // For 10042 each style preset also fills etBasic; positions 6 and above
                        // all use the seventh text. The setText call fires Basic1TextWatcher,
                        // which posts EDIT_TEXT.
                        val text = when (position) {
                            0 -> getAppString(R.string.widget_msg_style1_item2).toString()
                            1 -> getAppString(R.string.widget_msg_style2_item2).toString()
                            2 -> getAppString(R.string.widget_msg_style3_item2).toString()
                            3 -> getAppString(R.string.widget_msg_style4_item2).toString()
                            4 -> getAppString(R.string.widget_msg_style5_item2).toString()
                            5 -> getAppString(R.string.widget_msg_style6_item2).toString()
                            else -> getAppString(R.string.widget_msg_style7_item2).toString()
                        }
                        binding.etBasic.setText(text)
                    }
                    EventBus.key<Int>("BackgroundStyle").post(position)
                }
            })
        }

        // Its models are filePaths, assigned later in setupWidgetContent; a tap records the slot
        // in photoIndex and opens the picker with the crop ratio of this widget.
        binding.rvPicture.linear(RecyclerView.HORIZONTAL).setup {
            addType<String>(R.layout.item_del_picture)
            onBind {
                val path = getModel<String>()
                val image = findView<ImageView>(R.id.iv_del_picture)
                Glide.with(this@EditDynamicFragment).load(path).into(image)
                image.setOnClickNoRepeat {
                    photoIndex = modelPosition
                    openPictureSelector(ratioX, ratioY)
                }
            }
        }

        binding.rvNotes.linear().setup {
            addType<String>(R.layout.adapter_item_notes)
            onBind {
                NoteItemBinder(this@EditDynamicFragment, noteBean).invoke(this)
                // The last note row hides its dotted separator.
                if (modelPosition == adapter.itemCount - 1) {
                    itemView.findViewById<LinearLayout>(R.id.ll_dotted).visibility = View.GONE
                }
            }
        }.models = noteBean?.list

        // Clicks within 1500 ms are ignored; the picker reports back through
        // AdcodeSelectedHandler, which holds this fragment.
        binding.tvCity.setOnClickNoRepeat(1500L) {
            val dialog = CityPickerDialog(AdcodeSelectedHandler(this))
            dialog.show(childFragmentManager, "city")
        }

        setupWidgetContent(widgetType, noteBean)
    }

    /**
     * Sets the visible sections, default texts, input limits, crop ratios and photo slots for the
     * given type, then wires the text and date inputs. The branches change only views and fields;
     * nothing is posted until the user edits.
     */
    private fun setupWidgetContent(type: Int, note: NotesBean?) {
        // rvPicture's adapter; assigning filePaths as its models makes later in-place edits to the
        // list show in the slots.
        val notesAdapter = binding.rvPicture.bindingAdapter
        binding.llText.visible()
        val liveDay = getLiveDayById(type)
        // One LiveDayBean shared by both text watchers and the date picker; each change overwrites
        // its fields and posts the same instance again.
        val eventData = LiveDayBean(type, "", binding.tvDate.text.toString(), binding.etBasic.text.toString(), binding.etBasic2.text.toString())

        when (type) {
            // These types show neither text input nor text colour.
            1005, 1010, 1032 -> {
                binding.llText.gone()
                binding.llTextColor.gone()
            }
            // Pure style or background types hide the photo, text colour and text sections; only
            // 25040 shows the style list.
            1025, 10012, 10020, 10026, 25001, 25002, 25003, 25004, 25005, 25008, 25011, 25040 -> {
                if (type == 25040) {
                    binding.llStyle.visible()
                }
                binding.clPhoto.gone()
                binding.llTextColor.gone()
                binding.llText.gone()
            }
            1034, 1035 -> {
                binding.llText.visible()
                binding.tvFeel.gone()
                binding.tvName.gone()
                binding.etBasic.gone()
                binding.tvDay.gone()
                binding.tvDate.gone()
                binding.llBg.gone()
                binding.clPhoto.gone()
            }
            // Quick-app types. 2045 and 25041 use the category tabs with an item count. The rest
            // switch to an icon-size chooser and a six-column grid of app styles that replaces the
            // rvBg colour list set up earlier.
            2041, 2042, 2043, 2045, 25041 -> {
                binding.includeMulti.clMultiType.visible()
                binding.llTextColor.visible()
                binding.includeMulti.tvMultiTitle.text = "选择分类"
                binding.includeMulti.llMultiType.visible()
                binding.includeMulti.llMultiType2.gone()
                if (type == 2045 || type == 25041) {
                    binding.includeMulti.ivIconSub.visible()
                    binding.includeMulti.ivIconAdd.visible()
                    binding.includeMulti.tvIconCount.visible()
                } else {
                    styleMode = defaultStyle
                    updateStyleIcons()
                    binding.includeMulti.tvMultiTitle.text = "图标尺寸"
                    binding.includeMulti.llMultiType.gone()
                    binding.includeMulti.llMultiType2.visible()
                    binding.llTextColor.gone()
                    binding.tvBgText.gone()
                    binding.includeMulti.ivIconSub.gone()
                    binding.includeMulti.ivIconAdd.gone()
                    binding.includeMulti.tvIconCount.gone()
                    binding.includeMulti.tvSelApp.isEnabled = false
                    // The grid setup replaces the ColorAdapter attached to rvBg in setupRecyclers.
                    binding.rvBg.grid(6)
                        .divider { setDivider(10, true) }
                        .setup {
                            addType<StylesBean>(R.layout.item_layout_imageview)
                            onBind {
                                findView<ImageView>(R.id.iv_image).setImageResource(getModel<StylesBean>().image)
                            }
                        }
                        .models = WidgetCatalog.getAppStyles()
                }
                binding.llText.gone()
                binding.tvBorder.gone()
                binding.rvBorder.gone()
            }
            3004, 3009 -> {
                // A saved sub1 wins; the resource text is used only when none is stored.
                binding.etBasic.setText(liveDay?.sub1 ?: getAppString(R.string.widget_live_title).toString())
            }
            3029, 3030 -> {
                binding.etBasic.setText(liveDay?.sub1 ?: getAppString(R.string.widget_live_title1).toString())
            }
            3031, 3032, 3033 -> {
                // Unlike the other branches, a saved but empty sub1 also falls back to the app
                // name.
                val text: CharSequence = liveDay?.sub1 ?: getAppString(R.string.app_widget_name).toString()
                binding.etBasic.setText(if (text.isEmpty()) getAppString(R.string.app_widget_name) else text)
            }
            3035, 3036 -> {
                binding.etBasic2.visible()
                binding.etBasic.setText(liveDay?.sub1 ?: "兔兔")
                binding.etBasic2.setText(liveDay?.sub2 ?: "熊熊")
            }
            3040 -> {
                binding.etBasic.setText(liveDay?.sub1 ?: getAppString(R.string.moon_day_small_item0).toString())
            }
            3041 -> {
                binding.etBasic.setText(liveDay?.sub1 ?: getAppString(R.string.moon_day_medium_item1).toString())
            }
            4024 -> {
                binding.llText.gone()
                binding.clMemorialDay.gone()
                binding.clPhoto.gone()
            }
            // Photo branches size the placeholder lists to their slot count before
            // loadSavedPhotos, which needs both lists assigned, then hand the same filePaths
            // instance to the adapter.
            5017, 5027, 5032, 5036 -> {
                ratioX = 1f
                ratioY = 1f
                binding.tvPhotoNum.text = "0/3"
                photoBitmaps = mutableListOf(createBlankBitmap(), createBlankBitmap(), createBlankBitmap())
                filePaths = mutableListOf("", "", "")
                loadSavedPhotos()
                notesAdapter.models = filePaths
                binding.clPhoto.visible()
                binding.llBg.gone()
                binding.llText.gone()
                binding.llTextColor.gone()
            }
            5001, 5003, 5023, 5026, 5028, 5031, 5033, 5035, 5037, 5039, 5041, 5043 -> {
                ratioX = 1f
                ratioY = 1f
                binding.tvPhotoNum.text = "0/1"
                binding.clPhoto.visible()
                photoBitmaps = mutableListOf(createBlankBitmap())
                filePaths = mutableListOf("")
                loadSavedPhotos()
                notesAdapter.models = filePaths
                binding.llBg.gone()
                binding.llText.gone()
                binding.llTextColor.gone()
            }
            // 2:1 crop for these single-slot types.
            5002, 5029, 5042, 5044 -> {
                ratioX = 2f
                ratioY = 1f
                binding.tvPhotoNum.text = "0/1"
                photoBitmaps = mutableListOf(createBlankBitmap())
                filePaths = mutableListOf("")
                loadSavedPhotos()
                notesAdapter.models = filePaths
                binding.clPhoto.visible()
                binding.llBg.gone()
                binding.llText.gone()
                binding.llTextColor.gone()
            }
            5034, 5038, 5040 -> {
                ratioX = 1f
                ratioY = 1f
                binding.tvPhotoNum.text = "0/2"
                photoBitmaps = mutableListOf(createBlankBitmap(), createBlankBitmap())
                filePaths = mutableListOf("", "")
                loadSavedPhotos()
                notesAdapter.models = filePaths
                binding.clPhoto.visible()
                binding.llBg.gone()
                binding.llText.gone()
                binding.llTextColor.gone()
            }
            // Two slots cropped 1:1.2; 5046 also shows the text input, and etBasic is held to 6
            // characters.
            5045, 5046 -> {
                ratioX = 1f
                ratioY = 1.2f
                binding.tvPhotoNum.text = "0/2"
                photoBitmaps = mutableListOf(createBlankBitmap(), createBlankBitmap())
                filePaths = mutableListOf("", "")
                loadSavedPhotos()
                notesAdapter.models = filePaths
                binding.clPhoto.visible()
                if (type == 5046) {
                    binding.llText.visible()
                    binding.llTextColor.visible()
                } else {
                    binding.llText.gone()
                    binding.llTextColor.gone()
                }
                binding.llBg.gone()
                binding.etBasic.setText(liveDay?.sub1 ?: getAppString(R.string.widget_memorial_item5).toString())
                binding.etBasic.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(6)))
            }
            5047, 5048, 5049, 5050, 5051 -> {
                // Crop ratio by type: 5047 and 5050 crop 1:1, 5048 crops 1.3:1.8, and 5049 and
                // 5051 crop 3:2.1.
                ratioX = when (type) {
                    5047 -> 1f
                    5048 -> 1.3f
                    5050 -> 1f
                    else -> 3f
                }
                ratioY = when (type) {
                    5047 -> 1f
                    5048 -> 1.8f
                    5050 -> 1f
                    else -> 2.1f
                }
                binding.tvPhotoNum.text = "0/$maxPhotoNum"
                // Six blank bitmaps, while filePaths starts with only the empty add slot that
                // handleSelectedMedia appends after.
                photoBitmaps = mutableListOf(createBlankBitmap(), createBlankBitmap(), createBlankBitmap(), createBlankBitmap(), createBlankBitmap(), createBlankBitmap())
                filePaths = mutableListOf("")
                loadSavedPhotos()
                notesAdapter.models = filePaths
                binding.clPhoto.visible()
                binding.llBg.gone()
                binding.llText.gone()
                binding.llTextColor.gone()
            }
            1033, 6025, 6026, 6030, 6031, 6040, 6041, 6043 -> {
                // City widgets show the city picker; 6043 also hides the background section.
                if (type == 6043) {
                    binding.llBg.gone()
                }
                binding.clCity.visible()
                binding.clNote.gone()
                binding.llText.gone()
            }
            7029, 7031, 7032, 7033 -> {
                binding.clNote.visible()
                binding.clCity.gone()
                binding.llText.gone()
            }
            // Single photo with background and text colour. 10039..10042 also get a 12-character
            // text input with a preset hint, and the city picker is shown only for 10039 and
            // 10041.
            10025, 10039, 10040, 10041, 10042 -> {
                ratioX = 1f
                ratioY = 1f
                binding.tvPhotoNum.text = "0/1"
                photoBitmaps = mutableListOf(createBlankBitmap())
                filePaths = mutableListOf("")
                loadSavedPhotos()
                notesAdapter.models = filePaths
                binding.llText.gone()
                binding.clPhoto.visible()
                binding.llBg.visible()
                binding.llTextColor.visible()
                when (type) {
                    10039, 10040, 10041, 10042 -> {
                        binding.tvName.text = "文案内容"
                        binding.etBasic.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(12)))
                        binding.tvDay.gone()
                        binding.tvDate.gone()
                        binding.llText.visible()
                        when (type) {
                            10040 -> binding.clCity.gone()
                            10042 -> {
                                binding.clCity.gone()
                                binding.llStyle.visible()
                            }
                            else -> binding.clCity.visible()
                        }
                        val hint = when (type) {
                            10039 -> getAppString(R.string.widget_msg_smart_style1).toString()
                            10040 -> getAppString(R.string.widget_msg_smart_style2).toString()
                            10042 -> getAppString(R.string.widget_msg_style1_item2).toString()
                            else -> getAppString(R.string.widget_msg_smart_style3).toString()
                        }
                        binding.etBasic.setHint(hint)
                    }
                }
            }
            10029 -> {
                binding.llBg.visible()
                binding.etBasic.setText(liveDay?.sub1 ?: getAppString(R.string.taste_x_item1).toString())
            }
            25006, 25035, 25037 -> {
                binding.tvFeel.text = "点击组件切换图片"
                binding.tvFeel.visible()
                binding.clPhoto.gone()
                binding.llTextColor.gone()
                binding.llText.gone()
            }
            25007 -> {
                binding.llText.visible()
                binding.tvDay.gone()
                binding.tvDate.gone()
            }
            25012 -> {
                binding.llText.visible()
                binding.tvFeel.visible()
                binding.tvDay.gone()
                binding.tvDate.gone()
            }
            25014, 25015 -> {
                binding.tvFeel.text = "点击图片让羊羊跑起来"
                binding.llText.visible()
                binding.tvFeel.gone()
                binding.tvName.gone()
                binding.etBasic.gone()
                binding.tvDay.gone()
                binding.tvDate.gone()
                binding.llBg.gone()
                binding.clPhoto.gone()
                binding.llTextColor.gone()
            }
            25016, 25017 -> {
                binding.tvFeel.text = "点击图片让阿柴跑起来"
                binding.llText.visible()
                binding.tvFeel.gone()
                binding.tvName.gone()
                binding.etBasic.gone()
                binding.tvDay.gone()
                binding.tvDate.gone()
                binding.llBg.gone()
                binding.clPhoto.gone()
                binding.llTextColor.gone()
            }
            25021, 25031 -> {
                binding.tvFeel.visible()
                binding.llStyle.visible()
                binding.clPhoto.gone()
                binding.llTextColor.gone()
                binding.llText.gone()
            }
            25022, 25023, 25024, 25025 -> {
                binding.llText.visible()
                binding.tvFeel.gone()
                binding.tvName.gone()
                binding.etBasic.gone()
                binding.tvDay.gone()
                binding.tvDate.gone()
                binding.llBg.gone()
                binding.clPhoto.gone()
                binding.llTextColor.gone()
            }
            25032, 25033 -> {
                binding.tvFeel.text = "点击组件切换文案"
                binding.tvFeel.visible()
                binding.llTextColor.visible()
                binding.llBg.visible()
                binding.llText.gone()
            }
            else -> {
                binding.clCity.gone()
                binding.clNote.gone()
                binding.llText.gone()
                binding.llBg.visible()
                binding.llTextColor.visible()
            }
        }

        // The watchers are attached after the default setText calls above, so those defaults do
        // not post EDIT_TEXT; each later keystroke in either field does.
        binding.etBasic.addTextChangedListener(Basic1TextWatcher(eventData, this@EditDynamicFragment))
        binding.etBasic2.addTextChangedListener(Basic2TextWatcher(eventData, this@EditDynamicFragment))

        // Example: picking 2021-03-05 stores "2021.03.05" for events and displays "2021年03月05日";
        // the current text of both inputs goes out with the date.
        binding.tvDate.setOnClickNoRepeat {
            DatePickerBuilder(requireContext()) { date, _ ->
                dateText = SimpleDateFormat("yyyy.MM.dd").format(date)
                binding.tvDate.text = SimpleDateFormat("yyyy年MM月dd日").format(date)
                eventData.sub1 = binding.etBasic.text.toString()
                eventData.sub2 = binding.etBasic2.text.toString()
                eventData.date = dateText
                EventBus.key<LiveDayBean>("EDIT_TEXT").post(eventData)
            }.setOnDateChangeListener { }.setTitle("日期选择").build().show()
        }

        // The note date shows the Chinese format, while the NotesBean gets the English "d MMMM"
        // form, for example "5 March".
        binding.tvNoteDate.text = DateUtils3.getCurrentChineseDate()
        binding.tvNoteDate.setOnClickNoRepeat {
            DatePickerBuilder(requireContext()) { date, _ ->
                val dateText1 = SimpleDateFormat("yyyy年MM月dd日").format(date)
                val dateText2 = SimpleDateFormat("d MMMM", Locale.ENGLISH).format(date)
                binding.tvNoteDate.text = dateText1
                if (note != null) {
                    note.date = dateText2
                    EventBus.key<NotesBean>("EDIT_NOTE_TEXT").post(note)
                }
            }.setOnDateChangeListener { }.setTitle("日期选择").build().show()
        }
    }

    /**
     * Builds the quick-app tab state: the stored list, replaced by this widget's saved list when
     * one exists and filled from the catalog when still empty. It then wires the tab, count,
     * rename, app and style controls.
     */
    private fun initData() {
        val quickApps = getQuickApps()
        val dbWidget = getMyWidgetById(widgetId)
        dbWidget?.quick?.let {
            quickApps.clear()
            quickApps.addAll(it)
        }
        if (quickApps.isEmpty()) {
            quickApps.addAll(WidgetCatalog.getQuickApps())
        }
        // The tab count comes from the first entry, the one saveTabData writes it back to.
        itemNumber = quickApps[0].itemNumber

        if (widgetType == 2045 || widgetType == 25041) {
            // A tab tap calls switchTabs with isUserAction, which posts TAB_TYPE; this observer
            // then sets styleMode to 0, 1 or 2 and calls switchTabs again without posting, so the
            // loop ends there.
            EventBus.key<Int>("TAB_TYPE").observe(this) { index ->
                when (index) {
                    1 -> {
                        binding.clCity.gone()
                        binding.llText.gone()
                        styleMode = 0
                        switchTabs(true, false, false)
                    }
                    2 -> {
                        if (widgetType == 2045) {
                            binding.clCity.visible()
                        } else {
                            binding.clCity.gone()
                        }
                        binding.llText.gone()
                        styleMode = 1
                        switchTabs(false, true, false)
                    }
                    else -> {
                        binding.clCity.gone()
                        if (widgetType == 2045) {
                            binding.llText.visible()
                        } else {
                            binding.llText.gone()
                        }
                        binding.etBasic.setHint(getAppString(R.string.widget_memorial_day))
                        styleMode = 2
                        switchTabs(false, false, true)
                    }
                }
            }
        }

        // Entries at index 2 and beyond all write to the third tab field, so the last entry's name
        // wins.
        quickApps.forEachIndexed { index, bean ->
            when (index) {
                0 -> binding.includeMulti.edTab1.setText(bean.name)
                1 -> binding.includeMulti.edTab2.setText(bean.name)
                else -> binding.includeMulti.edTab3.setText(bean.name)
            }
        }

        if (widgetType == 2045 || widgetType == 25041) {
            // Updates the chosen-app label when an app index arrives on TAB_TYPE_STYLE; the layout
            // style buttons below post on the same key.
            EventBus.key<Int>("TAB_TYPE_STYLE").observe(this) { index ->
                selectedAppIndex = index
                binding.includeMulti.tvSelApp.text = quickApps[styleMode].filePaths[selectedAppIndex].name.toString()
            }
        }

        // Tab 1 starts selected without a post; updateTabVisibility then calls saveTabData, which
        // posts TAB_DATA and TAB_TYPE 1.
        switchTabs(true, false, false)
        updateTabVisibility(quickApps)

        binding.includeMulti.clTab1.setOnClickNoRepeat { switchTabs(true, false, false, true) }
        binding.includeMulti.clTab2.setOnClickNoRepeat { switchTabs(false, true, false, true) }
        binding.includeMulti.clTab3.setOnClickNoRepeat { switchTabs(false, false, true, true) }
        binding.includeMulti.tvIconCount.text = itemNumber.toString()
        if (itemNumber == 1) {
            binding.includeMulti.ivIconSub.setImageResource(R.mipmap.linglanpu_edit_icon_smin1)
        }
        // Minus stops at 1. Going to 1 leaves only tab 1 visible and selected; going to 2 moves a
        // selection on tab 3 over to tab 2 and hides tab 3.
        binding.includeMulti.ivIconSub.setOnClickNoRepeat {
            if (itemNumber <= 1) return@setOnClickNoRepeat
            itemNumber--
            if (itemNumber == 1) {
                binding.includeMulti.ivIconSub.setImageResource(R.mipmap.linglanpu_edit_icon_smin1)
                binding.includeMulti.clTab1.isSelected = true
                binding.includeMulti.ivIconAdd.setImageResource(R.mipmap.linglanpu_edit_icon_add)
                binding.includeMulti.clTab3.isSelected = false
                binding.includeMulti.clTab2.gone()
                binding.includeMulti.clTab3.gone()
                binding.includeMulti.tvIconCount.text = itemNumber.toString()
                saveTabData(quickApps)
            } else {
                if (binding.includeMulti.clTab3.isSelected) {
                    binding.includeMulti.clTab3.isSelected = false
                    binding.includeMulti.clTab2.isSelected = true
                }
                binding.includeMulti.ivIconAdd.setImageResource(R.mipmap.linglanpu_edit_icon_add)
                binding.includeMulti.clTab3.isSelected = false
                binding.includeMulti.clTab2.visible()
                binding.includeMulti.clTab3.gone()
                binding.includeMulti.tvIconCount.text = itemNumber.toString()
                saveTabData(quickApps)
            }
        }
        if (itemNumber == 3) {
            binding.includeMulti.ivIconAdd.setImageResource(R.mipmap.linglanpu_edit_icon_max3)
        }
        // Plus stops at 3. For example, 1 → 2 resets the minus icon and shows tab 2 through
        // updateTabVisibility, and 2 → 3 switches to the max icon.
        binding.includeMulti.ivIconAdd.setOnClickNoRepeat {
            if (itemNumber >= 3) return@setOnClickNoRepeat
            itemNumber++
            if (itemNumber == 3) {
                binding.includeMulti.ivIconAdd.setImageResource(R.mipmap.linglanpu_edit_icon_max3)
                binding.includeMulti.clTab3.visible()
            } else {
                binding.includeMulti.ivIconSub.setImageResource(R.mipmap.linglanpu_edit_icon_smin)
            }
            binding.includeMulti.tvIconCount.text = itemNumber.toString()
            updateTabVisibility(quickApps)
            saveTabData(quickApps)
        }
        // Each pencil records its slot in selectedAppIndex, opens the text dialog with the current
        // name and renames through renameTab.
        binding.includeMulti.ivEdit1.setOnClickNoRepeat {
            selectedAppIndex = 0
            loadEditText(requireActivity(), binding.includeMulti.edTab1.text.toString()) {
                renameTab(binding.includeMulti.edTab1, it, quickApps)
            }
        }
        binding.includeMulti.ivEdit2.setOnClickNoRepeat {
            selectedAppIndex = 1
            loadEditText(requireActivity(), binding.includeMulti.edTab2.text.toString()) {
                renameTab(binding.includeMulti.edTab2, it, quickApps)
            }
        }
        binding.includeMulti.ivEdit3.setOnClickNoRepeat {
            selectedAppIndex = 2
            loadEditText(requireActivity(), binding.includeMulti.edTab3.text.toString()) {
                renameTab(binding.includeMulti.edTab3, it, quickApps)
            }
        }
        // The chosen app's name, param and resId are written into
        // quickApps[styleMode].filePaths[selectedAppIndex], and the whole list is saved.
        binding.includeMulti.tvSelApp.setOnClickNoRepeat {
            loadAppDialog(requireActivity()) { appBean ->
                quickApps[styleMode].filePaths[selectedAppIndex].name = appBean.name
                quickApps[styleMode].filePaths[selectedAppIndex].packName = appBean.param
                quickApps[styleMode].filePaths[selectedAppIndex].filePath = appBean.resId
                binding.includeMulti.tvSelApp.text = quickApps[styleMode].filePaths[selectedAppIndex].name.toString()
                saveTabData(quickApps)
            }
        }
        // The three layout buttons set styleMode to -2, -1 or 1, update the icons and post the
        // same value on TAB_TYPE_STYLE.
        binding.includeMulti.clStyleH.setOnClickNoRepeat {
            styleMode = -2
            updateStyleIcons()
            EventBus.key<Int>("TAB_TYPE_STYLE").post(-2)
        }
        binding.includeMulti.clStyleV.setOnClickNoRepeat {
            styleMode = -1
            updateStyleIcons()
            EventBus.key<Int>("TAB_TYPE_STYLE").post(-1)
        }
        binding.includeMulti.clStyleSmart.setOnClickNoRepeat {
            styleMode = 1
            updateStyleIcons()
            EventBus.key<Int>("TAB_TYPE_STYLE").post(1)
        }
    }

    /**
     * Hides the keyboard and drops focus from the tab name fields, marks both the container and
     * the field of the chosen tab, and shows only that tab's pencil. It posts TAB_TYPE only when
     * isUserAction is true; null counts as false.
     */
    private fun switchTabs(first: Boolean, second: Boolean, third: Boolean, isUserAction: Boolean? = false) {
        KeyboardUtils.hideSoftInput(requireActivity())
        binding.includeMulti.edTab1.clearFocus()
        binding.includeMulti.edTab2.clearFocus()
        binding.includeMulti.edTab3.clearFocus()
        binding.includeMulti.clTab1.isSelected = first
        binding.includeMulti.edTab1.isSelected = first
        binding.includeMulti.clTab2.isSelected = second
        binding.includeMulti.edTab2.isSelected = second
        binding.includeMulti.clTab3.isSelected = third
        binding.includeMulti.edTab3.isSelected = third

        if (first) {
            binding.includeMulti.ivEdit1.visible()
            binding.includeMulti.ivEdit2.gone()
            binding.includeMulti.ivEdit3.gone()
            if (isUserAction == true) {
                EventBus.key<Int>("TAB_TYPE").post(1)
            }
        } else if (second) {
            binding.includeMulti.ivEdit1.gone()
            binding.includeMulti.ivEdit2.visible()
            binding.includeMulti.ivEdit3.gone()
            if (isUserAction == true) {
                EventBus.key<Int>("TAB_TYPE").post(2)
            }
        } else {
            binding.includeMulti.ivEdit1.gone()
            binding.includeMulti.ivEdit2.gone()
            binding.includeMulti.ivEdit3.visible()
            if (isUserAction == true) {
                EventBus.key<Int>("TAB_TYPE").post(3)
            }
        }
    }

    /**
     * Writes the tab count onto the first entry, posts the whole list, then posts tab 1 as the
     * current tab.
     */
    private fun saveTabData(quickApps: MutableList<QuickAppBean>) {
        quickApps[0].itemNumber = itemNumber
        EventBus.key<MutableList<QuickAppBean>>("TAB_DATA").post(quickApps)
        EventBus.key<Int>("TAB_TYPE").post(1)
    }

    /**
     * Count 1 shows tab 1 only, count 2 adds tab 2, and any other count shows all three; every
     * call also saves and posts the tab data.
     */
    private fun updateTabVisibility(quickApps: MutableList<QuickAppBean>) {
        when (itemNumber) {
            1 -> {
                binding.includeMulti.clTab2.gone()
                binding.includeMulti.clTab3.gone()
            }
            2 -> {
                binding.includeMulti.clTab2.visible()
                binding.includeMulti.clTab3.gone()
            }
            else -> {
                binding.includeMulti.clTab2.visible()
                binding.includeMulti.clTab3.visible()
            }
        }
        saveTabData(quickApps)
    }

    /**
     * Only -2 and -1 have their own icons; every other value, including the tab indexes 0 and 2,
     * marks the smart icon.
     */
    private fun updateStyleIcons() {
        when (styleMode) {
            -2 -> {
                binding.includeMulti.ivStyleH.isSelected = true
                binding.includeMulti.ivStyleV.isSelected = false
                binding.includeMulti.ivStyleSmart.isSelected = false
            }
            -1 -> {
                binding.includeMulti.ivStyleH.isSelected = false
                binding.includeMulti.ivStyleV.isSelected = true
                binding.includeMulti.ivStyleSmart.isSelected = false
            }
            else -> {
                binding.includeMulti.ivStyleH.isSelected = false
                binding.includeMulti.ivStyleV.isSelected = false
                binding.includeMulti.ivStyleSmart.isSelected = true
            }
        }
    }

    /**
     * Unlike saveTabData, this posts TAB_DATA only and does not reset the current tab.
     */
    private fun renameTab(button: TextView, name: String, quickApps: MutableList<QuickAppBean>) {
        button.text = name
        quickApps[styleMode].name = name
        quickApps[0].itemNumber = itemNumber
        EventBus.key<MutableList<QuickAppBean>>("TAB_DATA").post(quickApps)
    }

    /**
     * Reads both text fields and the stored date on every change and reposts the shared
     * LiveDayBean, so an edit in either field sends the full current text.
     */
    private inner class Basic1TextWatcher(private val liveDay: LiveDayBean, private val fragment: EditDynamicFragment) : TextWatcher {
        override fun afterTextChanged(strings: Editable) {
            liveDay.apply {
                sub1 = fragment.binding.etBasic.text.toString()
                sub2 = fragment.binding.etBasic2.text.toString()
                date = fragment.dateText
            }
            EventBus.key<LiveDayBean>("EDIT_TEXT").post(liveDay)
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        }
    }

    /**
     * Same behaviour as Basic1TextWatcher, attached to the second field.
     */
    private inner class Basic2TextWatcher(private val liveDay: LiveDayBean, private val fragment: EditDynamicFragment) : TextWatcher {
        override fun afterTextChanged(strings: Editable) {
            liveDay.apply {
                sub1 = fragment.binding.etBasic.text.toString()
                sub2 = fragment.binding.etBasic2.text.toString()
                date = fragment.dateText
            }
            EventBus.key<LiveDayBean>("EDIT_TEXT").post(liveDay)
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        }
    }

    /**
     * Compresses the picked images with Luban; files under 100 KB are passed through uncompressed.
     * Output files are renamed by getFileName, and each result goes back through CompressCallback.
     */
    private inner class ImageCompressEngine : CompressFileEngine {
        override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
            ImageCompressor2.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener { path -> getFileName(path) }
                .setCompressListener(CompressCallback(call))
                .launch()
        }

        /**
         * Keeps the extension from the last dot in the path, or ".jpg" when there is none. For
         * example, "/x/img.png" gives the DateUtils name with prefix "CMP_" plus ".png".
         */
        private fun getFileName(path: String): String {
            val startIndex = path.lastIndexOf(".")
            return DateUtils.getCreateFileName("CMP_") + if (startIndex != -1) path.substring(startIndex) else ".jpg"
        }
    }

    /**
     * Reports each compressed file back to the picker by its source key: the absolute output path
     * on success, or null on error.
     */
    private class CompressCallback(private val call: OnKeyValueResultCallbackListener) : CompressListener {
        override fun onStart() {
        }

        override fun onSuccess(source: String, compressFile: File) {
            call.onCallback(source, compressFile.absolutePath)
        }

        override fun onError(source: String, e: Throwable) {
            call.onCallback(source, null)
        }
    }

    /**
     * Passes each selection to handleSelectedMedia; cancelling does nothing.
     */
    private inner class PictureResultListener : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            handleSelectedMedia(result)
        }

        override fun onCancel() {
        }
    }
}
