// Stand-in for the Google Places SDK's PlaceSelectionListener (the served places 6.x has no
// autocomplete widget): told the place that a search found, or why it found none.
package com.google.android.libraries.places.widget.listener

import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place

interface PlaceSelectionListener {

    fun onPlaceSelected(place: Place)

    fun onError(status: Status)
}
