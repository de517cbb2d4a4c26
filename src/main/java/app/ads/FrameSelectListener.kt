package app.ads

/** The frame selected on a DIY stencil: its position, or -1 when none is. */
fun interface FrameSelectListener {
    fun onFrameSelect(position: Int)
}
