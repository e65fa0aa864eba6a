/*
 * Wraps a transfer account choice so it can be parceled: Valid carries a DisplayTransferAccount,
 * while Invalid and Empty are payload-free singletons.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcelable
import com.welnemex.android.transferaccount.model.TransferAccount
import kotlinx.parcelize.Parcelize

sealed class DisplayTransferAccountState : Parcelable {
  @Parcelize
  data class Valid(val displayTransferAccount: DisplayTransferAccount<out TransferAccount>): DisplayTransferAccountState()

  @Parcelize
  object Invalid : DisplayTransferAccountState()

  @Parcelize
  object Empty : DisplayTransferAccountState()
}
