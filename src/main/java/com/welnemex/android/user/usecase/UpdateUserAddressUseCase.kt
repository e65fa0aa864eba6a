/*
 * Sends a new address, a note and the conversations-backup flag for the current user through the
 * profile network service. On a Success result it writes only the address to local storage. The
 * service's result is returned unchanged either way.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.network.UpdateUserAddressResult
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class UpdateUserAddressUseCase(
    val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    val userLocalDataSource: UserLocalDataSource,
    val service: UserProfileNetworkService,
    dispatchers: DispatcherProvider,
) : SingleUseCase<UpdateUserAddressUseCase.Params, UpdateUserAddressResult>(dispatchers) {

    override suspend fun run(params: Params): UpdateUserAddressResult {
        val user = requireCurrentUserUseCase.run()
        // The current user's id is wrapped in UserId, the type the service call takes.
        val userId = UserId(user.welnemexId)
        return service.updateUserAddress(
            userId,
            params.address,
            params.note,
            params.conversationsBackupEnabled,
        ).also { result ->
            when (result) {
                // Only Success touches local storage, and the note and backup flag are not stored
                // locally.
                UpdateUserAddressResult.Success -> {
                    userLocalDataSource.updateAddress(params.address)
                }
                else -> {}
            }
        }
    }

    data class Params(
        val address: Address,
        val note: String,
        val conversationsBackupEnabled: Boolean,
    )
}
