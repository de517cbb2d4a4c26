package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.mb.whalewidget.R

/**
 * The turning-arc dialog shown while a screen downloads or saves (layout dialog_loading). Type 1
 * shows the arc alone until a message is set; other types show the default text under it.
 */
class LoadingDialog @JvmOverloads constructor(context: Context, type: Int = 0) :
    AppCompatDialog(context, R.style.dialog) {

    private val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
    private val text: TextView = view.findViewById(R.id.text)!!

    init {
        setContentView(view)
        setCanceledOnTouchOutside(false)
        if (type == 1) text.visibility = View.GONE else text.setText(R.string.loading)
    }

    fun setMessage(message: CharSequence?) {
        text.text = message
        text.visibility = View.VISIBLE
    }

    fun setLoadingText(message: CharSequence?) = setMessage(message)

    fun setLoadMsg(message: CharSequence?) = setMessage(message)
}
