/*
 * Sorts cluster items by distance in miles from one fixed location, as LocationUtil computes it;
 * equal distances compare as equal.
 */
package com.welnemex.grip.institutionlocation

import android.location.Location
import com.welnemex.grip.util.LocationUtil

/** Orders locations nearest first from [location]. */
class DistanceComparator(private val location: Location) : Comparator<InstitutionLocationClusterItem> {
    override fun compare(a: InstitutionLocationClusterItem, b: InstitutionLocationClusterItem): Int =
        distanceTo(a).compareTo(distanceTo(b))

    /**
     * Distance is recomputed on each comparison, not cached per item.
     */
    private fun distanceTo(item: InstitutionLocationClusterItem): Double =
        LocationUtil.getDistanceBetweenInMiles(item.latLng.latitude, item.latLng.longitude, location.latitude, location.longitude)
}
