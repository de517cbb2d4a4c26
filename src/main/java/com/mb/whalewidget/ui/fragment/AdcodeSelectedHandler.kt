/*
 * Shows a picked entry's district, or its city when the district is empty, on the edit fragment,
 * then posts the entry on EDIT_ADDRESS.
 */
package com.mb.whalewidget.ui.fragment

import com.mb.whalewidget.bean.CitysBean

class AdcodeSelectedHandler(
    private val fragment: EditDynamicFragment
) : (CitysBean.Adcode) -> Unit {
    override fun invoke(adcode: CitysBean.Adcode) {
        // A null or empty city gives an empty label, even when a district is set.
        val address = if (adcode.city?.isNotEmpty() == true) {
            if (adcode.district == null || adcode.district.isNullOrEmpty()) {
                adcode.city
            } else {
                adcode.district
            }
        } else {
            ""
        }
        fragment.setCity(address ?: "")
        val eventKeyName = app.ads.EventBus.EventKey.getEvent<CitysBean.Adcode>("EDIT_ADDRESS")
        eventKeyName.post(adcode)
    }
}
