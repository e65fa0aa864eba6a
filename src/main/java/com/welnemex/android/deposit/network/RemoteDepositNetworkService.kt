/*
 * Defines the network contract for remote deposits: fetching a user's limits as an Either of
 * failure or limits, and submitting a deposit with its check images, whose outcome is one of a
 * closed set of CreateDepositResult cases.
 */
package com.welnemex.android.deposit.network

import arrow.core.Either

import com.welnemex.android.deposit.model.GetRemoteDepositLimitFailure
import com.welnemex.android.deposit.model.RemoteDepositLimit
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.user.model.UserId

import java.io.File
import java.math.BigDecimal

interface RemoteDepositNetworkService {
    suspend fun getDepositLimits(userId: UserId): Either<GetRemoteDepositLimitFailure, RemoteDepositLimit>
    suspend fun createDeposit(userId: UserId, depositAccountId: String, amount: BigDecimal, frontImage: File, backImage: File, blackAndWhiteFrontImage: File?): CreateDepositResult

    /**
     * Sealed, so a when over the result must handle all four outcomes; only Rejected and
     * LoginInteractiveFailed carry extra details.
     */
    sealed class CreateDepositResult {
        object Success: CreateDepositResult()
        data class Rejected(val reason: String): CreateDepositResult()
        data class LoginInteractiveFailed(val institutionId: InstitutionId, val message: String): CreateDepositResult()
        object GenericError: CreateDepositResult()

    }
}
