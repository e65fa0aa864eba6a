package com.welnemex.android.deposit.persistence.mappers

import com.welnemex.android.deposit.model.DepositStatus

/** Utility methods to map database values to domain objects and vice versa. */

fun Int.toDepositStatus(): DepositStatus {
  // Must stay the inverse of toDatabase; any other stored value throws instead of falling back to
  // a default.
  return when (this) {
    0 -> DepositStatus.PROCESSING
    1 -> DepositStatus.REJECTED
    2 -> DepositStatus.ACCEPTED
    else -> throw IllegalArgumentException("Corresponding enum does not exist for value $this")
  }
}

fun DepositStatus.toDatabase(): Int {
  return when (this) {
    DepositStatus.PROCESSING -> 0
    DepositStatus.REJECTED -> 1
    DepositStatus.ACCEPTED -> 2
  }
}
