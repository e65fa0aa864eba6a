/*
 * Builds the data for a scheduled transfer list by reading local stores synchronously. provideData
 * blocks on a coroutine, checks the primary institution's external transfer abilities, counts
 * pending external transfer accounts and loads up to limit transfers. Each transfer is paired with
 * display names for its source and destination accounts, resolved through getTransferAccountName
 * and the inner visitor, which dispatches on the kind of transfer account. Dependencies are
 * field-injected in init, so they are set before provideData can run. An absent id falls back to a
 * lowercased external account label, and a missing or unresolvable account falls back to a
 * lowercased unknown account label.
 */
package com.welnemex.grip.transfer.scheduled.list

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.toLowerCase
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.UnrecognizedTransferAccount
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.loader.DataProvidedLoader
import com.welnemex.grip.transfer.scheduled.util.TransferAccountUtil
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class ScheduledTransferListProvider(
  val limit: Int
) : DataProvidedLoader.DataProvider<ScheduledTransferProcessData> {

  @Inject
  lateinit var getAccountUseCase: GetAccountUseCase

  @Inject
  lateinit var pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource

  @Inject
  lateinit var requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase

  @Inject
  lateinit var transferAccountLocalDataSource: TransferAccountLocalDataSource

  @Inject
  lateinit var transferLocalDataSource: TransferLocalDataSource

  /**
   * This is an inner class instance, so its visit methods read this provider's injected
   * getAccountUseCase. It is created at construction, but that field is only read when a visit
   * runs, after init has injected it.
   */
  private val transferAccountNameVisitor = TransferAccountNameVisitor()

  init {
    // Fills every lateinit field above; reading one before this call would throw
    // UninitializedPropertyAccessException.
    GripApplication.injectableComponent.inject(this)
  }

  /**
   * runBlocking lets the synchronous DataProvider contract call the suspend use cases, and it
   * blocks the calling thread until every lookup finishes.
   */
  override fun provideData(): ScheduledTransferProcessData = runBlocking {
    val primaryInstitution = requirePrimaryInstitutionUseCase.run()
    // True when either ability is set: inbound true and outbound false gives true, and only both
    // false disables it.
    val isExternalTransferEnabled =
        primaryInstitution.abilities.externalTransferInbound or
            primaryInstitution.abilities.externalTransferOutbound
    val pendingTransferCount = pendingExternalTransferAccountLocalDataSource.getAccounts().size
    // Names are resolved one transfer at a time, and map keeps the order in which the data source
    // returned the transfers.
    val list = transferLocalDataSource.getTransfers(limit).map { transfer ->
      createListData(transfer)
    }
    ScheduledTransferProcessData(isExternalTransferEnabled,
        pendingTransferCount,
        list)
  }


  private suspend fun createListData(transfer: Transfer): ScheduledTransferListData {
    val fromTransferAccountName = getTransferAccountName(transfer.fromTransferAccountId)
    val toTransferAccountName = getTransferAccountName(transfer.toTransferAccountId)
    return ScheduledTransferListData(transfer, fromTransferAccountName, toTransferAccountName)
  }

  private suspend fun getTransferAccountName(transferAccountId: Option<TransferAccountId>): StringProvider {
    // An absent id yields the default external account label rather than the unknown label.
    if (transferAccountId is None) {
      return getDefaultTransferAccountName()
    }
    val transferAccount =
        transferAccountLocalDataSource.getTransferAccount((transferAccountId as Some).value)
            ?: return getUnknownTransferAccountName()

    // A null from the visitor also falls back to the unknown label, so every path returns a
    // non-null StringProvider.
    return transferAccount.suspendAccept(transferAccountNameVisitor, Unit)
        ?: getUnknownTransferAccountName()
  }

  inner class TransferAccountNameVisitor : TransferAccount.SuspendVisitor<Unit, StringProvider> {

    override suspend fun visit(account: LinkedTransferAccount, t: Unit): StringProvider {
      val accountName = getAccountUseCase.run(account.accountId)
      // A linked account whose account lookup returns null is shown with the unknown label.
      return when (val accountOption = Option.fromNullable(accountName)) {
        is Some -> TransferAccountUtil.getLinkedTransferAccountName(accountOption.value)
        is None -> getUnknownTransferAccountName()
      }
    }

    override suspend fun visit(account: TransferOnlyAccount, t: Unit): StringProvider {
      return TransferAccountUtil.getTransferOnlyAccountName(account)
    }

    override suspend fun visit(account: ExternalTransferAccount, t: Unit): StringProvider {
      return TransferAccountUtil.getExternalTransferAccountName(account)
    }

    override suspend fun visit(account: UnrecognizedTransferAccount, t: Unit): StringProvider {
      return getUnknownTransferAccountName()
    }
  }

  companion object {

    /**
     * Both fallback labels are lowercased string resources, and a new provider is built on each
     * call.
     */
    private fun getDefaultTransferAccountName() = StringProvider.stringProviderForResource(R.string.external_account)
        .toLowerCase()

    private fun getUnknownTransferAccountName() = StringProvider.stringProviderForResource(R.string.unknown_account)
        .toLowerCase()
  }


}
