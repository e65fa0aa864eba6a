/*
 * Runs a loop that fetches the current items, processes only the first one on the given scheduler,
 * then fetches again. Processing continues until stop() disposes the loop or an error is logged,
 * which ends it.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.common.util.Logger
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy

internal class DatabaseChangeProcessor<T>(
        private val scheduler: Scheduler,
        private val logger: Logger,
        private val itemProcessor: DatabaseItemProcessor<T>
) : ChangeProcessor {

    /**
     * Starts out already disposed, so calling stop() before start() does nothing.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun start() {
        // repeatWhen resubscribes to fetchItems() after each completion, so every pass fetches a
        // fresh list. An empty list also completes and triggers a new fetch.
        disposable = itemProcessor.fetchItems()
                .observeOn(scheduler)
                .flatMap { items -> Flowable.fromIterable(items) }
                .firstElement() // process a single item, then resubscribe for the next one
                .flatMapCompletable { item -> itemProcessor.processItem(item) }
                .repeatWhen { it }
                .subscribeBy(onError = logger::logError)
    }

    override fun stop() {
        disposable.dispose()
    }

}
