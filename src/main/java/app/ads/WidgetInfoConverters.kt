/*
 * Pairs of Room converters that turn each bean into JSON text and back through JsonUtils2. Each
 * pair must stay the exact inverse of the other, or saved widgets read back wrong.
 */
package app.ads

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.bean.NotesBean
import com.mb.whalewidget.bean.PhotoWallBean
import com.mb.whalewidget.bean.QuickAppBean

/**
 * Room stores the JSON columns of WidgetInfo (date, wall, note, quick) as JSON text; null maps to
 * null in both directions, as in WeatherWidgetConverter.
 */
class DateConverter {
  @TypeConverter
  fun toDate(value: String?): LiveDayBean? = value?.let { JsonUtils2.fromJson(it, LiveDayBean::class.java) }

  @TypeConverter
  fun fromDate(bean: LiveDayBean?): String? = bean?.let { JsonUtils2.toJson(it) }
}

class WallConverter {
  @TypeConverter
  fun toWall(value: String?): PhotoWallBean? = value?.let { JsonUtils2.fromJson(it, PhotoWallBean::class.java) }

  @TypeConverter
  fun fromWall(bean: PhotoWallBean?): String? = bean?.let { JsonUtils2.toJson(it) }
}

class NoteConverter {
  @TypeConverter
  fun toNote(value: String?): NotesBean? = value?.let { JsonUtils2.fromJson(it, NotesBean::class.java) }

  @TypeConverter
  fun fromNote(bean: NotesBean?): String? = bean?.let { JsonUtils2.toJson(it) }
}

/**
 * The list converter passes a TypeToken carrying the element type. With a plain class, the
 * elements would not come back as QuickAppBean objects.
 */
class QuickConverter {
  @TypeConverter
  fun toQuick(value: String?): List<QuickAppBean>? =
    value?.let { JsonUtils2.fromJson<List<QuickAppBean>>(it, object : TypeToken<List<QuickAppBean>>() {}.type) }

  @TypeConverter
  fun fromQuick(list: List<QuickAppBean>?): String? = list?.let { JsonUtils2.toJson(it) }
}
