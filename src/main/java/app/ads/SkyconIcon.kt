package app.ads

import com.mb.whalewidget.R

/** Text, icon and style group of a weather phenomenon code (skycon, e.g. "LIGHT_RAIN"), and the wind direction text. */
object SkyconIcon {

    fun getSkyconText(skycon: String?): String = when (skycon) {
        "CLEAR_DAY", "CLEAR_NIGHT" -> "晴"
        "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> "多云"
        "CLOUDY" -> "阴"
        "LIGHT_HAZE" -> "轻度雾霾"
        "MODERATE_HAZE" -> "中度雾霾"
        "HEAVY_HAZE" -> "重度雾霾"
        "LIGHT_RAIN" -> "小雨"
        "MODERATE_RAIN" -> "中雨"
        "HEAVY_RAIN" -> "大雨"
        "STORM_RAIN" -> "暴雨"
        "FOG" -> "雾"
        "LIGHT_SNOW" -> "小雪"
        "MODERATE_SNOW" -> "中雪"
        "HEAVY_SNOW" -> "大雪"
        "STORM_SNOW" -> "暴雪"
        "DUST" -> "浮尘"
        "SAND" -> "沙尘"
        "WIND" -> "大风"
        else -> "未知"
    }

    /**
     * Style group: 1 clear, 2 cloudy, 3 partly cloudy, 4 rain, 5 fog, 6 haze, 7 snow, 8 dust and
     * sand, 9 wind; 0 for an unknown code.
     */
    fun getSkyconStyle(skycon: String?): Int {
        val code = skycon ?: return 0
        return when {
            code.startsWith("CLEAR") -> 1
            code == "CLOUDY" -> 2
            code.startsWith("PARTLY_CLOUDY") -> 3
            code.endsWith("RAIN") -> 4
            code == "FOG" -> 5
            code.endsWith("HAZE") -> 6
            code.endsWith("SNOW") -> 7
            code == "DUST" || code == "SAND" -> 8
            code == "WIND" -> 9
            else -> 0
        }
    }

    fun getSkyconIcon(skycon: String?): Int = when (getSkyconStyle(skycon)) {
        1 -> if (skycon == "CLEAR_NIGHT") R.mipmap.icon_skycon_clear_night else R.mipmap.icon_skycon_clear_day
        2 -> R.mipmap.icon_skycon_cloudy
        3 -> R.mipmap.icon_skycon_partly_cloudy
        4 -> R.mipmap.icon_skycon_rain
        5 -> R.mipmap.icon_skycon_fog
        6 -> R.mipmap.icon_skycon_haze
        7 -> R.mipmap.icon_skycon_snow
        8 -> R.mipmap.icon_skycon_dust
        9 -> R.mipmap.icon_skycon_wind
        else -> R.mipmap.icon_skycon_cloudy
    }

    /** The day-forecast icon: the daytime look of the same group. */
    fun getDailySkyconIcon(skycon: String?): Int = getSkyconIcon(skycon?.replace("_NIGHT", "_DAY"))

    /** The compass point the wind comes from, for a direction in degrees (0 = north, clockwise). */
    fun getWindDirectionText(degrees: Float): String {
        val names = arrayOf("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")
        val normalized = ((degrees % 360) + 360) % 360
        return names[((normalized + 22.5f) / 45f).toInt() % 8]
    }
}
