/*
 * Binds the image details view model factory with a provider, resolving its single constructor
 * argument from Kodein.
 */
package com.welnemex.conversations.image

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

internal val imageDetailsFragmentModule = Kodein.Module {
    bind<ImageDetailsViewModelFactory>() with provider {
        ImageDetailsViewModelFactory(instance())
    }
}
