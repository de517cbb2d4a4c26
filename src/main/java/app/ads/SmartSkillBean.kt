/*
 * Mutable holder for six skill fields, compared by value as a data class.
 */
package app.ads

data class SmartSkillBean(
    var skillIdValue: Int,
    var nameText: String,
    var previewValue: Int,
    var isSwitchValue: Boolean,
    var descriptionText: String,
    var hostText: String
)
