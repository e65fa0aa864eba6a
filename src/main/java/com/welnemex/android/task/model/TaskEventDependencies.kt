/*
 * Groups the local stores, models, use cases and sync runners into one object that every task
 * event receives in process. Each handler takes what it needs from this object, so adding a
 * handler that needs another store means adding a member here.
 */
package com.welnemex.android.task.model

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.android.sync.usecase.SyncRunner
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * The basic dependencies necessary for common task event handlers.
 */
interface TaskEventDependencies {
  /**
   * The scheduled-transfer handlers use this to read, delete and update stored transfers; the
   * update-successful handler deletes an inactivated transfer before storing the new one.
   */
  val transferLocalDataSource: TransferLocalDataSource
  val transferAccountLocalDataSource: TransferAccountLocalDataSource
  val syncStatusModel: SyncStatusModel
  val requireCurrentUserUseCase: RequireCurrentUserUseCase
  val developerOptionsManager: DeveloperOptionsManager
  val institutionLocalDataSource: InstitutionLocalDataSource
  val accountLocalDataSource: AccountLocalDataSource
  val depositAccountLocalDataSource: DepositAccountLocalDataSource
  val depositLocalDataSource: DepositLocalDataSource
  /**
   * TransactionEnriched writes the enrichment here only after it has set the tags.
   */
  val transactionLocalDataSource: TransactionLocalDataSource
  /**
   * Tags are set by transaction id, taken from the enrichment's id.
   */
  val tagLocalDataSource: TagLocalDataSource
  val syncRunner: SyncRunner
  val syncTimingCoordinator: SyncTimingCoordinator
}
