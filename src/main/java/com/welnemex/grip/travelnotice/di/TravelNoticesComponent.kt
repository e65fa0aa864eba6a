/*
 * Dagger subcomponent that injects the four travel notice fragments using TravelNoticesModule and
 * offers a builder for the editing subcomponent. Its Builder takes no arguments, so every binding
 * comes from the module or the enclosing graph.
 */
package com.welnemex.grip.travelnotice.di

import com.welnemex.grip.travelnotice.creation.view.TravelNoticeCreationFragment
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingComponent
import com.welnemex.grip.travelnotice.list.view.TravelNoticesListFragment
import com.welnemex.grip.travelnotice.nocards.view.TravelNoticesNoAvailableCardsFragment
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment
import dagger.Subcomponent

/**
 * Graph of the travel notice screens, built once per [TravelNoticesFragment] from its activity.
 */
@Subcomponent(modules = [TravelNoticesModule::class])
interface TravelNoticesComponent {

    /**
     * Exposed so a child editing graph can be built on top of this one and see its bindings.
     */
    val travelNoticesEditingBuilder: TravelNoticesEditingComponent.Builder

    fun inject(travelNoticesFragment: TravelNoticesFragment)

    fun inject(travelNoticeCreationFragment: TravelNoticeCreationFragment)

    fun inject(travelNoticesListFragment: TravelNoticesListFragment)

    fun inject(travelNoticesNoAvailableCardsFragment: TravelNoticesNoAvailableCardsFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): TravelNoticesComponent
    }
}
