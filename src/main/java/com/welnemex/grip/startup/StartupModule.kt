/*
 * Dagger module for startup. It builds the routing use case from the current-user use case and the
 * user manager, then passes it with the application and dispatchers into the view-model factory.
 * Neither provider is scoped, so each injection gets a new instance.
 */
package com.welnemex.grip.startup

import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.GripApplication
import dagger.Module
import dagger.Provides

@Module
class StartupModule {

    @Provides
    fun startupViewModelFactory(
        application: GripApplication,
        startupRoutingUseCase: StartupRoutingUseCase,
        dispatchers: DispatcherProvider,
    ): StartupViewModel.Factory {
        return StartupViewModel.Factory(
            application,
            startupRoutingUseCase,
            dispatchers,
        )
    }

    @Provides
    fun startupRoutingUseCase(
        getCurrentUserUseCase: GetCurrentUserUseCase,
        userManager: UserManager,
    ): StartupRoutingUseCase {
        return StartupRoutingUseCase(
            getCurrentUserUseCase,
            userManager,
        )
    }
}
