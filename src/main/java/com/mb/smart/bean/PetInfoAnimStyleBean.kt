package com.mb.smart.bean

/** One skill preview in a pet's style list: tapping it previews that island skill. */
data class PetInfoAnimStyleBean(
    var skillIdValue: Int,
    var iconRes: Int,
    var title: String,
    var selected: Boolean
)
