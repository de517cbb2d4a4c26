// Stand-in for LDialog (top.limuyang2.ldialog): the dialog the app builds with LDialog.init(fm).
package top.limuyang2.ldialog

import androidx.fragment.app.FragmentManager
import top.limuyang2.ldialog.base.BaseLDialog

class LDialog : BaseLDialog<LDialog>() {
    companion object {
        /** A dialog that [show] adds to this FragmentManager. */
        @JvmStatic
        fun init(fragmentManager: FragmentManager): LDialog = LDialog().also { it.manager = fragmentManager }
    }
}
