package com.welnemex.grip.institutionlocation

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.maps.android.clustering.ClusterItem

/** One location, shown as a map marker (clustered with its neighbours) and as a row of the list. */
data class InstitutionLocationClusterItem(
    val id: String,
    val type: InstitutionLocationTypeClusterItem,
    val name: String?,
    val latLng: LatLng,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val phone: String? = null,
    val description: String? = null,
    val imageId: String? = null,
) : ClusterItem {
    override fun getPosition(): LatLng = latLng

    override fun getTitle(): String? = name

    override fun getSnippet(): String? = address

    override fun getZIndex(): Float? = null

    companion object {
        /** A place the user searched for, shown among the institution's locations. */
        fun Place.toClusterItem() = InstitutionLocationClusterItem(
            id = id.orEmpty(),
            type = InstitutionLocationTypeClusterItem.PlaceLocation,
            name = name,
            latLng = latLng ?: LatLng(0.0, 0.0),
            address = address,
            phone = phoneNumber,
        )
    }
}
