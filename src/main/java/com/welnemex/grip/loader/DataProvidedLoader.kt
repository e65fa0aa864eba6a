package com.welnemex.grip.loader

import android.content.Context
import androidx.loader.content.AsyncTaskLoader

/**
 * Loads its data off the main thread from a [DataProvider], keeps the last result and hands it
 * again when loading starts anew, until the loader is reset.
 */
class DataProvidedLoader<T>(
    context: Context?,
    private val dataProvider: DataProvider<T>,
) : AsyncTaskLoader<T>(requireNotNull(context)) {

    private var data: T? = null

    override fun loadInBackground(): T? = dataProvider.provideData()

    override fun deliverResult(data: T?) {
        if (isReset) return
        this.data = data
        if (isStarted) super.deliverResult(data)
    }

    override fun onStartLoading() {
        data?.let { deliverResult(it) }
        if (takeContentChanged() || data == null) forceLoad()
    }

    override fun onStopLoading() {
        cancelLoad()
    }

    override fun onReset() {
        onStopLoading()
        data = null
    }

    interface DataProvider<T> {
        fun provideData(): T?
    }
}
