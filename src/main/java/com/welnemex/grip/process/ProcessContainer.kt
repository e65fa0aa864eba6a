package com.welnemex.grip.process

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

/**
 * A fragment that shows a [BaseProcessFragment] as its child and that the process reports to:
 * finishing, cancelling or stopping it, and the screen details shown while it runs.
 */
interface ProcessContainer<T> {

    fun getActivity(): FragmentActivity?

    fun startProcess(process: BaseProcessFragment<out T>, addToBackStack: Boolean)

    fun onProcessFinished(result: T?)

    fun cancelProcess()

    fun stopProcess()

    fun popProcess()

    fun interruptProcessByBack()

    fun updateScreenDetails(@StringRes titleResId: Int, @StringRes screenDescriptionResId: Int)

    fun resetScreenDetails()

    fun setPromptInterrupts(promptInterrupts: Boolean)
}
