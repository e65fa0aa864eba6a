package com.welnemex.android.account.model

import arrow.core.Option
import com.welnemex.android.common.ui.StringProvider
import java.time.Instant

/**
 * The data required to render an account to the user.
 */
data class RenderableAccount(
    val name: StringProvider,
    val nameAccessibilityPrefix: Int,
    val nameAccessibilitySuffix: StringProvider,
    val type: DisplayAccountType?,
    val balance: StringProvider,
    val balanceLabel: StringProvider,
    val accountNumbers: String,
    val accountHolderName: Option<String>,
    val accountStatus: AccountStatus,
    val fetchedDate: Instant,
    val institutionName: String,
    val isPrimaryInstitution: Boolean,
    val id: AccountId,
)
