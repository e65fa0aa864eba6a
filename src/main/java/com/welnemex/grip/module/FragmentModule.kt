/*
 * Dagger module that supplies the view-model factories fragments use: a WebViewViewModel.Factory
 * built from four injected collaborators, and a TravelNoticesDateSelectionViewModelFactory that
 * needs no dependencies.
 */
package com.welnemex.grip.module

import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.travelnotice.presentation.TravelNoticesDateSelectionViewModelFactory
import com.welnemex.grip.webview.GetJwtUseCase
import com.welnemex.grip.webview.GetTimeBasedPasscodeConfigurationUseCase
import com.welnemex.grip.webview.WebViewViewModel
import dagger.Module
import dagger.Provides

@Module
class FragmentModule {

    /**
     * This binding is unscoped, so each request builds a new factory. The four arguments are
     * forwarded unchanged and in the same order.
     */
    @Provides
    fun webViewViewModelFactory(
        jwtUseCase: GetJwtUseCase,
        timeBasedPasscodeConfigurationUseCase: GetTimeBasedPasscodeConfigurationUseCase,
        timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator,
        dispatcherProvider: DispatcherProvider
    ): WebViewViewModel.Factory = WebViewViewModel.Factory(
        jwtUseCase,
        timeBasedPasscodeConfigurationUseCase,
        timeBasedPasscodeGenerator,
        dispatcherProvider
    )

    @Provides
    fun travelNoticesDateSelectionViewModelFactory() = TravelNoticesDateSelectionViewModelFactory()
}
