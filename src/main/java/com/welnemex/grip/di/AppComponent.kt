package com.welnemex.grip.di

import com.welnemex.grip.GripApplication
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * Application-wide graph. It holds the user manager and the session manager; everything that
 * belongs to one signed-in user lives in the [UserSessionComponent] built from it.
 */
@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {

    fun userSessionComponentBuilder(): UserSessionComponent.Builder

    fun inject(application: GripApplication)

    @Component.Builder
    interface Builder {
        fun appModule(module: AppModule): Builder

        @BindsInstance
        fun application(application: GripApplication): Builder

        fun build(): AppComponent
    }
}
