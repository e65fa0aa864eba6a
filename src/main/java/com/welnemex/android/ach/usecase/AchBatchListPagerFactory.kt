package com.welnemex.android.ach.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource

/**
 * Pages one of the batch lists, the active batches or the history, from the server.
 */
abstract class AchBatchListPagerFactory<T : Any>(
    private val pagingSource: () -> PagingSource<Int, T>,
) {
    /**
     * initialLoadSize matches PAGE_SIZE, so the first load asks for 50 rows instead of the Paging
     * default of three pages. A fresh source is built for each generation, since Paging cannot
     * reuse one after invalidation.
     */
    fun create(): Pager<Int, T> =
        Pager(
            PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE,
            ),
            pagingSourceFactory = pagingSource,
        )

    /**
     * A new pager each time it is read.
     */
    val stream: Pager<Int, T>
        get() = create()

    companion object {
        private const val PAGE_SIZE = 50
    }
}
