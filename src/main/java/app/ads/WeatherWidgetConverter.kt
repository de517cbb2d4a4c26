/*
 * Lets Room store a WeatherWidgetBean as a JSON string column, mapping null to null in both
 * directions.
 */
package app.ads

import androidx.room.TypeConverter
import com.mb.whalewidget.bean.WeatherWidgetBean

class WeatherWidgetConverter {
  @TypeConverter
  fun toWeatherWidgetBean(value: String?): WeatherWidgetBean? =
    value?.let { JsonUtils2.fromJson(it, WeatherWidgetBean::class.java) }

  @TypeConverter
  fun fromWeatherWidgetBean(bean: WeatherWidgetBean?): String? = bean?.let { JsonUtils2.toJson(it) }
}
