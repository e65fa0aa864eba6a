/*
 * Converts Account models into DisplayAccountNoun values and tests those nouns against search
 * filters. toDisplayAccountNoun combines an account with its institution, the primary institution
 * and a sync status. matchesQuery and matchesAccountType check the resulting nouns against a text
 * query and a type filter.
 */
@file:JvmName("DisplayAccountNounKt")

package com.welnemex.android.conversations.noun.account

import android.content.Context

import arrow.core.getOrElse

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.model.toDisplayTypeOrNull
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.conversations.R
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.sync.model.SyncStatus

/**
 * A blank query matches every noun. Otherwise a case-insensitive hit in the name, holder name,
 * institution name or formatted balance is enough, but account numbers are matched
 * case-sensitively. For example, "chq" matches the name "My Chq".
 */
fun DisplayAccountNoun.matchesQuery(query: String, applicationContext: Context): Boolean =
    query.isBlank() ||
            name.provideString(applicationContext).contains(query, ignoreCase = true) ||
            accountNumbers.contains(query) ||
            accountHolderName.map { name ->
                name.contains(query, ignoreCase = true)
            }.getOrElse { false } ||
            institutionName.contains(query, ignoreCase = true) ||
            balance.provideString(applicationContext).contains(query, ignoreCase = true)

/**
 * A null filter passes every noun, including nouns whose own type is null.
 */
fun DisplayAccountNoun.matchesAccountType(filterType: DisplayAccountType?): Boolean =
    filterType == null || type == filterType

fun Account.toDisplayAccountNoun(
    primaryInstitution: PrimaryInstitution,
    institution: Institution,
    syncStatus: SyncStatus
): DisplayAccountNoun {
    // The boolean tells the formatter whether this account belongs to the primary institution, and
    // the primary institution's balance settings are always applied.
    val balance = AccountFormatting.getDisplayBalance(
        institution.id == primaryInstitution.id,
        this,
        primaryInstitution.balanceSettings
    )
    // Deposit and line-of-credit accounts get their own labels, and every other type falls back to
    // the generic account label.
    val accountTypeNameId = when (type) {
        AccountType.DEPOSIT -> R.string.cash_account
        AccountType.LINE_OF_CREDIT -> R.string.credit_account
        else -> R.string.other_account
    }
    return DisplayAccountNoun(
        name = name.asStringProvider(),
        nameAccessibilityPrefix = accountTypeNameId,
        nameAccessibilitySuffix = institution.name.asStringProvider(),
        type = type.toDisplayTypeOrNull(),
        balance = balance.formattedBalance.asStringProvider(),
        balanceLabel = balance.labelProvider,
        accountNumbers = numbers,
        accountHolderName = accountHolderName,
        accountStatus = accountStatus,
        fetchedDate = fetchedDate,
        institutionName = institution.name,
        isPrimaryInstitution = institution.id == primaryInstitution.id,
        id = id,
        syncStatus = syncStatus
    )
}
