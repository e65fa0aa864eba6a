/*
 * Builds the rows of the location list. Each time models are created, the locations are sorted by
 * name when no current location is known, or by distance from it when one is. Each location then
 * becomes a row model with the location's id, the current location and the click callback. Finally
 * the list is asked to scroll back to its first row.
 */
package com.welnemex.grip.institutionlocation

import android.location.Location
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class InstitutionLocationController(
    private val clickListener: (InstitutionLocationClusterItem) -> Unit,
    private val scrollToFirstPosition: () -> Unit
) : RecyclerController() {

    var institutionLocations: List<InstitutionLocationClusterItem> by RebuildProperty(emptyList())
    var currentLocation: Option<Location> by RebuildProperty(None)

    override fun createModels(): List<RecyclerModel<*>> {
        val comparator = when (val geo = currentLocation) {
            is None -> NameComparator
            is Some -> DistanceComparator(geo.value)
        }
        val models = institutionLocations
            .sortedWith(comparator)
            .map { location ->
                InstitutionLocationRecyclerModel(location, currentLocation, clickListener)
                    .id(location.id)
            }

        //Scroll up to the top of the list so that the closest branches will be shown.
        scrollToFirstPosition()

        return models
    }
}
