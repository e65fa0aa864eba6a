package com.welnemex.android.transaction.usecase

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.transaction.model.DisplayUserImage
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.persistence.TransactionImagesCache
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.transaction.toDisplayUserImage
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveTransactionImagesUseCase(
  private val baseUrl: String,
  private val transactionImagesCache: TransactionImagesCache,
  private val transactionLocalDataSource: TransactionLocalDataSource,
  private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
  private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
) {

  fun observe(
    transactionId: TransactionId,
  ): Flow<
    Pair<
      List<ProviderImage>?,
      List<DisplayUserImage>,
    >,
  > {
    // combine emits nothing until all three sources have emitted, then recomputes on any change.
    // Mapping the user to welnemexId with distinctUntilChanged skips user updates that leave the id
    // the same. The trailing distinctUntilChanged drops equal results.
    return combine(
      transactionLocalDataSource.observeTransaction(transactionId),
      requireCurrentUserUseCase.observe().map { it.welnemexId }.distinctUntilChanged(),
      requirePrimaryInstitutionUseCase.observe(),
    ) { transaction, welnemexId, institution ->
      if (transaction == null) {
        // A missing transaction gives null provider images, unlike the empty list used when check
        // images are disabled.
        null to emptyList<DisplayUserImage>()
      } else {
        val displayImages = transaction.userImageIds.map { userImageId ->
          userImageId.toDisplayUserImage(
            baseUrl = baseUrl,
            userId = UserId(welnemexId),
            accountId = transaction.accountId,
            transactionId = transactionId,
          )
        }

        // Provider images are only looked up when the institution has check images enabled
        val providerImages = if (institution.abilities.checkImagesEnabled) {
          // The cache is read only when one of the combined flows emits. A cache change on its own
          // emits nothing.
          transactionImagesCache.getImageResult(transactionId)
        } else {
          emptyList()
        }

        providerImages to displayImages
      }
    }.distinctUntilChanged()
  }
}
