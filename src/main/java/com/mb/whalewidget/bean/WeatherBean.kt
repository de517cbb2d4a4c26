/*
 * Nests the weather reply into location, current conditions and a list of daily forecasts; every
 * field has a default, so each class can be built with no arguments.
 */
package com.mb.whalewidget.bean

/** The weather reply (server "/weather/home"); daily.item holds at least 7 days. */
data class WeatherBean(
    val location: Location = Location(),
    val realtime: Realtime = Realtime(),
    val daily: Daily = Daily(),
) {
    data class Location(val city: String? = null, val district: String? = null, val adcode: Int = 0)

    /** humidity is a fraction of 1. */
    data class Realtime(
        val skycon: String = "",
        val temperature: Double = 0.0,
        val temperature_max: Double = 0.0,
        val temperature_min: Double = 0.0,
        val humidity: Double = 0.0,
        val speed: Value = Value(),
        val direction: Value = Value(),
    )

    /**
     * Wind speed and direction each arrive as an object that wraps a single number.
     */
    data class Value(val value: Double = 0.0)

    /**
     * item has one entry per day, and date keeps the reply's text form.
     */
    data class Daily(val item: List<Item> = emptyList()) {
        data class Item(
            val date: String = "",
            val skycon: String = "",
            val temperature_avg: Double = 0.0,
            val temperature_max: Double = 0.0,
            val temperature_min: Double = 0.0,
            val aqi: Aqi = Aqi(),
        )
    }

    data class Aqi(val desc: String = "")
}
