package app.ads

/** dp to px for the screens that write dp(230f) or 5f.dp (DensityUtil.dp). */
fun dp(value: Float): Int = DensityUtil.dp(value)

val Float.dp: Int get() = DensityUtil.dp(this)
