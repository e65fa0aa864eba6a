// Stand-in for the Google Places SDK's Place (the served places 6.x has other fields): a place with
// the fields asked for, the others null.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(
    val id: String?,
    val name: String?,
    val latLng: LatLng?,
    val address: String?,
    val phoneNumber: String?
) {
    enum class Field { ID, NAME, LAT_LNG, ADDRESS, PHONE_NUMBER }
}
