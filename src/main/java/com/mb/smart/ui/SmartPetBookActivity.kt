/*
 * Shows every pet from getAllPetInfo in a two-column grid and opens a detail dialog when one is
 * tapped. initView looks up petInfo from the "petId" intent extra, builds the title bar and hands
 * the same pet list to both the adapter and the click listener, so a tapped position indexes the
 * matching pet. Each tap marks the pet selected in the adapter and then builds the dialog. The
 * back button returns petInfo as JSON, so initView must run before that value means anything.
 */
package com.mb.smart.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import app.ads.DensityUtils
import top.limuyang2.ldialog.base.ViewHolder
import app.ads.HolderClicks
import app.ads.JsonUtils2
import app.ads.PetAdapter
import app.ads.PetTexts
import com.mb.smart.R
import com.mb.smart.base.BaseSmartActivity
import com.mb.smart.bean.PetInfoBean
import com.mb.smart.databinding.ActivityPetbookBinding
import com.mb.smart.ext.getAllPetInfo
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener

class SmartPetBookActivity : BaseSmartActivity<ActivityPetbookBinding>() {


    /**
     * Set only in initView and read only by onBackClick; it stays null when no pet's petId equals
     * the extra.
     */
    var petInfo: PetInfoBean? = null

    companion object {
        /**
         * No "petId" extra is added here, so initView falls back to 0 and petInfo is whichever pet
         * has petId 0, if any.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SmartPetBookActivity::class.java))
        }
    }

    override fun getLayoutRes2(): Int {
        return R.layout.activity_petbook
    }

    /**
     * Sends back the pet found in initView, not the one tapped in the grid, under the "petInfo"
     * key as JSON with RESULT_OK, then closes; the view argument is not used.
     */
    private fun onBackClick(view: View?) {
        val intent = Intent()
        intent.putExtra("petInfo", JsonUtils2.toJson(petInfo))
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun initView() {
        super.initView()
        val petId = intent.getIntExtra("petId", 0)
        // firstOrNull leaves petInfo null rather than throwing when no pet matches.
        petInfo = getAllPetInfo().firstOrNull { it.petId == petId }
        val bindingTitle = binding.includeTitle
        val clTitle = bindingTitle.clTitle
        clTitle.setBackgroundResource(R.mipmap.icon_head_bg2)
        // Top padding equal to the status bar height keeps the title row below the status bar
        // while its background fills the area behind it.
        clTitle.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0)
        bindingTitle.tvTitle.text = getString(R.string.smart_pet_book_title)
        bindingTitle.ivBack.setOnClickListener { view: View ->
            onBackClick(
                view
            )
        }
        bindingTitle.ivRight.visibility = View.GONE
        // This one list instance goes to both the adapter and the listener, so a click position
        // picks the same pet the grid shows at that cell.
        val listInfo = getAllPetInfo()
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.rv.setLayoutManager(gridLayoutManager)
        val adapter = PetAdapter(this, listInfo)
        binding.rv.setAdapter(adapter)
        adapter.setOnItemClickListener(
            PetItemClickListener(
                adapter,
                this,
                listInfo
            )
        )
    }

    /**
     * The dialog is centred, full width and 60% of the height, and it ignores outside touches, so
     * only the iv_close handler dismisses it.
     */
    fun showPetDialog(bean: PetInfoBean) {
        LDialog.init(supportFragmentManager)
            .setLayoutRes(R.layout.dialog_petinfo_layout)
            .setWidthScale(1.0f).setGravity(Gravity.CENTER)
            .setCancelableOutside(false).setHeightScale(.6f)
            .setBackgroundDrawableRes(R.color.transparent)
            .setViewHandlerListener(object : ViewHandlerListener() {
                @SuppressLint("NotifyDataSetChanged")
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    val ivRound = holder.getView(R.id.iv_round) as ImageView
                    val ivDisplay = holder.getView(R.id.iv_display) as ImageView
                    val tvPetName = holder.getView(R.id.tv_pet_name) as TextView
                    val editName = holder.getView(R.id.edit_name) as TextView
                    val tvBirthday = holder.getView(R.id.tv_birthday) as TextView
                    val tvAbout = holder.getView(R.id.tv_about) as TextView
                    val btnComplete = holder.getView(R.id.tv_complete) as TextView

                    Glide.with(this@SmartPetBookActivity).load(bean.petLargeIcon).into(ivRound)
                    tvPetName.text = bean.petVariety
                    // iv_display is shown only for pets whose isHave is false.
                    if (!bean.isHave) {
                        ivDisplay.visibility = View.VISIBLE
                    } else {
                        ivDisplay.visibility = View.GONE
                    }
                    editName.text = bean.petName

                    // Without a creation time, the first pet shows a default date, others a placeholder text
                    val isHaveStr: String?
                    if (bean.createdTime.isNullOrEmpty()) {
                        if (bean.petId == 1) {
                            isHaveStr = PetTexts.Defaults.getDefaultBirthday()
                        } else {
                            isHaveStr = "\u6682\u672a\u83b7\u5f97\u5ba0\u7269"
                        }
                    } else {
                        isHaveStr = bean.createdTime
                    }
                    tvBirthday.text = isHaveStr

                    tvAbout.text = bean.petMsg

                    // The click is routed through dismissDialog, which closes this dialog instance
                    // and ignores the view.
                    HolderClicks.setOnClick(holder, R.id.iv_close) { view ->
                        dismissDialog(
                            dialog,
                            view
                        )
                    }

                }

                private fun dismissDialog(dialog: BaseLDialog<*>, view: View) {
                    dialog.dismiss()
                }
            }).show()
    }

    class PetItemClickListener(
        private val adapter: PetAdapter,
        private val context: SmartPetBookActivity,
        private val petsList: List<PetInfoBean>
    ) :
        PetAdapter.OnItemClickListener {
        /**
         * selectPet runs before the dialog is built, so the grid's selection already changes when
         * the dialog opens; a position outside petsList throws.
         */
        override fun onItemClick(view: View?, position: Int) {
            adapter.selectPet(position)
            context.launchPetDialog(context, petsList[position])
        }
    }

    /**
     * Only forwards to showPetDialog on the given activity, which here is always the one that
     * created the listener.
     */
    private fun launchPetDialog(context: SmartPetBookActivity, bean: PetInfoBean) {
        context.showPetDialog(bean)
    }
}
