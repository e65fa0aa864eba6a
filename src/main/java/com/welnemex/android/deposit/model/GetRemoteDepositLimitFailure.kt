/*
 * Failures from reading deposit limits; GenericError is the only case.
 */
package com.welnemex.android.deposit.model

sealed class GetRemoteDepositLimitFailure {
    object GenericError : GetRemoteDepositLimitFailure()
}
