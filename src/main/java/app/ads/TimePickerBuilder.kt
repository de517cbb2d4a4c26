package app.ads

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import com.xuexiang.xui.widget.picker.widget.configure.TimePickerType
import java.util.Calendar
import java.util.Date

/**
 * The editors' date and time picker, on the platform's DatePickerDialog (TimePickerType.DATE) or
 * TimePickerDialog (TIME, today's date with the picked time). The picked moment goes to the
 * listener with the parent view; a date being turned goes to the change listener.
 */
class TimePickerBuilder(private val context: Context, private val listener: (Date, View) -> Unit) {
    private var title: String? = null
    private var parentView: View? = null
    private var type = TimePickerType.DATE
    private var changeListener: ((Date) -> Unit)? = null

    fun setTitle(title: String) = apply { this.title = title }

    fun setParentView(view: View) = apply { parentView = view }

    fun setType(type: TimePickerType) = apply { this.type = type }

    fun setOnDateChangeListener(listener: (Date) -> Unit) = apply { changeListener = listener }

    fun build(): Dialog {
        val time = Calendar.getInstance()
        val parent = parentView ?: View(context)
        val dialog = if (type == TimePickerType.TIME) {
            TimePickerDialog(context, { _, hour, minute ->
                time.set(Calendar.HOUR_OF_DAY, hour)
                time.set(Calendar.MINUTE, minute)
                time.set(Calendar.SECOND, 0)
                listener(time.time, parent)
            }, time[Calendar.HOUR_OF_DAY], time[Calendar.MINUTE], true)
        } else {
            DatePickerDialog(context, { _, year, month, day ->
                time.set(year, month, day)
                listener(time.time, parent)
            }, time[Calendar.YEAR], time[Calendar.MONTH], time[Calendar.DAY_OF_MONTH]).apply {
                datePicker.setOnDateChangedListener { _, year, month, day ->
                    changeListener?.invoke(Calendar.getInstance().apply { set(year, month, day) }.time)
                }
            }
        }
        dialog.setTitle(title)
        return dialog
    }
}

