/*
 * Draws institution locations on a Google Map through the maps clustering library, which calls
 * these hooks as it renders. Clusters are coloured by size from theme attributes. Single items get
 * their name, position and a marker hue chosen by their type. Each rendered marker keeps its item
 * in its tag so code that holds the Marker can read the item back.
 */
package com.welnemex.grip.institutionlocation

import android.content.Context
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.grip.R
import com.welnemex.grip.institutionlocation.InstitutionLocationTypeClusterItem.Atm
import com.welnemex.grip.institutionlocation.InstitutionLocationTypeClusterItem.Branch
import com.welnemex.grip.institutionlocation.InstitutionLocationTypeClusterItem.PlaceLocation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class InstitutionLocationRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<InstitutionLocationClusterItem>
) : DefaultClusterRenderer<InstitutionLocationClusterItem>(context, map, clusterManager) {

    /**
     * The three colours are read once, from the theme of the context given to the constructor.
     */
    private val primaryColor = context.getColorIntFromAttr(R.attr.primary_theme_background_color)
    private val secondaryColor =
        context.getColorIntFromAttr(R.attr.secondary_theme_background_color)
    private val toastColor = context.getColorIntFromAttr(R.attr.toast_background_color)

    /**
     * The ranges overlap at 20, and `when` takes the first match, so a size of 20 is primary, 21
     * to 100 is secondary, and 101 or more falls to the toast colour.
     */
    override fun getColor(clusterSize: Int): Int {
        return when (clusterSize) {
            in 0..20 -> primaryColor
            in 20..100 -> secondaryColor
            else -> toastColor
        }
    }

    override fun onBeforeClusterItemRendered(
        item: InstitutionLocationClusterItem,
        markerOptions: MarkerOptions
    ) {
        // The `when` is used as a value and has no else branch, so the compiler requires a branch
        // for every item type.
        markerOptions.title(item.name)
            .position(item.latLng)
            .icon(
                when (item.type) {
                    Branch -> BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)
                    Atm -> BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)
                    PlaceLocation -> BitmapDescriptorFactory.defaultMarker()
                }
            )
    }

    override fun onClusterItemRendered(clusterItem: InstitutionLocationClusterItem, marker: Marker) {
        // The item itself is stored, not a copy of its fields.
        marker.tag = clusterItem
    }
}
