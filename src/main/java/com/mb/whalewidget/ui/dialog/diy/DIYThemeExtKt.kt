/*
 * Builds the sheets and pop-ups of the DIY theme editor on LDialog. Each function sets a layout,
 * size and gravity, wires the views in convertView, and passes the user's choice back through a
 * callback or listener, usually dismissing right after. Two top-level lists, selectedIcons and
 * allIcons, hold icon rows that outlive a single dialog: showIconDialog and showIconEditDialog
 * refill allIcons from their argument, and showIconsDialog refills selectedIcons, so each of these
 * replaces what the previous one left. The icon dialogs chain into loadAppDialog in multi-choice
 * mode (type -1) and add its result as new rows with an empty picture path, which their confirm
 * buttons then refuse. openPictureSelect opens the gallery only from inside the storage permission
 * request, and showTabIconDialog fills its pager pages after an asynchronous server call returns.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.mb.whalewidget.R
import com.mb.whalewidget.adapter.diy.DiyIconsAdapter
import com.mb.whalewidget.bean.AppInfo
import com.mb.whalewidget.bean.DIYThemeBean
import com.mb.whalewidget.bean.DIYPictureBean
import com.mb.whalewidget.bean.DiyThemeIconBean
import com.mb.whalewidget.bean.WallpaperListBean
import com.mb.whalewidget.dao.getLocalApps
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ext.startMemPayActivityByType
import com.mb.whalewidget.net.WhaleApiServer
import com.mb.whalewidget.ui.activity.MeActivity
import com.mb.whalewidget.ui.fragment.diy.DIYIconFragment
import com.mb.whalewidget.utils.PermissionManager
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine

import java.io.File
import kotlin.jvm.internal.Ref

import app.ads.CropEngine
import app.ads.CropHelper
import app.ads.DeviceInfoUtils
import app.ads.DiyIconAdapter
import app.ads.DiyIconListener
import top.limuyang2.ldialog.base.ViewHolder
import app.ads.EventTracker2
import app.ads.GlideImageEngine
import app.ads.IconSelectListener
import app.ads.JsonUtils2
import app.ads.ImageCompressEngine
import app.ads.IdGenerator
import app.ads.LoadResultListener
import app.ads.TabPagerAdapterFactory
import app.ads.hide
import app.ads.onClick
import app.ads.setClickNoRepeat
import app.ads.show

import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener

/**
 * Lists local apps. Type 1 returns the tapped app at once and closes; any other type checks
 * several apps and returns them on confirm.
 */
@SuppressLint("MissingInflatedId", "NotifyDataSetChanged")
fun loadAppDialog(act: FragmentActivity, type: Int, block: (List<AppInfo>) -> Unit) {
    // The same list goes to the row setup and to the confirm button, so whatever the rows put in
    // it is exactly what block receives on confirm.
    val selectedApps = mutableListOf<AppInfo>()
    selectedApps.clear()
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_diy_apps)
        .setWidthScale(1F)
        .setHeightScale(0.65F)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.drawable.shape_ridius_white_top_20)
        .setViewHandlerListener(object : ViewHandlerListener() {
            override fun convertView(dialogHolder: ViewHolder, dialogFragment: BaseLDialog<*>) {
                val etSearch = dialogHolder.getView<EditText>(R.id.edit_name)
                val rvLocal = dialogHolder.getView<RecyclerView>(R.id.rv_local_apps)
                val tvSure = dialogHolder.getView<TextView>(R.id.tv_sure)
                // Each edit reloads the full installed list and keeps names that contain the key,
                // ignoring case. An empty key keeps every app, and a null name is matched as the
                // text "null".
                etSearch.doAfterTextChanged { text ->
                    val key = text?.toString().orEmpty()
                    rvLocal.models = getLocalApps().filter { "${it.name}".contains(key, true) }
                }
                // 仅多选（type != 1）时显示确定按钮
                if (type != 1) {
                    tvSure.show()
                } else {
                    tvSure.hide()
                }

                // In type 1 this button is hidden, so in practice this path runs only in
                // multi-choice mode. It hands over the list even when nothing is checked.
                tvSure.setClickNoRepeat {
                    block(selectedApps)
                    dialogFragment.dismiss()
                }

                // The list starts with every local app, unfiltered; the search watcher later
                // replaces models with the filtered result.
                rvLocal.linear().divider {
                    setDivider(1, true)
                }.setup(AppListSetup(type, act, selectedApps, block, dialogFragment)).models = getLocalApps()
            }
        }).show()
}

@SuppressLint("MissingInflatedId")
fun showThemeEditDialog(
    act: FragmentActivity,
    bean: DIYThemeBean,
    block: (DIYThemeBean) -> Unit
) {
    // A null name or package becomes the text "null". Both values change with each pick (the
    // rows write through these holders) and are read when confirming.
    val name = Ref.ObjectRef<String>().apply { element = "${bean.name}" }
    val packageName = Ref.ObjectRef<String>().apply { element = "${bean.packageName}" }
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_diy_apps)
        .setWidthScale(1F)
        .setHeightScale(0.5F)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.drawable.shape_ridius_white_top_20)
        .setViewHandlerListener(object : ViewHandlerListener() {
            override fun convertView(dialogHolder: ViewHolder, dialogFragment: BaseLDialog<*>) {
                val etSearch = dialogHolder.getView<EditText>(R.id.edit_name)
                val rvLocal = dialogHolder.getView<RecyclerView>(R.id.rv_local_apps)

                // This prefill runs before the text watcher below is attached, so it does not
                // filter; the list still starts with all apps.
                etSearch.setText(name.element)

                etSearch.doAfterTextChanged { text ->
                    val key = text?.toString().orEmpty()
                    rvLocal.models = getLocalApps().filter { "${it.name}".contains(key, true) }
                }

                rvLocal.linear().divider {
                    setDivider(1, true)
                }.setup(AppDialogSetup(act, name, packageName, etSearch)).models = getLocalApps()

                // The new bean keeps id, path, type and both spans from the original and takes the
                // last name and package held in the holders, with true as its final argument.
                dialogHolder.onClick(R.id.iv_sure) {
                    block(
                        DIYThemeBean(
                            bean.id,
                            bean.path,
                            name.element,
                            packageName.element,
                            bean.type,
                            bean.columnSpan,
                            bean.rowSpan, true
                        )
                    )
                    dialogFragment.dismiss()
                }
            }
        }).show()
}

fun showTabIconDialog(
    act: FragmentActivity,
    type: Int,
    selectIndex: Int? = 0,
    listener: LoadResultListener
) {
    // These hold the last pick reported by any page's IconSelectListener. If nothing was picked,
    // they stay "" and 0 until confirm.
    var loadPath = ""
    var loadType = 0
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_diy_tab_icon)
        .setWidthScale(1F)
        .setHeightScale(0.65F)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.drawable.shape_ridius_white_18)
        .setViewHandlerListener(object : ViewHandlerListener() {
            @SuppressLint("InflateParams")
            override fun convertView(dialogHolder: ViewHolder, dialogFragment: BaseLDialog<*>) {
                val list: MutableList<Fragment> = mutableListOf()
                val title: MutableList<String> = mutableListOf()
                val tabLayout = dialogHolder.getView<TabLayout>(R.id.tab)
                val viewpager = dialogHolder.getView<ViewPager>(R.id.viewpager)

                // The page and title lists are still empty here. The adapter reads them by
                // reference, so the notify after the response is what makes the four pages appear.
                val fragmentAdapter = TabPagerAdapterFactory.create(dialogFragment, list, title)

                viewpager.adapter = fragmentAdapter
                tabLayout.setupWithViewPager(viewpager)
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

                WhaleApiServer.diyWidgetPictures(mapOf("type" to type))
                    .g {
                    }.i { source ->
                        val pictures = source?.data.orEmpty().flatMap { it.list }
                        // Four pages, one for each picType "0" to "3". Each page gets only the
                        // pictures from all response groups that have that picType, with equal
                        // beans removed by distinct, passed as JSON.
                        for (picType in listOf("0", "1", "2", "3")) {
                            list.add(
                                DIYIconFragment.newInstance(
                                    type,
                                    selectIndex ?: 0,
                                    JsonUtils2.toJson(DIYPictureBean(list = pictures.filter { it.picType == picType }.distinct())),
                                    IconSelectListener { kind, path ->
                                        loadPath = path
                                        loadType = kind
                                    }
                                )
                            )
                        }
                        // Titles are added in the same order as the pages, so tab index i labels
                        // page i.
                        title.add("官方")
                        title.add("头像")
                        title.add("微信")
                        title.add("QQ")

                        // Both lists are filled before this notify, so the tab count and page
                        // count match when the pager rebuilds.
                        fragmentAdapter.notifyDataSetChanged()
                    }.e {
                        // Shows the error's message; a null message shows as the text "null".
                        ToastUtils.showShort("${it.message}")
                    }

                dialogHolder.onClick(R.id.iv_sure) {
                    // Outside type 1, or when a page reported kind -1, the result is always -1
                    // with the picked path.
                    if (type != 1 || loadType == -1) {
                        loadType = -1
                        listener.onResult(-1, loadPath)
                    } else {
                        // In type 1 the page's kind is replaced by a size taken from the open tab:
                        // 0→2, 1→4, 2→5, any other→0. For example, a pick on tab 1 sends
                        // onResult(4, path). These are the same numbers showWidgetSizeDialog
                        // passes for small, medium and large.
                        loadType = when (tabLayout.selectedTabPosition) {
                            0 -> 2
                            1 -> 4
                            2 -> 5
                            else -> 0
                        }

                        listener.onResult(loadType, loadPath)
                    }
                    dialogFragment.dismiss()
                }
            }
        })
        .show()
}

fun showIconDialog(
    act: FragmentActivity,
    type: Int,
    mIcon: List<DiyThemeIconBean>,
    block: (List<DiyThemeIconBean>) -> Unit
) {
    // The shared list is reset to the caller's icons before the adapter is built on it.
    allIcons.clear()
    allIcons.addAll(mIcon)
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_diy_icon)
        .setWidthScale(1F)
        .setHeightScale(1F)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.drawable.shape_ridius_white_top_20)
        .setViewHandlerListener(object : ViewHandlerListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun convertView(dialogHolder: ViewHolder, dialogFragment: BaseLDialog<*>) {

                val rvIcon = dialogHolder.getView<RecyclerView>(R.id.rv_icon)

                rvIcon.layoutManager = LinearLayoutManager(act)

                // Confirm reads the rows back from adapter.data, not from allIcons directly.
                val adapter = DiyIconsAdapter(act, allIcons)

                rvIcon.adapter = adapter

                dialogHolder.onClick(R.id.tv_cancel) {
                    dialogFragment.dismiss()
                }

                dialogHolder.onClick(R.id.tv_sure) {
                    KeyboardUtils.hideSoftInput(act)

                    val list = adapter.data
                    // Confirm is refused while any row's package has no installed icon or its
                    // picture path is null or empty. The sheet stays open and shows a toast.
                    if (list.find { DeviceInfoUtils.getAppIcon(it.packName) == null || it.picPath.isNullOrEmpty() } != null) {
                        ToastUtils.showShort("还有应用未完成设置")
                        return@onClick
                    }

                    block(list)
                    dialogFragment.dismiss()
                }

                dialogHolder.onClick(R.id.iv_add) {
                    KeyboardUtils.hideSoftInput(act)
                    val list = mutableListOf<DiyThemeIconBean>()
                    // Each tap starts with fresh lists. Rows made from the chosen apps get a new
                    // id from IdGenerator and an empty picPath, so confirm rejects them until a
                    // picture is set.
                    val diyThemeIcons = mutableListOf<DiyThemeIconBean>()
                    // Type -1 opens the app list in multi-choice mode; the checked apps come back
                    // together on confirm.
                    loadAppDialog(act, -1) { localApps ->
                        localApps.forEach { item ->
                            val bean = DiyThemeIconBean(
                                id = IdGenerator.nextId(),
                                name = item.name,
                                packName = item.packageName,
                                picPath = "",
                                false
                            )
                            diyThemeIcons.add(bean)
                        }
                        list.addAll(diyThemeIcons)
                        adapter.setData(list)

                        // Scrolls to the last row so the newly added apps come into view.
                        rvIcon.smoothScrollToPosition(adapter.data.size - 1)
                    }
                }

            }
        })
        .show()
}

fun showIconEditDialog(
    act: FragmentActivity,
    selectedId: Int,
    mIcon: List<DiyThemeIconBean>,
    block: (List<DiyThemeIconBean>) -> Unit
) {
    allIcons.clear()
    allIcons.addAll(mIcon)
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_diy_icon)
        .setWidthScale(1F)
        .setHeightScale(1F)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.drawable.shape_ridius_white_top_20)
        .setViewHandlerListener(object : ViewHandlerListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun convertView(dialogHolder: ViewHolder, dialogFragment: BaseLDialog<*>) {

                val rvIcon = dialogHolder.getView<RecyclerView>(R.id.rv_icon)

                // Each row shows the chosen picture when picPath is set, and otherwise the
                // installed app's own icon for its package.
                rvIcon.linear().setup {
                    addType<DiyThemeIconBean>(R.layout.layout_diy_icon_item)

                    onBind {
                        val item = getModel<DiyThemeIconBean>()
                        if (!item.picPath.isNullOrEmpty()) {
                            Glide.with(act).load(item.picPath).into(findView<ImageView>(R.id.iv_icon))
                        } else {
                            findView<ImageView>(R.id.iv_icon).setImageDrawable(DeviceInfoUtils.getAppIcon(item.packName))
                        }
                        findView<TextView>(R.id.item_text).text = item.name
                    }
                }.models = allIcons

                // A selectedId of -1 means no scroll. If no row has the id, firstOrNull gives null
                // and indexOf(null) returns -1.
                if (selectedId != -1) {
                    val index = allIcons.indexOf(allIcons.firstOrNull { it.id == selectedId })
                    rvIcon.smoothScrollToPosition(index)
                }

                dialogHolder.onClick(R.id.tv_cancel) {
                    dialogFragment.dismiss()
                }

                dialogHolder.onClick(R.id.tv_sure) {
                    KeyboardUtils.hideSoftInput(act)

                    // The models are allIcons, assigned above, so this cast reads back the shared
                    // list with any rows added since.
                    val list = rvIcon.models as MutableList<DiyThemeIconBean>

                    // Same rule as showIconDialog: every row needs an installed app icon and a
                    // non-empty picPath before block is called.
                    if (list.find { DeviceInfoUtils.getAppIcon(it.packName) == null || it.picPath.isNullOrEmpty() } != null) {
                        ToastUtils.showShort("还有应用未完成设置")
                        return@onClick
                    }

                    block(list)
                    dialogFragment.dismiss()
                }

                dialogHolder.onClick(R.id.iv_add) {
                    KeyboardUtils.hideSoftInput(act)

                    val list = rvIcon.models as MutableList<DiyThemeIconBean>

                    val diyThemeIcons = mutableListOf<DiyThemeIconBean>()
                    // Chosen apps are appended to the shared allIcons, and the models are
                    // reassigned to it. A full notify follows, because the list object itself may
                    // be unchanged.
                    loadAppDialog(act, -1) { localApps ->
                        localApps.forEach { item ->
                            diyThemeIcons.add(
                                DiyThemeIconBean(
                                    id = IdGenerator.nextId(),
                                    name = item.name,
                                    packName = item.packageName,
                                    picPath = "",
                                    false
                                )
                            )
                        }

                        allIcons.addAll(diyThemeIcons)

                        rvIcon.models = allIcons
                        rvIcon.bindingAdapter.notifyDataSetChanged()
                    }
                }
            }

        }).show()
}

/**
 * 自定义Tab桌面图标
 */
fun showIconsDialog(act: FragmentActivity, mIcons: List<DiyThemeIconBean>, listener: DiyIconListener) {
    // The shared list is refilled from the caller's icons each time this sheet opens.
    selectedIcons.clear()
    selectedIcons.addAll(mIcons)

    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_diy_icons)
        .setWidthScale(1F)
        .setHeightScale(0.25F)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.drawable.shape_ridius_white_top_20)
        .setViewHandlerListener(object : ViewHandlerListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun convertView(dialogHolder: ViewHolder, dialogFragment: BaseLDialog<*>) {

                val rvIcon = dialogHolder.getView<RecyclerView>(R.id.rv_icon)
                val tvNumber = dialogHolder.getView<TextView>(R.id.tv_number)

                // The count is set before the placeholder is inserted, so it counts only real
                // icons. With three icons it reads "已选：3" while the row shows four cells.
                tvNumber.text = "已选：${selectedIcons.size}"

                rvIcon.layoutManager = LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false)

                // The placeholder has id -1 and empty fields. It stays at index 0 of the shared
                // selectedIcons, so any code that reads that list after this sees it first.
                selectedIcons.add(
                    0, DiyThemeIconBean(
                        id = -1,
                        name = "", packName = "", picPath = "", isChecked = false
                    )
                )

                val adapter = DiyIconAdapter(act, selectedIcons)

                rvIcon.adapter = adapter

                // Add, replace and delete go through the adapter's listener (IconSelectCallback).
                adapter.setItemListener(IconSelectCallback(act, adapter, listener, rvIcon, tvNumber))
            }
        }).show()
}

@SuppressLint("NotifyDataSetChanged")
fun showInstallDialog(act: FragmentActivity, block: (Int) -> Unit) {
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_diy_install)
        .setWidthScale(1F)
        .setHeightScale(0.5F)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.drawable.shape_ridius_white_top_20)
        .setViewHandlerListener(object : ViewHandlerListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun convertView(dialogHolder: ViewHolder, dialogFragment: BaseLDialog<*>) {
                dialogHolder.getView<TextView>(R.id.tv_sub_set).apply {
                    // Assigning flags replaces every other paint flag, antialiasing included, so
                    // antialiasing is turned back on next.
                    paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    paint.isAntiAlias = true
                    // Calls block(0) and leaves the sheet open; only the two install buttons below
                    // dismiss.
                    setClickNoRepeat {
                        block(0)
                    }
                }

                dialogHolder.onClick(R.id.tv_install_icon) {
                    // Records the install event before block(1), so the event is tracked even if
                    // block throws.
                    EventTracker2.trackEventMap(
                        act,
                        "10037",
                        mutableMapOf("type" to "DIY主题图标安装")
                    )
                    block(1)
                    dialogFragment.dismiss()
                }

                dialogHolder.onClick(R.id.tv_install_widget) {
                    // Opens MeActivity and never calls block.
                    MeActivity.startActivity(act)
                    dialogFragment.dismiss()
                }
            }

        }).show()
}

/**
 * DIY 海报弹窗
 */
fun showPosterDialog(act: FragmentActivity, styles: List<WallpaperListBean.Anyz>) {
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_diy_posters)
        .setWidthScale(1F)
        .setHeightScale(0.4F)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.drawable.shape_ridius_white_top_20)
        .setViewHandlerListener(object : ViewHandlerListener() {
            override fun convertView(dialogHolder: ViewHolder, dialogFragment: BaseLDialog<*>) {
                // A stencil opens the photo picking for it (PosterListSetup).
                dialogHolder.getView<RecyclerView>(R.id.rv_style).linear(RecyclerView.HORIZONTAL)
                    .setup(PosterListSetup(act, dialogFragment)).models = styles
            }
        }).show()
}

fun showBackDialog(act: FragmentActivity, block: (Boolean) -> Unit) {
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_diy_back)
        .setWidthScale(0.8F)
        .setHeightScale(0.2F)
        .setGravity(Gravity.CENTER)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.drawable.shape_ridius_white_18)
        .setViewHandlerListener(object : ViewHandlerListener() {
            override fun convertView(dialogHolder: ViewHolder, dialogFragment: BaseLDialog<*>) {

                dialogHolder.onClick(R.id.tv_cancel) {
                    dialogFragment.dismiss()
                }

                dialogHolder.onClick(R.id.tv_sure) {
                    // block is only ever called with true; cancel and tapping outside dismiss
                    // without calling it.
                    block(true)
                    dialogFragment.dismiss()
                }
            }

        }).show()

}

fun showVipDialog(act: FragmentActivity) {
    // Two fixed preview images, shown as a two-column grid above the pay button.
    val previews = listOf(
        "http://files.wallpaper.example/small/wallpaper/1006360521/wallpaper/DIY%E5%A3%81%E7%BA%B8/35889/10.png",
        "http://files.wallpaper.example/small/wallpaper/1006360521/wallpaper/DIY%E5%A3%81%E7%BA%B8/35893/5.png"
    )
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_diy_vip)
        .setWidthScale(1F)
        .setHeightScale(0.6F)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.drawable.shape_ridius_white_top_20)
        .setViewHandlerListener(object : ViewHandlerListener() {

            override fun convertView(dialogHolder: ViewHolder, dialogFragment: BaseLDialog<*>) {
                dialogHolder.getView<RecyclerView>(R.id.rv_preview).grid(2).divider {
                    setDivider(10, true)
                }.setup {
                    addType<String>(R.layout.layout_diy_vip_preview)

                    onBind {
                        Glide.with(act)
                            .load(getModel<String>())
                            .into(findView<ImageView>(R.id.iv_preview))
                    }

                }.models = previews

                dialogHolder.onClick(R.id.tv_complete) {
                    // Opens the membership pay screen with "DIY主题保存" as its source label, then
                    // closes the sheet.
                    startMemPayActivityByType(act, "DIY主题保存")
                    dialogFragment.dismiss()
                }
            }
        })
        .show()
}


fun showWidgetSizeDialog(act: FragmentActivity, block: (Int) -> Unit) {
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_diy_widget)
        .setWidthScale(1F)
        .setHeightScale(0.15F)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.drawable.shape_ridius_white_top_20)
        .setViewHandlerListener(object : ViewHandlerListener() {

            override fun convertView(dialogHolder: ViewHolder, dialogFragment: BaseLDialog<*>) {
                // Each size button passes 2, 4 or 5 to block and leaves the sheet open; it closes
                // only by tapping outside or through the caller.
                dialogHolder.onClick(R.id.tv_small) {
                    block(2)
                }
                dialogHolder.onClick(R.id.tv_medium) {
                    block(4)
                }
                dialogHolder.onClick(R.id.tv_large) {
                    block(5)
                }
            }
        }).show()
}

fun openPictureSelect(
    context: FragmentActivity,
    maxNum: Int,
    ratioX: Float? = 1F,
    ratioY: Float? = 1F,
    listener: OnResultCallbackListener<LocalMedia>
) {
    // Returns silently when the activity is finishing or destroyed, so the listener is never
    // called in that case.
    if (context.isDestroyed || context.isFinishing) return
    PermissionManager.requestStoragePermission(
        context,
        getAppString(R.string.common_permission_description_des3)
    ) {
        // The picker is built only inside the block passed to the permission request. The crop
        // ratio goes to CropEngine as given, including null.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.instance)
            .setCompressEngine(ImageCompressEngine())
            .setCropEngine(CropEngine(context, ratioX, ratioY))
            .isOriginalControl(false)
            .isPageStrategy(true)
            .isFastSlidingSelect(true)
            .isDisplayCamera(true)
            .setMaxSelectNum(maxNum)
            .setMinSelectNum(1)
            .setImageSpanCount(3)
            .forResult(listener)
    }
}

fun showTestDialog(act: FragmentActivity) {
    LDialog.init(act.supportFragmentManager)
        .setLayoutRes(R.layout.layout_diy_apps)
        .setWidthScale(1F)
        .setHeightScale(0.5F)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.drawable.shape_ridius_white_top_20)
        .setViewHandlerListener(object : ViewHandlerListener() {
            override fun convertView(dialogHolder: ViewHolder, dialogFragment: BaseLDialog<*>) {
                var inputUri: Uri?
                val imagePathString = "https://picx.zhimg.com/v2-8b90742ecd936087fd1e68af650e3b97_b.jpg"
                // Content and http(s) strings are parsed directly as a Uri; any other string is
                // treated as a local file path.
                if (PictureMimeType.isContent(imagePathString) || PictureMimeType.isHasHttp(
                        imagePathString
                    )
                ) {
                    inputUri = Uri.parse(imagePathString)
                } else {
                    inputUri =
                        Uri.fromFile(
                            File(imagePathString)
                        )
                }

                // The crop output goes to the crop cache folder under a time-based name that
                // starts with CROP_ and ends with .jpg.
                val destinationUri = Uri.fromFile(
                    File(
                        CropHelper.cacheDirectory(act),
                        DateUtils.getCreateFileName("CROP_") + ".jpg"
                    )
                )

                // Options are built for a 1:1 crop ratio.
                val options = CropHelper.buildOptions(
                    act, 1F, 1F
                )

                val dataCropSource = arrayListOf<String>().apply {
                    add("https://picx.zhimg.com/v2-8b90742ecd936087fd1e68af650e3b97_b.jpg")
                }

                LogUtils.dTag(
                    "way",
                    "inputUri = ${inputUri} destinationUri = ${destinationUri} dataCropSource = ${dataCropSource}"
                )
                val uCrop = UCrop.of(inputUri, destinationUri, dataCropSource)
                uCrop.withOptions(options)
                // The first overload loads a URL straight into a view. The second decodes a bitmap
                // no larger than maxWidth by maxHeight and hands it to the crop screen's callback.
                // Clearing needs no work, because the bitmap is not kept here.
                uCrop.setImageEngine(object : UCropImageEngine {
                    override fun loadImage(context: Context, url: String, imageView: ImageView) {
                        Glide.with(context).load(url).into(imageView)
                    }

                    override fun loadImage(
                        context: Context,
                        url: Uri,
                        maxWidth: Int,
                        maxHeight: Int,
                        call: UCropImageEngine.OnCallbackListener<Bitmap>
                    ) {
                        Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .override(maxWidth, maxHeight)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    call.onCall(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }
                })
                // Starts the crop screen from act, so any result goes back to that activity, not
                // to this dialog.
                uCrop.start(act)
            }
        }).show()
}

/**
 * Shared icon rows for showIconsDialog, living at top level so they outlive the sheet. The sheet
 * refills the list on open and adds a placeholder at index 0.
 */
val selectedIcons = mutableListOf<DiyThemeIconBean>()

/**
 * Shared rows for showIconDialog and showIconEditDialog. Both refill the list on open, and the
 * edit dialog appends new apps to it.
 */
val allIcons = mutableListOf<DiyThemeIconBean>()
