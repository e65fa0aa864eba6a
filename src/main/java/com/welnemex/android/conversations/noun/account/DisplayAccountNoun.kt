/*
 * Holds the display-ready data for one account in the conversation account search. Text fields are
 * StringProviders resolved against a Context later, nameAccessibilityPrefix is a string resource
 * id, and the other fields carry account, institution and sync values.
 */
package com.welnemex.android.conversations.noun.account

import arrow.core.Option

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.sync.model.SyncStatus

import java.time.Instant

data class DisplayAccountNoun(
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
    val syncStatus: SyncStatus
)
