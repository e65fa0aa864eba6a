/*
 * Wraps an injected UserAuthRepository provider as a plain Kotlin function, fetching from it on
 * every invoke.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.persistence.UserAuthRepository
import javax.inject.Provider

internal class UserAuthRepositoryProvider(
    private val provider: Provider<UserAuthRepository>
) : () -> UserAuthRepository {
    override fun invoke(): UserAuthRepository = provider.get()
}
