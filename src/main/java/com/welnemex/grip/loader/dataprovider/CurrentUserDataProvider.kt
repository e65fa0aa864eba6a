/*
 * Supplies the current user to a data-provided loader, with the initializer injecting the use case
 * before provideData reads it.
 */
package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class CurrentUserDataProvider :
    DataProvidedLoader.DataProvider<UserVo> {
    @Inject
    lateinit var requireCurrentUserUseCase: RequireCurrentUserUseCase

    init {
        GripApplication.injectableComponent.inject(this)
    }

    override fun provideData(): UserVo =
        runBlocking { requireCurrentUserUseCase.run() }
}
