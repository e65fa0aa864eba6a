package com.welnemex.grip.signout

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.grip.R
import java.util.UUID

/**
 * The device could not be deleted because the server was not reached. The user may retry; only
 * a sign-out the user asked for can also be cancelled.
 */
class ShowNetworkFailureUpdate(
    private val localUserId: UUID,
    private val reason: SignOutReason,
    private val isUserInitiated: Boolean,
) : (SignOutViewState) -> SignOutViewState {
    override fun invoke(state: SignOutViewState): SignOutViewState = state.copy(
        progressMessage = null,
        errorDialogMessage = StringProvider.stringProviderForResource(R.string.sign_out_failed_no_connection),
        positiveButtonStrategy = SignOutErrorPositiveButtonStrategy.RetryDelete(localUserId, reason),
        negativeButtonStrategy = if (isUserInitiated) SignOutErrorNegativeButtonStrategy.Dismiss else null,
    )
}
