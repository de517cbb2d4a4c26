package app.ads

/** A group row of a list: its place among the groups, whether it is open, whether it sticks at the top. */
interface ItemExpandable {
    var itemGroupPosition: Int
    var itemExpand: Boolean
    var itemHover: Boolean
}

/** A row that holds the rows shown under it. */
interface ItemSublist {
    fun getItemSublist(): List<Any>?
    fun setItemSublist(list: List<Any>?)
}
