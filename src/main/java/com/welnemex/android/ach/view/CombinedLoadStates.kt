/*
 * Null-tolerant checks on paging load states, where a null state always yields false.
 */
package com.welnemex.android.ach.view

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter

internal fun CombinedLoadStates?.isInitialLoadingState() = this?.source?.refresh is LoadState.Loading

internal fun CombinedLoadStates?.isInitialErrorState() = this?.source?.refresh is LoadState.Error

/**
 * Reads the combined refresh state rather than the source refresh state, and treats zero adapter
 * items as empty only while not loading.
 */
internal fun Pair<CombinedLoadStates?, PagingDataAdapter<*, *>>.isListEmpty() =
  first?.refresh is LoadState.NotLoading && second.itemCount == 0
