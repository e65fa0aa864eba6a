/*
 * Turns an injected Provider of the profile-photo crop view-model factory into a plain Kotlin
 * function. The provider's get() is called on every invoke, and nothing is held here.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory
import javax.inject.Provider

internal class CropUserProfilePhotoViewModelFactoryProvider(
    private val provider: Provider<CropUserProfilePhotoViewModelFactory>
) : () -> CropUserProfilePhotoViewModelFactory {
    override fun invoke(): CropUserProfilePhotoViewModelFactory = provider.get()
}
