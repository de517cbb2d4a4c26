/*
 * Drives the "more" screen: onInit asks the view model for remote config, wires the click handlers
 * and observers, then renders login and membership state from the stored token and user info.
 * updateUserUi is the one full renderer. It reruns on every resume, after the login and logout
 * dialogs, and whenever "isLoginStart" fires, while "UPDATE_VIP_INFO" only rewrites the expiry
 * label and badge. The group uin comes in through view model LiveData and waits in a field until
 * the join-group row is clicked.
 */
package com.mb.whalewidget.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.UserInfoBean
import com.mb.whalewidget.dao.getUserInfo
import com.mb.whalewidget.dao.hasUserToken
import com.mb.whalewidget.databinding.FragmentMore1Binding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ext.openAppInMarket
import com.mb.whalewidget.ext.startMemPayActivityByType
import com.mb.whalewidget.ui.activity.AccountManageActivity
import com.mb.whalewidget.ui.activity.MainActivity
import com.mb.whalewidget.ui.activity.MeActivity
import com.mb.whalewidget.ui.activity.more.AboutActivity
import com.mb.whalewidget.ui.activity.more.WebViewActivity
import com.mb.whalewidget.ui.activity.theme.ThemeHistoryListActivity
import com.mb.whalewidget.ui.dialog.ExitLoginDialog
import com.mb.whalewidget.ui.dialog.LoginDialog
import com.mb.whalewidget.vm.HomeViewModel
import app.ads.DateUtils3
import app.ads.EventBus
import app.ads.EventTracker2
import app.ads.ScrollListener as FloatingListener
import app.ads.JsonUtils2
import app.ads.MemberUtils
import app.ads.ViewUtils
import kotlin.jvm.JvmStatic

/**
 * 更多
 */
class MoreFragment : BaseLazyFragment<FragmentMore1Binding, HomeViewModel>() {

    /**
     * Fragments are built through a no-argument constructor, so the listener is assigned on the
     * new instance instead of being passed in.
     */
    companion object FragmentFactory {
        @JvmStatic
        fun newInstance(listener: FloatingListener): Fragment {
            return MoreFragment().apply {
                this.listener = listener
            }
        }
    }

    /**
     * Null when the fragment was not made by newInstance; onResume's safe call then just skips
     * showing the floating element.
     */
    private var listener: FloatingListener? = null
    /**
     * Stays empty until the group-link LiveData emits; while empty, a join-group click opens the
     * fallback uin.
     */
    private var groupUin = ""

    override fun onInit(binding: FragmentMore1Binding) {
        super.onInit(binding)

        // The answer reaches this fragment only through qqGroupLinkLiveData in observeQqGroup;
        // with a null viewModel there is neither a request nor an observer.
        viewModel?.getRemoteConfig()

        // 等待布局测量完成后再设置线宽
        binding.tvNickName.post {
            alignNicknameLine(binding)
        }

        binding.tvLoginStart.post {
            alignStartLine(binding)
        }

        setupClickListeners(binding)
        updateUserUi()
        observeLoginStatus(binding)
        observeVipInfo(binding)
        observeQqGroup(binding)
    }

    /**
     * Sets the underline image to the text's measured width; it runs once, so it keeps the width
     * of the text shown at the first layout pass.
     */
    private fun alignNicknameLine(binding: FragmentMore1Binding) {
        val nameWidth = binding.tvNickName.measuredWidth
        ViewUtils.setLineWidth(binding.ivNickNameLine, nameWidth)
    }

    private fun alignStartLine(binding: FragmentMore1Binding) {
        val nameWidth = binding.tvLoginStart.measuredWidth
        ViewUtils.setLineWidth(binding.ivStartLine, nameWidth)
    }

    private fun setupClickListeners(binding: FragmentMore1Binding) {
        // 关于
        ViewUtils.setClickNoRepeat(binding.clAbout) { AboutActivity.startActivity(requireContext()) }
        // 加入交流群
        ViewUtils.setClickNoRepeat(binding.clConnect) { tryOpenGroupCard(groupUin) }
        // 常见问题
        ViewUtils.setClickNoRepeat(binding.clQuestion) {
            WebViewActivity.startActivity(
                requireContext(),
                " " + getAppString(R.string.more_tag_item_8),
                "http://help.example/android/faq/index.html"
            )
        }
        // 登录
        ViewUtils.setClickNoRepeat(binding.tvNickName) {
            // Only a logged-out tap opens the login dialog; tapping the nickname while logged in
            // does nothing.
            if (!hasUserToken()) {
                LoginDialog.getInstance(requireContext()) { b, msg ->
                    if (b) {
                        ToastUtils.showShort("登录成功")
                        refreshUserInfo()
                    } else {
                        // On failure, only the second line is reset to the logged-out prompt; the
                        // rest of the UI is left as it was.
                        binding.tvLoginStart.text = getAppString(R.string.more_tag_item_login_start1).toString()
                        ToastUtils.showShort("登录失败")
                    }
                }.show(requireActivity().supportFragmentManager)
            }
        }
        // 账户管理
        ViewUtils.setClickNoRepeat(binding.clAccount) { AccountManageActivity.startActivity(requireContext()) }

        // 打开应用市场
        ViewUtils.setClickNoRepeat(binding.clLetter) {
            // The analytics event carries the source screen as its "type" before the store is
            // opened.
            EventTracker2.trackEventMap(requireContext(), "10501", mapOf("type" to "更多"))
            openAppInMarket(requireContext())
        }

        // 退出登录
        ViewUtils.setClickNoRepeat(binding.clExit) {
            // The callback re-renders from whatever token state is left once the dialog has done
            // its work.
            ExitLoginDialog(requireContext()) {
                refreshUserInfo()
                ToastUtils.showShort("退出登录")
            }.show()
        }
        // 会员
        ViewUtils.setClickNoRepeat(binding.ivMem) {
            // When the main page is shown, this casts the host to MainActivity and switches to tab
            // 0; otherwise it opens the membership pay page tagged with this screen.
            if (MemberUtils.isMainPageShown()) {
                (requireActivity() as MainActivity).clickTabDelayed(0)
            } else {
                startMemPayActivityByType(requireActivity(), "更多")
            }
        }
        // 微件
        ViewUtils.setClickNoRepeat(binding.clWidget) { MeActivity.startActivity(requireContext()) }
        // 换肤
        ViewUtils.setClickNoRepeat(binding.clTheme) { ThemeHistoryListActivity.start(requireContext()) }
    }

    private fun observeLoginStatus(binding: FragmentMore1Binding) {
        // The Boolean payload is ignored; any emission triggers a full re-render.
        EventBus.EventKey.getEvent<Boolean>("isLoginStart").observe(this) {
            refreshUserInfo()
        }
    }

    private fun observeVipInfo(binding: FragmentMore1Binding) {
        EventBus.EventKey.getEvent<Long>("UPDATE_VIP_INFO").observe(this) {
            updateVipExpire(binding, it)
        }
    }

    private fun observeQqGroup(binding: FragmentMore1Binding) {
        viewModel?.qqGroupLinkLiveData?.observe(this) {
            onGroupUinReceived(it)
        }
    }

    private fun updateVipExpire(binding: FragmentMore1Binding, time: Long) {
        // Non-positive timestamps leave the badge and label unchanged, and this path always writes
        // the "到期" wording, never "已到期".
        if (time > 0) {
            ViewUtils.show(binding.ivVip)
            binding.tvLoginStart.text = "${DateUtils3.formatDate(time)} 到期"
        }
    }

    private fun onGroupUinReceived(linkInfo: String?) {
        // A JSON object without "key" gives an empty string here, so the fallback uin below is
        // used in that case.
        groupUin = JsonUtils2.fromJson(linkInfo, HashMap<String, String>().javaClass)?.get("key").orEmpty()
    }

    /**
     * Wraps the uin in a group-card deep link; if no installed app handles the VIEW intent, the
     * exception is caught and false is returned.
     */
    private fun tryOpenGroupCard(group: String?): Boolean {
        return try {
            val appInfo =
                "mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group&uin=" +
                        if (group.isNullOrEmpty()) "123456789" else group
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appInfo))
            startActivity(intent)
            true
        } catch (ex: ActivityNotFoundException) {
            false
        }
    }

    private fun refreshUserInfo() {
        updateUserUi()
    }

    private fun updateUserUi() {
        // Logged out: the default texts and avatar are restored, the account and exit rows are
        // hidden, and the non-VIP member icon is set.
        if (!hasUserToken()) {
            ViewUtils.hide(binding.ivVip)
            binding.tvNickName.text = getAppString(R.string.more_tag_item_login).toString()
            binding.tvLoginStart.text = getAppString(R.string.more_tag_item_login_start1).toString()
            Glide.with(this).load(R.mipmap.icon_login_head).into(binding.ivHead)

            ViewUtils.hide(binding.clAccount)
            ViewUtils.hide(binding.clExit)
            binding.ivMem.setImageResource(R.mipmap.icon_more_mem_non_vip)
        } else {
            // With a token but null user info, the run block is skipped, so the name, avatar and
            // rows keep their previous state; only the member icon below is updated.
            val userInfo: UserInfoBean.UserInfo? = getUserInfo()
            userInfo?.run {
                binding.tvNickName.text = nickname
                if (vipExpireTime > 0) {
                    ViewUtils.show(binding.ivVip)
                    // The day count comes from the formatted date string; a positive result
                    // selects "到期", while zero or negative selects "已到期".
                    val daysUntilDash = DateUtils3.getDaysUntilDash(DateUtils3.formatDate(vipExpireTime))
                    if (daysUntilDash > 0) {
                        binding.tvLoginStart.text = "${DateUtils3.formatDate(vipExpireTime)} 到期"
                    } else {
                        binding.tvLoginStart.text = "${DateUtils3.formatDate(vipExpireTime)} 已到期"
                    }
                } else {
                    ViewUtils.hide(binding.ivVip)
                    binding.tvLoginStart.text = getAppString(R.string.more_tag_item_login_start2).toString()
                }

                // The qualified this is needed because inside run the receiver is the UserInfo,
                // not the fragment.
                Glide.with(this@MoreFragment).load(headImg).placeholder(R.mipmap.icon_login_head)
                    .into(binding.ivHead)
                ViewUtils.show(binding.clAccount)
                ViewUtils.show(binding.clExit)
            }

            // The member icon follows MemberUtils.isVip, separately from the vipExpireTime check
            // above.
            if (MemberUtils.isVip()) {
                binding.ivMem.setImageResource(R.mipmap.icon_more_mem_vip)
            } else {
                binding.ivMem.setImageResource(R.mipmap.icon_more_mem_non_vip)
            }
        }
    }

    override fun onLazyLoad() {
    }

    /**
     * Re-rendering on each resume picks up changes made in other screens, such as account
     * management or payment, while this one was paused.
     */
    override fun onResume() {
        super.onResume()
        updateUserUi()
        listener?.setFloatingVisible(true)
        // Besides calling the direct listener, the same visibility request is broadcast on the
        // event bus for any other observers.
        EventBus.EventKey.getEvent<Boolean>("onScrollFloating").post(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
