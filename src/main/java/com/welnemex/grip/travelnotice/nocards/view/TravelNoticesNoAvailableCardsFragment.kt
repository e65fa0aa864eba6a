/*
 * A static screen with no view model or listeners. It injects through the parent travel notices
 * fragment's component, and that cast fails unless that fragment is its parent.
 */
package com.welnemex.grip.travelnotice.nocards.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment

/** Tells the user that none of their cards can get a travel notice. */
class TravelNoticesNoAvailableCardsFragment : BaseFragment() {

    override fun inject(fragmentComponent: FragmentComponent) {
        (parentFragment as TravelNoticesFragment).travelNoticesComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_travel_notices_no_available_cards, container, false)
}
