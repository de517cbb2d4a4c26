package app.ads

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.mb.whalewidget.bean.PhotoWallBean
import com.mb.whalewidget.bean.WeatherBean
import com.mb.whalewidget.bean.WeatherWidgetBean

/**
 * The editor's preview of the device-panel widgets, whose content only the placed-widget path
 * draws: their RemoteViews, filled by WidgetViewUpdater2 from the preview's colour, photos and
 * weather, applied onto the inflated preview. The other types are left to the view binders.
 */
object WidgetRenderer {
    private val panelTypes = setOf(
        10001, 10003, 10006, 10007, 10009, 10018, 10019, 10020, 10021, 10024, 10025, 10026, 10027,
        10028, 10030, 10031, 10032, 10033, 10034
    )

    fun renderWidget(
        context: Context,
        widgetId: Int,
        view: View,
        textColor: Int,
        photos: List<String>?,
        weatherBean: WeatherBean?,
        toType: Int?,
        preLoad: Boolean?,
        typeStyle: Int?
    ) {
        if (widgetId !in panelTypes) return
        val layoutId = WidgetCatalog.getDataSources().find { it.id == widgetId }?.layoutId ?: return
        val views = RemoteViews(context.packageName, layoutId)
        WidgetViewUpdater2.updateViews(
            context, widgetId, views, textColor, null,
            photos?.let { PhotoWallBean(widgetId, it) },
            weatherBean?.let { WeatherWidgetBean(widgetId, null, it) }
        )
        views.reapply(context, view)
    }
}
