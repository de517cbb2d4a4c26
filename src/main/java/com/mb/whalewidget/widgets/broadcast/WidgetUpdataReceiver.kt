/*
 * Handles tab-click broadcasts for home-screen widgets. It reads the target widget id and the
 * clicked index from the intent. On an IO coroutine it finds the stored widget record with that
 * id, saves the tab choice for the three type ids that keep one, and asks WidgetHelper to redraw
 * that widget with the new index.
 */
package com.mb.whalewidget.widgets.broadcast

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ads.WidgetHelper
import com.mb.whalewidget.dao.getAppWidgets
import com.mb.whalewidget.dao.setQuickTab
import com.mb.whalewidget.dao.setQuickTab25041
import com.mb.whalewidget.dao.setWeatherTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WidgetUpdataReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,AppWidgetManager.INVALID_APPWIDGET_ID)
        // Without a valid widget id there is nothing to match against the stored records, so the
        // broadcast is dropped.
        if(widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) return
        when(intent.action){
            "ACTION_CLICK_UPDATE"->{
                // If the extra is absent, the index falls back to 1.
                val clickIndex =  intent.getIntExtra("CLICK_INDEX",1)
                // A new scope is made for each broadcast, so onReceive returns at once while the
                // record lookup and redraw run on the IO dispatcher.
                CoroutineScope(Dispatchers.IO).launch{
                    getAppWidgets().forEach{
                        if(widgetId == it.appWidgetId){
                            // remember the selected tab for widgets that have tabs
                            when(it.myWidgetId){
                                2045 ->setQuickTab(clickIndex)
                                6043 ->setWeatherTab(clickIndex)
                                25041 ->setQuickTab25041(clickIndex)
                            }
                            // The redraw runs for every matching record, including type ids that
                            // have no saved tab.
                            WidgetHelper.instance.updateWidget(context,it.appWidgetId,it.insertWidgetId,it.myWidgetId,it.itemType,clickIndex,it.layout)
                        }
                    }

                }

            }
        }
    }

}
