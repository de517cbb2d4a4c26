/*
 * Holds the theme screen's state in LiveData and fills it from WhaleApiServer requests. Category
 * pages reach categoryList only when a response carries data. Tag results go to tags, which
 * becomes null when data is missing or the request fails, so its observers must handle null.
 */
package com.mb.whalewidget.vm

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.drake.brv.PageRefreshLayout
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.bean.ThemeCategoryListBean
import com.mb.whalewidget.bean.ThemeTagBean
import com.mb.whalewidget.net.WhaleApiServer

/**
 * Requests 50 items of one category, of page pageNum (PageRefreshLayout's first page unless given).
 */
class ThemeViewModel(app: Application) : BaseViewModel(app) {
    val categoryList = MutableLiveData<ThemeCategoryListBean>()
    val tags = MutableLiveData<List<ThemeTagBean>>()
    /**
     * Nothing in this class reads or fills this list.
     */
    var fragments: MutableList<Fragment> = mutableListOf()

    override fun onOwnerCreate(owner: LifecycleOwner) {
    }

    fun getThemeCategoryList(categoryId: Int, pageNum: Int = PageRefreshLayout.startIndex){
        WhaleApiServer.themeCategoryList(mapOf(
            "pageNum" to pageNum,
            "pageSize" to 50,
            "categoryId" to categoryId
        ))
            .onStart {  }
            .onSuccess {
                // A response without data leaves categoryList unchanged, so observers keep the
                // previous page.
                it?.data?.let {
                    categoryList.value = it
                }
            }
            .onError { }
    }

    fun getThemeTagList(){
        WhaleApiServer.themeTagList()
            .onStart {  }
            .onSuccess {
                if (it?.data!=null){
                    tags.value = it.data
                }else{
                    // Posts null just as onError does, so observers see the same value for an
                    // empty response and for a failure.
                    tags.value = null
                }
            }
            .onError { tags.value = null }
    }
}
