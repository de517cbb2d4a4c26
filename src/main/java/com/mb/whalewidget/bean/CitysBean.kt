/*
 * Holds the city list from the reply; each Adcode names a place by code, coordinates and address.
 */
package com.mb.whalewidget.bean

/** The weather city list (server "/adcode/list"). */
data class CitysBean(val adcode: List<Adcode> = emptyList()) {
    data class Adcode(
        var adcode: Int = 0,
        var city: String? = null,
        var district: String? = null,
        var province: String? = null,
        var lng: Double = 0.0,
        var lat: Double = 0.0,
        var formatted_address: String? = null,
    )
}
