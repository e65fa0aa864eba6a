package com.welnemex.grip.travelnotice.editing.di

import com.welnemex.grip.travelnotice.editing.view.TravelNoticeEditingFragment
import dagger.Subcomponent

/**
 * Graph of the editing screen of one travel notice, built with the card it edits.
 */
@Subcomponent(modules = [TravelNoticesEditingModule::class])
interface TravelNoticesEditingComponent {

    fun inject(travelNoticeEditingFragment: TravelNoticeEditingFragment)

    @Subcomponent.Builder
    interface Builder {
        fun travelNoticesEditingModule(module: TravelNoticesEditingModule): Builder

        fun build(): TravelNoticesEditingComponent
    }
}
