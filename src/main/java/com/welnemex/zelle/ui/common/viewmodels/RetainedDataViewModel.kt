package com.welnemex.zelle.ui.common.viewmodels

import androidx.lifecycle.ViewModel

/** Holds [data] for as long as its back stack entry lives. */
internal class RetainedDataViewModel<T>(val data: T) : ViewModel()
