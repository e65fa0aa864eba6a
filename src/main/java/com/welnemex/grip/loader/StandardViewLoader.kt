package com.welnemex.grip.loader

import android.content.Context
import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.welnemex.android.utils.GripBus

/**
 * Loads data for one view through the view's [LoaderManager] and hands each result to the view.
 * While a view is attached the loader listens on the bus, so subclasses can reload on events.
 */
abstract class StandardViewLoader<T, V : StandardViewLoader.ViewCallbacks<T>>(
    private val bus: GripBus,
) : LoaderManager.LoaderCallbacks<T> {

    protected var loaderContext: Context? = null
        private set

    protected var loaderView: V? = null
        private set

    private var loaderManager: LoaderManager? = null

    fun attach(context: Context, loaderManager: LoaderManager, view: V) {
        loaderContext = context
        this.loaderManager = loaderManager
        loaderView = view
        bus.register(this)
        loaderManager.initLoader(getLoaderId(), null, this)
    }

    fun detach() {
        bus.unregister(this)
        loaderManager = null
        loaderView = null
        loaderContext = null
    }

    protected fun restartLoader() {
        loaderManager?.restartLoader(getLoaderId(), null, this)
    }

    protected abstract fun getLoader(): Loader<T>

    protected abstract fun getLoaderId(): Int

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<T> = getLoader()

    override fun onLoadFinished(loader: Loader<T>, data: T) {
        loaderView?.onDataLoaded(data)
    }

    override fun onLoaderReset(loader: Loader<T>) {
    }

    interface ViewCallbacks<T> {
        fun onDataLoaded(data: T)
    }
}
