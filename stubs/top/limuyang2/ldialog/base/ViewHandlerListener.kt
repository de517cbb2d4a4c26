// Stand-in for LDialog's ViewHandlerListener (top.limuyang2.ldialog.base): fills a dialog's views once they exist.
package top.limuyang2.ldialog.base

abstract class ViewHandlerListener {
    abstract fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>)
}
