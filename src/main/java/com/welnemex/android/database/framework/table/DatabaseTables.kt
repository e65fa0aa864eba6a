@file:JvmName("DatabaseTablesKt")

package com.welnemex.android.database.framework.table

import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import org.reactivestreams.Publisher

/**
 * Reads once on subscribe, then again on the io scheduler after each change to the table. When
 * reads lag, only the newest pending change is kept.
 */
fun <T> DatabaseTable.observingRead(read: () -> T): Flowable<T> =
    onContentsChanged()
        .onBackpressureLatest()
        .observeOn(mSchedulerProvider.io())
        .startWith(Publisher<Unit> { subscriber ->
            subscriber.onNext(Unit)
            subscriber.onComplete()
        })
        .map { read() }

/** [observingRead] as a Flow: a read on collection, then one after each change. */
fun <T> DatabaseTable.flowingRead(read: () -> T): Flow<T> =
    onContentsChangedFlow()
        .onStart { emit(Unit) }
        .map { read() }
        .flowOn(mSchedulerProvider.io().asCoroutineDispatcher())

@JvmName("flowingReadOf")
fun <T> flowingRead(table: DatabaseTable, read: () -> T): Flow<T> = table.flowingRead(read)

/** Emits once for each change to the table, without an initial value. */
fun DatabaseTable.onContentsChangedFlow(): Flow<Unit> = onContentsChanged().asFlow()

@JvmName("onContentsChangedFlowOf")
fun onContentsChangedFlow(table: DatabaseTable): Flow<Unit> = table.onContentsChangedFlow()

@JvmName("observingReadOf")
fun <T> observingRead(table: DatabaseTable, read: () -> T): Flowable<T> = table.observingRead(read)

/**
 * [observingRead] over several tables: a read on subscribe and after a change to any of them. A
 * read that gives null emits nothing.
 */
@JvmName("observingReadOfTables")
fun <T : Any> observingRead(tables: Set<DatabaseTable>, read: () -> T?): Flowable<T> =
    Flowable.merge(tables.map { it.onContentsChanged() })
        .onBackpressureLatest()
        .observeOn(tables.first().mSchedulerProvider.io())
        .startWith(Unit)
        .concatMapIterable { listOfNotNull(read()) }
