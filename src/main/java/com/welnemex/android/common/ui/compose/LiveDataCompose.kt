/*
 * Both overloads expose LiveData to Compose through observeAsState, seeded with the current value;
 * the NonNullMutableLiveData receiver yields T, the plain MutableLiveData receiver T?.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MutableLiveData
import com.welnemex.android.common.ui.NonNullMutableLiveData

@Composable
fun <T : Any> NonNullMutableLiveData<T>.observedState(): T =
    observeAsState(initial = value).value

@Composable
fun <T : Any> MutableLiveData<T>.observedState(): T? =
    observeAsState(initial = value).value
