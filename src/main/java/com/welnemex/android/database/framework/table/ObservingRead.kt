package com.welnemex.android.database.framework.table

import io.reactivex.Flowable

/**
 * Runs [read] now and again after every write to this table, on the io scheduler.
 */
fun <T : Any> DatabaseTable.observingRead(read: () -> T): Flowable<T> =
    changes.onBackpressureLatest()
        .observeOn(schedulerProvider.io)
        .map { read() }

@JvmName("observingReadOf")
fun <T : Any> observingRead(table: DatabaseTable, read: () -> T): Flowable<T> = table.observingRead(read)
