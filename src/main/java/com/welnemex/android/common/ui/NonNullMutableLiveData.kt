package com.welnemex.android.common.ui

import androidx.lifecycle.MutableLiveData

/** A MutableLiveData that always holds a value, so value needs no null check. */
class NonNullMutableLiveData<T : Any>(initialValue: T) : MutableLiveData<T>(initialValue) {
    override fun getValue(): T = super.getValue()!!
}
