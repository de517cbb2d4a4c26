package app.ads

import com.mb.whalewidget.dao.getUserInfo
import com.mb.whalewidget.dao.isAuditVersion
import com.mb.whalewidget.dao.isBuried
import com.mb.whalewidget.dao.isMember

/** Membership questions the screens ask, answered from the stored membership and user info. */
object MemberUtils {
    private const val YEAR_MS = 366L * 24 * 60 * 60 * 1000

    @JvmStatic
    fun isVip(): Boolean = isMember()

    /** A member whose membership runs for more than a year from now (a lifetime plan). */
    @JvmStatic
    fun isPermanentMember(): Boolean =
        isMember() && (getUserInfo()?.vipExpireTime ?: 0L) - System.currentTimeMillis() > YEAR_MS

    /** A member has nothing to buy: the member button leads back to the main page. */
    @JvmStatic
    fun isMainPageShown(): Boolean = isVip()

    /** The audit build sells nothing, so it shows no member entry. */
    @JvmStatic
    fun shouldHideMemEntry(): Boolean = isAuditVersion()
}

/** The host of the floating member entry (MainActivity). */
interface MemEntryListener {
    fun showMemEntry(isShow: Boolean)
}

/** Whether this user is new: 0 until the first launch has been reported, 1 after. */
object UserStatus {
    @JvmStatic
    fun launchCount(): Int = if (isBuried()) 1 else 0
}
