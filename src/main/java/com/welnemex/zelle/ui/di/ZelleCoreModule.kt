/*
 * Builds the named core module. The host's own objects are bound as given, and each network
 * service is built from the passed Retrofit client and bound as a singleton. Each use case gets a
 * provider, so a new one is built on every retrieval. Their constructor arguments are resolved by
 * type at retrieval time, so they come from whatever graph imports this module. The screens'
 * graphs supply any type the use cases need that is not bound here.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.account.domain.GetPrimaryAccountUseCase
import com.welnemex.zelle.core.account.persistence.AccountDataSource
import com.welnemex.zelle.core.activity.domain.GetActivityUseCase
import com.welnemex.zelle.core.activity.network.ZelleActivityService
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.common.persistence.ZelleSyncUtil
import com.welnemex.zelle.core.contact.domain.GetContactUseCase
import com.welnemex.zelle.core.contact.domain.GetDeviceContactsUseCase
import com.welnemex.zelle.core.contact.domain.GetUserContactsUseCase
import com.welnemex.zelle.core.contact.network.ZelleContactsService
import com.welnemex.zelle.core.payment.network.ZellePaymentsService
import com.welnemex.zelle.core.request.domain.GetRequestUseCase
import com.welnemex.zelle.core.request.network.ZelleRequestsService
import com.welnemex.zelle.core.token.domain.DeleteTokenUseCase
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.domain.UpdateTokenUseCase
import com.welnemex.zelle.core.token.network.ZelleTokensService
import com.welnemex.zelle.ui.tokenregistration.TokenRegistrationRepository
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import retrofit2.Retrofit

/**
 * The Zelle services and use cases over the host app's client, user, accounts and sync; the
 * screens' modules extend this graph.
 */
fun zelleCoreModule(
    client: Retrofit,
    dispatcherProvider: DispatcherProvider,
    userIdStorage: UserIdStorage,
    accountDataSource: AccountDataSource,
    syncUtil: ZelleSyncUtil,
) = Kodein.Module("zelleCore") {
    // Bound with instance, these are the very objects the caller passed in; the graph neither
    // creates nor replaces them.
    bind<DispatcherProvider>() with instance(dispatcherProvider)
    bind<UserIdStorage>() with instance(userIdStorage)
    bind<AccountDataSource>() with instance(accountDataSource)
    bind<ZelleSyncUtil>() with instance(syncUtil)

    // Built from client on first retrieval and reused after that, so every use case in this graph
    // talks through the same service object.
    bind<ZellePaymentsService>() with singleton { ZellePaymentsService(client) }
    bind<ZelleRequestsService>() with singleton { ZelleRequestsService(client) }
    bind<ZelleTokensService>() with singleton { ZelleTokensService(client) }
    bind<ZelleContactsService>() with singleton { ZelleContactsService(client) }
    bind<ZelleActivityService>() with singleton { ZelleActivityService(client) }

    // instance() infers each argument's type from the constructor parameter it fills, so argument
    // order follows the constructor, not the bindings above.
    bind<GetAvailableAccountsUseCase>() with provider { GetAvailableAccountsUseCase(instance()) }
    bind<GetAvailableTokensUseCase>() with provider { GetAvailableTokensUseCase(instance(), instance()) }
    bind<GetPrimaryAccountUseCase>() with provider { GetPrimaryAccountUseCase(instance(), instance()) }
    bind<UpdateTokenUseCase>() with provider { UpdateTokenUseCase(instance(), instance()) }
    bind<DeleteTokenUseCase>() with provider { DeleteTokenUseCase(instance(), instance()) }
    bind<GetContactUseCase>() with provider { GetContactUseCase(instance(), instance()) }
    bind<GetUserContactsUseCase>() with provider { GetUserContactsUseCase(instance(), instance()) }
    bind<GetDeviceContactsUseCase>() with provider { GetDeviceContactsUseCase(instance()) }
    bind<GetRequestUseCase>() with provider { GetRequestUseCase(instance(), instance()) }
    bind<GetActivityUseCase>() with provider { GetActivityUseCase(instance(), instance()) }

    // The token registration flow's steps share the token being registered.
    bind<TokenRegistrationRepository>() with singleton { TokenRegistrationRepository(instance(), instance(), instance()) }

    // Each view model gets its own navigation events.
    bind<NavigationLiveEvent>() with provider { NavigationLiveEvent() }
}
