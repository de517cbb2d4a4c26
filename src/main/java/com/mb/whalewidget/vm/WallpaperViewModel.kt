package com.mb.whalewidget.vm

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.bean.WallpaperListBean
import com.mb.whalewidget.bean.WallpaperTagBean
import com.mb.whalewidget.net.WhaleApiServer

class WallpaperViewModel(app: Application) : BaseViewModel(app) {
    val wallpaperList = MutableLiveData<WallpaperListBean>()
    val tags = MutableLiveData<List<String>>()
    var fragments: List<Fragment> = mutableListOf()

    override fun onOwnerCreate(owner: LifecycleOwner) {
    }

    fun getWallpaperList(tag: String, page: Int = 1){
        // Fetches the given page (the first by default), 200 items per page.
        WhaleApiServer.wallpaperList(mapOf("classify" to tag, "pageNum" to page, "pageSize" to 200))
            .onStart {  }
            .onSuccess {
                // Only a non-null payload is posted; errors post nothing, leaving the previous
                // list visible.
                if (it?.data!=null) {
                    wallpaperList.value = it.data
                }else{
                    // No data returned: post nothing, leaving the previous list visible
                }
            }
            .onError { }
    }

    fun getWallpaperTags(){
        // An error posts null to tags, and so does a response without data.
        WhaleApiServer.wallpaperCategoryList()
            .onStart {  }
            .onSuccess {
                if (it?.data!=null) {
                    (tags as MutableLiveData<Any?>).value = it.data
                }else{
                    // No data returned: post null, as on error
                    tags.value = null
                }
            }
            .onError { tags.value = null }
    }
}
