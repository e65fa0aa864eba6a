package com.welnemex.grip.signout

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.grip.R
import java.util.UUID

/**
 * The server could not delete the device of [username]. The user may retry; only a sign-out the
 * user asked for can also be cancelled, since a forced one has to go through.
 */
class ShowGenericFailureUpdate(
    private val isUserInitiated: Boolean,
    private val username: String,
    private val localUserId: UUID,
    private val reason: SignOutReason,
) : (SignOutViewState) -> SignOutViewState {
    override fun invoke(state: SignOutViewState): SignOutViewState = state.copy(
        progressMessage = null,
        errorDialogMessage = StringProvider.stringProviderForResource(R.string.sign_out_failed_for_user, username),
        positiveButtonStrategy = SignOutErrorPositiveButtonStrategy.RetryDelete(localUserId, reason),
        negativeButtonStrategy = if (isUserInitiated) SignOutErrorNegativeButtonStrategy.Dismiss else null,
    )
}
