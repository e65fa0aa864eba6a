package com.welnemex.grip.transfer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [TransferProcessContainerView] that loads its data off the main thread each time it shows:
 * attached, or shown again after a process over it. It loads the accounts and institution, and the
 * scheduled transfers when they are on.
 */
class TransferProcessContainerLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TransferProcessContainerView(context, attrs) {

    private var loading: Job? = null

    /** Called when it is attached (with its visibility then) and when it is shown or hidden later. */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this && visibility == VISIBLE) load()
    }

    private fun load() {
        val owner = findViewTreeLifecycleOwner() ?: return
        loading?.cancel()
        loading = owner.lifecycleScope.launch {
            val accountData = withContext(Dispatchers.IO) { AccountDataProvider().provideData() }
            val scheduledTransfers = if (accountData.institution.abilities.schedulableTransfers) {
                withContext(Dispatchers.IO) { ScheduledTransferListProvider(SCHEDULED_TRANSFER_LIMIT).provideData() }
            } else {
                null
            }
            render(accountData, scheduledTransfers)
        }
    }

    override fun onDetachedFromWindow() {
        loading?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val SCHEDULED_TRANSFER_LIMIT = 50
    }
}
