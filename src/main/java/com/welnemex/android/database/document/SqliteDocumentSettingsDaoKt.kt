@file:JvmName("SqliteDocumentSettingsDaoKt")

package com.welnemex.android.database.document

import com.welnemex.android.document.persistence.DocumentSettingsDao

import io.reactivex.Flowable
import io.reactivex.Scheduler

import org.reactivestreams.Publisher

/**
 * Reads once on subscribe, then again on ioScheduler after each change to any settings table.
 */
public fun <T> DocumentSettingsDao.observingRead(
    ioScheduler: Scheduler,
    read: DocumentSettingsDao.() -> T
): Flowable<T> {
    // When reads lag, only the newest pending change is kept.
    return changeProcessor()
        .onBackpressureLatest()
        .observeOn(ioScheduler)
        // Emits once up front so the first read happens without waiting for a change
        .startWith(Publisher<Unit> { subscriber ->
            subscriber.onNext(Unit)
            // startWith switches to the change stream only once this completes.
            subscriber.onComplete()
        })
        .map { read() }
}
