/*
 * Declares a module that binds Camera as a provider, giving a new instance per request.
 */
package com.welnemex.conversations.camera

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val cameraFragmentModule = Kodein.Module {
    bind<Camera>() with provider { Camera(instance()) }
}
