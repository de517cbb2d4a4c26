package app.ads

/**
 * All six properties feed equals and hashCode, so mutating one changes the hash of a stored
 * instance.
 */
data class SmartSkillBean(
    var skillId: Int,
    var name: String,
    var preview: Int,
    var isSwitch: Boolean,
    var desc: String,
    var host: String
)
