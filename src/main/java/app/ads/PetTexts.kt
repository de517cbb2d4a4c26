package app.ads

/** Fixed texts of the smart island's pets. */
object PetTexts {
    object Defaults {
        /** Shown as the resident cat's birthday while it has no adoption date. */
        fun getDefaultBirthday(): String = "默认生日"
    }
}
