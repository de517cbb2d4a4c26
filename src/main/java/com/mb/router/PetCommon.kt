package com.mb.router

import app.ads.IslandController
import com.mb.smart.bean.PetInfoBean
import com.mb.smart.ext.getPetInfo

/**
 * Hands the host app's IslandController to the smart island module. The router cannot see the
 * app's classes, so the app's provider is found by its name; without it the module runs with no
 * controller (no member, island off).
 */
class PetCommon private constructor() {

    var islandController: IslandController? = try {
        Class.forName(PROVIDER).getDeclaredConstructor().newInstance() as IslandController
    } catch (e: ClassNotFoundException) {
        null
    }

    /** The pet the island shows: the controller's pet id, or pet 1. */
    fun getPetInfo(): PetInfoBean? = getPetInfo(islandController?.getPid() ?: 1)

    companion object {
        private const val PROVIDER = "com.mb.whalewidget.provider.PetProviderImpl"

        @JvmStatic
        val instance: PetCommon by lazy { PetCommon() }
    }
}
