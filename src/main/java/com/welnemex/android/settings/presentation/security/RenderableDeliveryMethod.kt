package com.welnemex.android.settings.presentation.security

/**
 * The settings methods list offers the same delivery rows as sign-in.
 */
typealias RenderableDeliveryMethod = com.welnemex.android.auth.twofactor.presentation.RenderableDeliveryMethod
