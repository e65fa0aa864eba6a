package com.welnemex.android.common.ui.welnemex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Collects this flow for as long as [viewModel] lives: upstream work runs on the io dispatcher,
 * [onEach] on the view model's main thread. Cancel the returned job to stop earlier.
 */
fun <T> Flow<T>.observeWithViewModel(
    viewModel: ViewModel,
    dispatchers: DispatcherProvider,
    onEach: suspend (T) -> Unit,
): Job = viewModel.viewModelScope.launch {
    flowOn(dispatchers.io).collect { onEach(it) }
}

/**
 * The same as [Flow.observeWithViewModel], taking the flow as its first argument.
 */
@JvmName("observeFlowWithViewModel")
fun <T> observeWithViewModel(
    flow: Flow<T>,
    viewModel: ViewModel,
    dispatchers: DispatcherProvider,
    onEach: suspend (T) -> Unit,
): Job = flow.observeWithViewModel(viewModel, dispatchers, onEach)
