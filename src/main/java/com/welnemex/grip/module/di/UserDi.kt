/*
 * Declares the Dagger bindings for the user feature: a SQLite-backed local data source, a Ktor
 * network service, the profile use cases built on them, two view-model factories and the fragment
 * factory that receives those factories. Only the local data source is marked @Singleton, so every
 * use case reads and writes through the same instance inside a singleton-scoped component, while
 * the other bindings are rebuilt on each injection. Data goes from UserDao into
 * SqliteUserLocalDataSource, then into RequireCurrentUserUseCase and the update use cases, which
 * pair it with UserProfileNetworkService and a DispatcherProvider. Dagger works out the order of
 * construction, so no method here calls another directly.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.database.user.SqliteUserLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.KtorUserProfileNetworkService
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserProfileManager
import com.welnemex.android.user.presentation.EditPreferredNameViewModel
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UpdatePreferredNameUseCase
import com.welnemex.android.user.usecase.UpdateUserAddressUseCase
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase
import com.welnemex.android.user.view.SwitchUserBottomSheetViewModel
import com.welnemex.android.user.view.UserFragmentFactory
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider

import dagger.Lazy
import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

import javax.inject.Singleton

@Module
class UserDi {
    @Provides
    fun userFragmentFactory(
        switchUserBottomSheetViewModelFactory: Lazy<SwitchUserBottomSheetViewModel.Factory>,
        editPreferredNameViewModelFactory: Lazy<EditPreferredNameViewModel.Factory>,
    ): UserFragmentFactory {
        // The view-model factories arrive as Dagger Lazy handles and are wrapped into function
        // types, so neither a factory nor its dependencies is built until the fragment factory
        // first invokes the function, and each wrapper builds it at most once.
        return UserFragmentFactory(
            SwitchUserBottomSheetViewModelFactoryLazy(switchUserBottomSheetViewModelFactory),
            EditPreferredNameViewModelFactoryLazy(editPreferredNameViewModelFactory),
        )
    }

    @Provides
    @Singleton
    fun userLocalDataSource(userDao: UserDao): UserLocalDataSource {
        return SqliteUserLocalDataSource(userDao)
    }

    /* SwitchUserBottomSheetViewModel */
    @Provides
    fun switchUserBottomSheetViewModelFactory(
        userProfileManager: UserProfileManager,
        userManager: UserManager,
        schedulerProvider: SchedulerProvider,
    ): SwitchUserBottomSheetViewModel.Factory {
        // This binding is unscoped, so each request for the factory builds a new one from the user
        // manager, the profile manager and the scheduler provider.
        return SwitchUserBottomSheetViewModel.Factory(userProfileManager, userManager, schedulerProvider)
    }

    /* EditPreferredNameViewModel */
    @Provides
    fun editPreferredNameViewModelFactory(
        updatePreferredNameUseCase: UpdatePreferredNameUseCase,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        dispatcherProvider: DispatcherProvider,
    ): EditPreferredNameViewModel.Factory {
        // The dispatcher provider goes in under the constructor parameter name dp, and the named
        // arguments keep the three dependencies from being swapped if the constructor order
        // changes.
        return EditPreferredNameViewModel.Factory(
            updatePreferredNameUseCase = updatePreferredNameUseCase,
            requireCurrentUserUseCase = requireCurrentUserUseCase,
            dp = dispatcherProvider,
        )
    }

    /* UpdateUserProfileUseCase */
    @Provides
    fun updateUserProfileUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        userLocalDataSource: UserLocalDataSource,
        networkService: UserProfileNetworkService,
        dispatcherProvider: DispatcherProvider,
    ): UpdateUserProfileUseCase {
        // Combines the current-user check, the local store and the network service, and the email,
        // address and phone-number update bindings below follow the same pattern.
        return UpdateUserProfileUseCase(
            requireCurrentUserUseCase,
            userLocalDataSource,
            networkService,
            dispatcherProvider,
        )
    }

    /* UpdateUserProfilePhotoUseCase */
    @Provides
    fun updateUserProfilePhotoUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        userLocalDataSource: UserLocalDataSource,
        service: UserProfileNetworkService,
        currentTimeProvider: DateUtil.CurrentTimeProvider,
        dispatchers: DispatcherProvider,
    ): UpdateUserProfilePhotoUseCase {
        // Among the update use cases here, only the photo update also receives a current-time
        // provider, which comes from DateUtil.
        return UpdateUserProfilePhotoUseCase(
            requireCurrentUserUseCase,
            userLocalDataSource,
            service,
            currentTimeProvider,
            dispatchers,
        )
    }

    /* UserProfileNetworkService */
    @Provides
    fun userProfileNetworkService(
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): UserProfileNetworkService {
        // Builds the Ktor-backed service over the injected HttpClient and error handler, and
        // because the binding is unscoped, each consumer gets its own service object.
        return KtorUserProfileNetworkService(
            client = client,
            defaultApiErrorHandler = defaultApiErrorHandler,
        )
    }

    /* UpdateUserEmailUseCase */
    @Provides
    fun updateUserEmailUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        userLocalDataSource: UserLocalDataSource,
        service: UserProfileNetworkService,
        dispatchers: DispatcherProvider,
    ): UpdateUserEmailUseCase {
        // If the use case's parameter names change, these named arguments make the build fail
        // instead of silently passing values to the wrong parameters.
        return UpdateUserEmailUseCase(
            requireCurrentUserUseCase = requireCurrentUserUseCase,
            userLocalDataSource = userLocalDataSource,
            service = service,
            dispatchers = dispatchers,
        )
    }

    /* UpdateUserAddressUseCase */
    @Provides
    fun updateUserAddressUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        userLocalDataSource: UserLocalDataSource,
        service: UserProfileNetworkService,
        dispatchers: DispatcherProvider,
    ): UpdateUserAddressUseCase {
        // Takes the same four dependencies as the email update but passes them by position, so
        // their order must match the constructor.
        return UpdateUserAddressUseCase(
            requireCurrentUserUseCase,
            userLocalDataSource,
            service,
            dispatchers,
        )
    }

    /* GetUserPhoneNumbersUseCase */
    @Provides
    fun getUserPhoneNumbersUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        service: UserProfileNetworkService,
        dispatchers: DispatcherProvider,
    ): GetUserPhoneNumbersUseCase {
        // Reading phone numbers uses no local data source and depends only on the current-user
        // check and the network service.
        return GetUserPhoneNumbersUseCase(
            requireCurrentUserUseCase,
            service,
            dispatchers,
        )
    }

    /* UpdateUserPhoneNumbersUseCase */
    @Provides
    fun updateUserPhoneNumbersUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        userLocalDataSource: UserLocalDataSource,
        service: UserProfileNetworkService,
        dispatchers: DispatcherProvider,
    ): UpdateUserPhoneNumbersUseCase {
        // Uses the same dependencies and argument order as the address binding, so both must
        // change together if the constructor shape changes.
        return UpdateUserPhoneNumbersUseCase(
            requireCurrentUserUseCase,
            userLocalDataSource,
            service,
            dispatchers,
        )
    }

    /* Get current user use case */
    @Provides
    fun getCurrentUserUseCase(
        userLocalDataSource: UserLocalDataSource,
    ): GetCurrentUserUseCase {
        // Both current-user use cases read from the singleton local data source, and this one
        // takes nothing else.
        return GetCurrentUserUseCase(userLocalDataSource)
    }

    /* Require current user use case */
    @Provides
    fun requireCurrentUserUseCase(
        userLocalDataSource: UserLocalDataSource,
    ): RequireCurrentUserUseCase {
        // Every update use case in this module depends on this binding, and because it is
        // unscoped, each one gets its own instance over the same data source.
        return RequireCurrentUserUseCase(userLocalDataSource)
    }
}
