package app.ads

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** The island screen's grid of pet dresses, each an image resource. */
class DressAdapter(private val context: Context, dresses: List<Int>) :
    RecyclerView.Adapter<DressAdapter.DressHolder>() {

    private var dresses: List<Int> = dresses

    class DressHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /** Shows these dresses. */
    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<Int>) {
        dresses = list.toList()
        notifyDataSetChanged()
    }

    /** Shows the full list in place of the collapsed one. */
    fun expand(list: List<Int>) = submit(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DressHolder {
        val size = DensityUtil.dpToPx(48f)
        return DressHolder(ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(size, size) })
    }

    override fun onBindViewHolder(holder: DressHolder, position: Int) {
        holder.image.setImageResource(dresses[position])
    }

    override fun getItemCount(): Int = dresses.size
}
