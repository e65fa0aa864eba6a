package com.welnemex.android.document.usecase

import com.welnemex.android.document.persistence.DocumentFileCache
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Removes the documents kept on the device, e.g. when the user's data is removed.
 */
class ClearCurrentUsersDocumentsUseCase(
    private val documentFileCache: DocumentFileCache,
    dispatcher: DispatcherProvider,
) : SingleUseCase<Unit, Unit>(dispatcher) {
    override suspend fun run(params: Unit) {
        documentFileCache.clear()
    }
}
