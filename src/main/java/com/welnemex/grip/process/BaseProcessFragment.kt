/*
 * Base for a fragment that runs as one step inside a parent fragment implementing
 * ProcessContainer<T>. Results, cancel, stop, screen title changes and interrupt prompts are all
 * forwarded to that parent, and they do nothing when the parent is missing or of another type. A
 * completion flag is written to the saved-instance Bundle and read back on recreation. That flag
 * decides whether a login failure is shown with or without a retry option. Subclasses supply the
 * failure dialogs, the interrupt name resource and the removal, cancel and back-stack hooks.
 */
package com.welnemex.grip.process

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import com.welnemex.android.task.model.LoginInteractiveFailedEvent
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment

abstract class BaseProcessFragment<T> : BaseFragment() {

    /**
     * Starts false and is only changed through setProcessComplete or restored state; when true,
     * login failures are shown without retry.
     */
    private var isProcessComplete = false
    /**
     * Yes/no string defaults that subclasses may override.
     */
    open val interruptStrategyPositiveResId: Int = R.string.yes
    open val interruptStrategyNegativeResId: Int = R.string.no

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null Bundle means a fresh start, so the flag keeps its false default.
        if (savedInstanceState != null) {
            isProcessComplete = savedInstanceState.getBoolean(KEY_PROCESS_COMPLETE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PROCESS_COMPLETE, isProcessComplete)
    }

    abstract fun onPreRemoval()

    protected open fun setProcessComplete(processComplete: Boolean) {
        isProcessComplete = processComplete
    }

    protected fun isProcessComplete() = isProcessComplete

    protected fun handleLoginInteractiveFailed(institutionName: String?, message: String) {

        // A null or empty institution name falls back to the generic error title; otherwise the
        // name is formatted into the title.
        val title: String = if (institutionName.isNullOrEmpty()) {
            getString(R.string.error)
        } else {
            getString(R.string.error_with_institution, institutionName)
        }

        // A finished process has nothing left to retry, so only the plain failure is shown.
        if (isProcessComplete) {
            showLoginInteractiveFailed(title, message)
        } else {
            showLoginInteractiveFailedWithRetry(title, message)
        }
    }

    protected fun handleLoginInteractiveFailed(event: LoginInteractiveFailedEvent) {
        handleLoginInteractiveFailed(event.institutionName, event.message)
    }

    protected abstract fun showLoginInteractiveFailed(title: String, message: String)

    protected abstract fun showLoginInteractiveFailedWithRetry(title: String, message: String)

    @CallSuper
    open fun getInterruptStrategyMessage(strategy: BaseProcessContainerFragment.InterruptProcessStrategy<*>): String {
        @StringRes val id: Int = strategy.messageResId
        return getString(id, getString(getInterruptNameResId()))
    }

    @StringRes
    protected abstract fun getInterruptNameResId(): Int

    protected fun resetContainerDetails() {
        container?.resetScreenDetails()
    }

    protected fun updateContainerDetails(@StringRes nameResId: Int) {
        // One resource serves as both the title and the screen description.
        container?.updateScreenDetails(nameResId, nameResId)
    }

    protected fun updateContainerDetails(@StringRes titleResId: Int, @StringRes screenDescriptionResId: Int) {
        container?.updateScreenDetails(titleResId, screenDescriptionResId)
    }

    protected fun onFinished(resultData: T) {
        container?.onProcessFinished(resultData)
    }

    protected fun cancel() {
        container?.cancelProcess()
    }

    protected fun stop() {
        container?.stopProcess()
    }

    protected fun setPromptInterrupts(promptInterrupts: Boolean) {
        container?.setPromptInterrupts(promptInterrupts)
    }

    /**
     * The as? cast yields null when there is no parent or it is not a ProcessContainer. Because of
     * type erasure, T itself is not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    protected val container: ProcessContainer<T>?
        get() = this.parentFragment as? ProcessContainer<T>

    abstract fun onCancel()

    abstract fun popBackStackImmediate(): Boolean

    private companion object {
        /**
         * Bundle key under which the completion flag is saved and restored.
         */
        const val KEY_PROCESS_COMPLETE = "processComplete"
    }
}
