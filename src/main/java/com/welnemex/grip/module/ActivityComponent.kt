/*
 * Declares the activity-level Dagger subcomponent. It has members-injection methods for six
 * activity types and hands out builders for the fragment-level and travel-notices subcomponents
 * that sit below it.
 */
package com.welnemex.grip.module

import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.activity.DepositCameraActivity
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.activity.NavigationDrawerActivity
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.startup.StartupActivity
import com.welnemex.grip.travelnotice.di.TravelNoticesComponent
import dagger.Subcomponent

/**
 * Per-activity graph, built from the user session the activity runs in.
 */
@Subcomponent(modules = [BaseActivityModule::class])
interface ActivityComponent {

    /**
     * Dagger fills only the members declared on the parameter's static type and its supertypes. A
     * subclass instance passed here therefore has its own fields left unfilled.
     */
    fun inject(baseActivity: BaseActivity)

    fun inject(startupActivity: StartupActivity)

    fun inject(activity: SignInActivity)

    fun inject(activity: NavigationDrawerActivity)

    fun inject(activity: DepositCameraActivity)

    fun inject(activity: MainActivity)

    /**
     * Fragment graphs built from this builder can use this activity graph's bindings.
     */
    fun fragmentComponentBuilder(): FragmentComponent.Builder

    fun getTravelNoticesComponentBuilder(): TravelNoticesComponent.Builder

    @Subcomponent.Builder
    interface Builder {
        @Deprecated("The activity module holds nothing the graph uses")
        fun baseActivityModule(module: BaseActivityModule): Builder

        fun build(): ActivityComponent
    }
}
