// Stand-in for XUI's TimePickerType (com.xuexiang.xui.widget.picker.widget.configure): which fields a time picker shows.
package com.xuexiang.xui.widget.picker.widget.configure

enum class TimePickerType {
    /** Year, month and day. */
    DATE,

    /** Hours and minutes. */
    TIME
}
