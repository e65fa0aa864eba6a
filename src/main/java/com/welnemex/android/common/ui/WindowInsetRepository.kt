/*
 * Publishes the root view's window insets as LiveData, all zero until the first insets arrive.
 */
package com.welnemex.android.common.ui

import android.view.View

import androidx.lifecycle.MutableLiveData

class WindowInsetRepository(rootView: View) {
    val insets: MutableLiveData<Insets> = MutableLiveData<Insets>().apply { value = Insets(0, 0, 0, 0) }

    init {
        rootView.setOnApplyWindowInsetsListener { view, windowInsets ->
            insets.postValue(windowInsets.toInsets())
            // Returning consumed insets stops children from applying them again.
            windowInsets.consumeSystemWindowInsets()
        }
    }
}
