package com.welnemex.zelle.ui.common.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.welnemex.android.common.ui.NonNullMutableLiveData

/**
 * A view model whose whole state is one immutable model state M, which the view sees as its view
 * state V.
 */
abstract class BaseViewModel<M : V, V : Any> : ViewModel() {

    protected abstract val modelState: NonNullMutableLiveData<M>

    val viewState: LiveData<V> by lazy { modelState.map<M, V> { it }.distinctUntilChanged() }

    protected fun updateModelState(update: (M) -> M) {
        modelState.value = update(modelState.value)
    }
}
