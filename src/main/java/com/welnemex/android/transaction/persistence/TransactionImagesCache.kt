package com.welnemex.android.transaction.persistence

import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.TransactionId
import java.util.concurrent.ConcurrentHashMap

/**
 * The provider's check images last fetched for each transaction, held in memory. A failed fetch
 * (null images) drops what was held for that transaction.
 */
class TransactionImagesCache {
    private val images = ConcurrentHashMap<TransactionId, List<ProviderImage>>()

    fun updateImages(transactionId: TransactionId, images: List<ProviderImage>?) {
        if (images == null) this.images.remove(transactionId) else this.images[transactionId] = images
    }

    fun getImageResult(transactionId: TransactionId): List<ProviderImage>? = images[transactionId]
}
