// Stand-in for BRV's DividerOrientation (com.drake.brv.annotaion): which way DefaultDecoration draws its dividers.
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Dividers between rows and between columns. */
    GRID,

    /** Vertical lines between the items of a horizontal list. */
    VERTICAL,

    /** Horizontal lines between the items of a vertical list. */
    HORIZONTAL
}
