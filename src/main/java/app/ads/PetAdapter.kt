/*
 * Shows pets in a RecyclerView with an icon, a variety name and a badge, and lets the user mark
 * one owned pet as checked. The check state lives in each item's isCK field. selectedPosition and
 * lastSelectedPosition track clicks so that a new pick normally clears only the previous one.
 * setData replaces the list and resets both positions, while selectPet marks an item without
 * clearing any other.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.mb.smart.R
import com.mb.smart.bean.PetInfoBean

class PetAdapter(private val mContext: Context, private var mPetList: List<PetInfoBean>) :

    RecyclerView.Adapter<PetAdapter.PetViewHolder>() {

  private var itemClickListener: OnItemClickListener? = null
  /**
   * -1 means nothing has been clicked since construction or the last setData.
   */
  private var selectedPosition = -1
  private var lastSelectedPosition = -1


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetViewHolder {

    val itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_pet_layout, parent, false)

    return PetViewHolder(itemView)

  }


  override fun onBindViewHolder(holder: PetViewHolder, position: Int) {

    val petInfo = mPetList[position]

    Glide.with(mContext).load(petInfo.petMediumIcon).into(holder.roundImage)

    holder.nameView.text = petInfo.petVariety

    // The name's selected state mirrors isCK, so the click logic below must keep isCK in step
    // before it notifies.
    holder.nameView.isSelected = petInfo.isCK

    // Owned pets hide the badge. Others show the free icon when loadType is above 1, else the
    // not-obtained icon.
    if (petInfo.isHave) {

      holder.displayImage.visibility = View.GONE

    } else {

      holder.displayImage.visibility = View.VISIBLE

      if (petInfo.loadType > 1) {

        holder.displayImage.visibility = View.VISIBLE

        holder.displayImage.setImageResource(R.mipmap.icon_pet_free)

      } else {

        holder.displayImage.setImageResource(R.mipmap.icon_pet_not_obtained)

      }

    }

    holder.itemView.setOnClickListener { pet ->
      if (!petInfo.isHave) {
        ToastUtils.showShort("还没有获取到猫咪哟~")
        return@setOnClickListener
      }
      itemClickListener?.onItemClick(
        pet, position
      )

      // On the first pick, or a repeat click on the same item, every isCK is cleared and the whole
      // list refreshed, which also removes marks set by selectPet. Otherwise only the last pick is
      // cleared and redrawn.
      if (lastSelectedPosition == -1 || lastSelectedPosition == position) {

        for (index in mPetList.indices) {

          mPetList[index].isCK = false

        }

        notifyDataSetChanged()

        selectedPosition = position

        mPetList[selectedPosition].isCK = true

        notifyItemChanged(selectedPosition)

      } else {

        mPetList[lastSelectedPosition].isCK = false

        notifyItemChanged(lastSelectedPosition)

        selectedPosition = position

        mPetList[selectedPosition].isCK = true

        notifyItemChanged(selectedPosition)

      }

      lastSelectedPosition = position
    }
  }


  override fun getItemCount(): Int {

    return mPetList.size

  }


  /**
   * Replaces the list; selectedPosition and lastSelectedPosition go back to -1.
   */
  fun setData(mPetList: List<PetInfoBean>) {

    this.mPetList = mPetList

    selectedPosition = -1

    lastSelectedPosition = -1

    notifyDataSetChanged()

  }


  fun setOnItemClickListener(listener: OnItemClickListener) {

    this.itemClickListener = listener

  }


  inner class PetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val roundImage: ImageView = itemView.findViewById(R.id.iv_round)

    val displayImage: ImageView = itemView.findViewById(R.id.iv_display)

    val nameView: TextView = itemView.findViewById(R.id.tv_pet_name)

  }

  /**
   * Does not touch lastSelectedPosition, so the next click clears every mark only while
   * lastSelectedPosition is still -1.
   */
  fun selectPet(position: Int) {

    selectedPosition = position

    mPetList[selectedPosition].isCK = true

    notifyItemChanged(selectedPosition)

  }

  interface OnItemClickListener {

    fun onItemClick(view: View?, position: Int)

  }
}
