package com.welnemex.conversations.common.fragment

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.conversations.di.DialogVisibilityProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 *  LifecycleObserver that shows or hides the Fragment's associated Dialog based on the states of the [DialogVisibilityProvider].
 *
 *  This class's constructor also adds itself as an observer on the given Fragment's [Lifecycle].
 */
private class LifecycleAwareDialogVisibilityObserver(
    private val dialogFragment: DialogFragment,
    private val dialogVisibilityProvider: DialogVisibilityProvider,
    private val uiScheduler: Scheduler
)
    : DefaultLifecycleObserver {

    private val disposable = CompositeDisposable()

    /**
     * Constructing the observer is enough to bind it to the fragment's lifecycle.
     */
    init {
        dialogFragment.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) { startListening() }
    /**
     * clear(), not dispose(), so the same container accepts a new subscription on the next
     * onResume.
     */
    override fun onPause(owner: LifecycleOwner) { stopListening() }
    override fun onDestroy(owner: LifecycleOwner) { removeListener() }

    private fun startListening() {
        // Show, hide and dismiss touch the dialog, so emissions are moved to the UI scheduler
        // first.
        disposable.add(
            dialogVisibilityProvider
                .shouldShowDialogs()
                .observeOn(uiScheduler)
                .subscribeByDefault { shouldShowDialog ->
                    updateDialogVisibility(shouldShowDialog)
                }
        )
    }

    private fun stopListening() {
        disposable.clear()
    }

    private fun removeListener() {
        dialogFragment.lifecycle.removeObserver(this)
    }

    /**
     * A null dialog makes both branches no-ops. A false value dismisses the fragment rather than
     * only hiding it.
     */
    private fun updateDialogVisibility(shouldShowDialogs: Boolean) {
        if (shouldShowDialogs) {
            dialogFragment.dialog?.show()
        } else {
            dialogFragment.dialog?.hide()
            dialogFragment.dismiss()
        }
    }
}

/**
 * Shows this dialog while [dialogVisibilityProvider] allows it, for as long as the fragment lives.
 */
fun DialogFragment.bindVisibility(dialogVisibilityProvider: DialogVisibilityProvider, uiScheduler: Scheduler) {
    LifecycleAwareDialogVisibilityObserver(this, dialogVisibilityProvider, uiScheduler)
}
