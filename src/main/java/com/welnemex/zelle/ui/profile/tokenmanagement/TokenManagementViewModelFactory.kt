/*
 * Builds the token-management view model, taking the disclaimer flag from the caller and resolving
 * each other dependency from the given Kodein container by its type.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement

import org.kodein.di.DKodein
import org.kodein.di.generic.instance

internal fun tokenManagementViewModel(
    kodein: DKodein,
    showTooManyTokensDisclaimer: Boolean,
) = TokenManagementViewModel(
    showTooManyTokensDisclaimer = showTooManyTokensDisclaimer,
    dispatchers = kodein.instance(),
    getTokensUseCase = kodein.instance(),
    getAccountsUseCase = kodein.instance(),
    updateTokenUseCase = kodein.instance(),
    deleteTokenUseCase = kodein.instance(),
    navigation = kodein.instance(),
)
