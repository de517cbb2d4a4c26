/*
 * Shows one pet in a Fragment: a background picked from ownership and load type, plus the pet
 * picture loaded through Glide. A pet bean arrives either as the "bean" argument, read in
 * loadData, or in an EventBus BusEvent with code 4114. Both paths go through bindPetInfo, which
 * also records petId. The subscription lasts from onCreate to onDestroy. Tapping the pet cycles
 * through GIFs chosen by the last bound petId.
 */
package com.mb.smart.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads.BusEvent
import app.ads.EventTracker2 as EventTracker
import app.ads.IslandController
import com.bumptech.glide.Glide
import com.mb.smart.R
import com.mb.smart.base.BaseSmartFragment
import com.mb.smart.bean.PetInfoBean
import com.mb.smart.databinding.FragmentPetislandBinding
import com.mb.smart.ext.petLarge12Icons
import com.mb.smart.ext.petLarge2Icons
import com.mb.smart.ext.petLarge9Icons
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmartPetInfoFragment: BaseSmartFragment<FragmentPetislandBinding>() {
    override fun getLayoutRes(): Int = R.layout.fragment_petisland
    override suspend fun loadData() {
        // Only the "bean" argument is read here. A fragment built by newPetFragment has just
        // "petId" in its arguments, so it shows nothing until a 4114 event delivers a bean.
        bindPetInfo(arguments?.getSerializable("bean") as PetInfoBean?)
    }

    /**
     * Index into the icon list picked in the click handler; starting at 1, successive taps read 2,
     * 0, 1, 2 and so on.
     */
    private var imageIndex = 1

    private var petId: Int=0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    private var provider:IslandController?=null
    companion object {
        @JvmStatic
        fun newPetFragment(petId: Int,provider:IslandController?): Fragment {
            val fragment = SmartPetInfoFragment()
            val args = Bundle()
            args.putInt("petId", petId)
            fragment.arguments = args
            fragment.provider=provider
            return fragment
        }
        @JvmStatic
        fun newBeanFragment(bean:PetInfoBean,provider:IslandController?): Fragment {
            val fragment = SmartPetInfoFragment()
            val args = Bundle()
            args.putSerializable("bean",bean)
            fragment.arguments = args
            fragment.provider=provider
            return fragment
        }
    }

    private fun bindPetInfo(bean: PetInfoBean?){
        // A null bean leaves the current images and petId as they are.
        bean ?: return

        petId = bean.petId

        // An owned pet gets an enabled, tappable image, a background picked by loadType and the
        // animated large icon.
        if (bean.isHave) {
            binding.ivPet.isEnabled = true
            when (bean.loadType) {
                1 -> {
                    Glide.with(requireContext()).load(R.mipmap.icon_smart_pet_bg).into(binding.ivPetBg)
                }

                // vip
                0 -> {
                    Glide.with(requireContext()).load(R.mipmap.icon_smart_pet_vip_bg).into(binding.ivPetBg)
                }

                // 免费
                else -> {
                    Glide.with(requireContext()).load(R.mipmap.icon_smart_pet_free_bg).into(binding.ivPetBg)
                }
            }

            Glide.with(requireContext())
                .asGif()
                .load(bean.petLargeIcon)
                .into(binding.ivPet)
        } else {
            // A disabled view does not fire its click listener, so a pet that is not owned cannot
            // cycle GIFs; it shows the static petIcon over the locked background.
            binding.ivPet.isEnabled = false
            Glide.with(requireContext())
                .asGif()
                .load(R.mipmap.icon_smart_pet_no_bg1)
                .into(binding.ivPetBg)

            Glide.with(requireContext())
                .load(bean.petIcon)
                .into(binding.ivPet)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun onMessageEvent(event: BusEvent) {

        // Only code 4114 is handled; it carries a new PetInfoBean under "bean" in extras, and
        // bindPetInfo drops a missing one.
        when (event.code) {
            4114->{
                bindPetInfo(event.extras?.getSerializable("bean") as PetInfoBean?)
            }
        }

    }



    override fun initView(savedInstanceState: Bundle?) {
        binding.ivPet.setOnClickListener {
            EventTracker.track(requireContext(), "600025", mapOf("type" to "点击猫猫"))
            // Wraps after 2, so only indexes 0 to 2 of the chosen list are read: from 1 the next
            // taps give 2, then 0, then 1.
            imageIndex++
            if (imageIndex > 2) {
                imageIndex = 0
            }

            // Uses the petId of the last bound bean. Any id other than 1 or 2 falls back to
            // petLarge2Icons.
            val icons = when (petId) {
                1 -> petLarge9Icons
                2 -> petLarge12Icons
                else -> petLarge2Icons
            }
            val res = icons[imageIndex]

            Glide.with(requireContext()).asGif().load(res).into(binding.ivPet)
        }
    }

}
