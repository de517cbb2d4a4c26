/*
 * Models one expandable group of home cards for data binding. The group holds its card list and
 * reports it as a generic list. Changing the expand flag notifies every bound observer. Only the
 * two positions and the hover flag go into a Parcel. A group rebuilt from a Parcel therefore comes
 * back expanded, with an empty card list and the default title. The title is built once, at
 * construction, while itemGroupPosition is still 0.
 */
package com.mb.whalewidget.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import app.ads.ItemExpandable
import app.ads.ItemPositionable
import app.ads.ItemSublist

open class GroupModel() : BaseObservable(), Parcelable, ItemExpandable, ItemSublist, ItemPositionable {

    override  var itemGroupPosition: Int = 0

    override var itemHover: Boolean = false

    override var itemPosition: Int = 0


    /** 需要绑定的数据源字段 */
    var jsonSublist: List<HomeBean.Card.DataBean> = ArrayList()

    /**
     * 标题.
     *
     */
    var title = "分组 [" + itemGroupPosition + "]"

    /** 展开状态，变更时通知刷新 */
    override  var itemExpand = true
        set(value) {
            field = value
            // notifyChange refreshes all bindings of this object, not only the expand state.
            notifyChange()
        }

    override fun getItemSublist(): List<Any>? {
        // Returns the same list without copying; the cast is unchecked.
        return jsonSublist as List<Any>
    }

    override fun setItemSublist(list: List<Any>?) {
        // The cast is unchecked, and a null argument makes it throw rather than clear the list.
        jsonSublist = list as List<HomeBean.Card.DataBean>
    }

    constructor(parcel: Parcel) : this() {
        // Fields are read in the exact order writeToParcel writes them: int, byte, int.
        itemGroupPosition = parcel.readInt()
        // The hover flag is stored as one byte, and any nonzero value reads back as true.
        itemHover = parcel.readByte() != 0.toByte()
        itemPosition = parcel.readInt()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemGroupPosition)
        parcel.writeByte(if (itemHover) 1 else 0)
        parcel.writeInt(itemPosition)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

    /**
     * The companion is named CREATOR, so Android's Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<GroupModel> {
        override fun createFromParcel(parcel: Parcel): GroupModel {
            return GroupModel(parcel)
        }

        override fun newArray(size: Int): Array<GroupModel?> {
            return arrayOfNulls(size)
        }
    }
}
