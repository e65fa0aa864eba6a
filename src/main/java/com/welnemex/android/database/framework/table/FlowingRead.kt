package com.welnemex.android.database.framework.table

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asCoroutineDispatcher

/**
 * Runs [read] now and again after every write to this table, on the io scheduler.
 */
fun <T> DatabaseTable.flowingRead(read: () -> T): Flow<T> =
    changes.asFlow()
        .map { read() }
        .flowOn(schedulerProvider.io.asCoroutineDispatcher())

@JvmName("flowingReadOf")
fun <T> flowingRead(table: DatabaseTable, read: () -> T): Flow<T> = table.flowingRead(read)
