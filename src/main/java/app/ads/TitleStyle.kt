package app.ads

import android.graphics.Typeface
import android.widget.TextView

/** The look of a screen's title in the title bar: bold. */
fun TextView.applyTitleStyle() {
    typeface = Typeface.DEFAULT_BOLD
}
