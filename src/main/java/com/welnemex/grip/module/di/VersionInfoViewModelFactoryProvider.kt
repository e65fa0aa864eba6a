package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel

import javax.inject.Provider

internal class VersionInfoViewModelFactoryProvider(
    private val provider: Provider<VersionInfoViewModel.Factory>,
) : () -> VersionInfoViewModel.Factory {
    /**
     * The binding's scope decides whether invoke returns a shared factory.
     */
    override fun invoke(): VersionInfoViewModel.Factory = provider.get()
}
