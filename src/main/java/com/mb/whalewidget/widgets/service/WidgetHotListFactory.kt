/*
 * Supplies the rows for a widget's collection view. On creation, loadItems fills items from the
 * note saved under the widget's type id, or from built-in default strings when there is no note.
 * getViewAt then builds one RemoteViews row per string, choosing the layout and decoration by that
 * type id. onDataSetChanged leaves items unchanged, so the rows keep whatever loadItems last put
 * there.
 */
package com.mb.whalewidget.widgets.service

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.getNoteById
import com.mb.whalewidget.ext.getAppColor

class WidgetHotListFactory(context: Context, intent:Intent) : RemoteViewsService.RemoteViewsFactory {
    private val mContext by lazy{
        context
    }
    private val mWidgetId by lazy{
        // A missing extra gives 0, which takes the else branches in getViewAt and loadItems.
        intent.getIntExtra("myWidgetId", 0)
    }
    private val textColor by lazy{
        // 0 means no override; any other value is passed to getAppColor and applied to the row
        // title.
        intent.getIntExtra("textColor", 0)
    }

    /**
     * Holds the row texts in display order; position n in the view reads items[n].
     */
    val items = mutableListOf<String>()

    override fun onCreate() {
        loadItems()
    }

    override fun onDataSetChanged() {

    }

    override fun onDestroy() {
        items.clear()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        val data = items[position]
        return when(mWidgetId){
            7031,7029 -> {
                val rv = RemoteViews(mContext.packageName, R.layout.adapter_item_device)
                if(textColor != 0) {
                    rv.setTextColor(R.id.tv_title, getAppColor(textColor))
                }
                // The first two rows get their own line images, and every later row reuses the
                // third. For example, with four items, rows 2 and 3 both get line3.
                rv.setImageViewResource(R.id.iv_line,when(position){
                    0->R.mipmap.icon_widget_7029_line1
                    1->R.mipmap.icon_widget_7029_line2
                    else->R.mipmap.icon_widget_7029_line3
                })
                rv.setTextViewText(R.id.tv_title,data)
                rv
            }
            7032,7033 -> {
                val rv = RemoteViews(mContext.packageName, R.layout.adapter_item_device_7032)
                if(textColor != 0) {
                    rv.setTextColor(R.id.tv_title, getAppColor(textColor))
                }
                rv.setTextViewText(R.id.tv_title,data)
                rv
            }
            else ->{
                 // For other type ids, the row is the plain device layout with no text or colour
                 // set from data.
                 RemoteViews(mContext.packageName, R.layout.adapter_item_device)
            }
        }
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    /**
     * The type id is fixed for each factory instance, so one instance only ever returns one
     * layout.
     */
    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, which stay stable because items only changes in loadItems and
        // onDestroy.
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    fun loadItems() {
        items.clear()
        // The note is looked up by the widget's type id, so every widget of the same type shows
        // the same saved list.
        val appWidget = getNoteById(mWidgetId)
        if(appWidget != null){
            items.addAll(appWidget.list)
        }else{
            // default entries when no note is saved for this widget
            val newItems = mutableListOf<String>()
            // 7031 gets four entries, 7029 the first three of those, 7032 its own four, and all
            // other ids, including 7033, four longer variants.
            when(mWidgetId){
                7031->{
                    newItems.add("早睡早起")
                    newItems.add("多喝热水")
                    newItems.add("保证开心")
                    newItems.add("期待惊喜")
                }
                7029->{
                    newItems.add("早睡早起")
                    newItems.add("多喝热水")
                    newItems.add("保证开心")
                }
                7032->{
                    newItems.add("七点起床刷牙")
                    newItems.add("和花栗鼠吃早餐")
                    newItems.add("去草莓园摘草莓")
                    newItems.add("做草莓芝士蛋糕")
                }
                else->{
                    newItems.add("七点起床刷牙")
                    newItems.add("和花栗鼠吃早餐，吐司和牛奶")
                    newItems.add("去草莓园摘草莓")
                    newItems.add("做草莓芝士蛋糕和草莓果酱")
                }
            }
            items.addAll(newItems)
        }

    }
}
