/*
 * Filters the list from getLocalApps as the user types and replaces the RecyclerView's models with
 * the matches. Only afterTextChanged does any work.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.mb.whalewidget.dao.getLocalApps

class AppSearchWatcher2(private val recyclerView: RecyclerView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        val searchTargetRaw = s.toString()
        // Blank or whitespace-only text keeps every app. Any other text keeps apps whose name
        // contains it, ignoring case: "ca" keeps "Calendar".
        val searchMap = getLocalApps().filter { info ->
            searchTargetRaw.isBlank() || info.name.contains(searchTargetRaw, true) || info.name.contains(searchTargetRaw, true)
        }
        recyclerView.models = searchMap
    }
}
