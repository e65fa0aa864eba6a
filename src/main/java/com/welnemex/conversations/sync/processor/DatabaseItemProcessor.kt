package com.welnemex.conversations.sync.processor

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Source and handler of locally stored items that still need work.
 */
interface DatabaseItemProcessor<T> {
    fun fetchItems(): Flowable<List<T>>
    fun processItem(item: T): Completable
}
