package com.welnemex.grip.institutionlocation

/** Orders locations by name, case-insensitively; unnamed ones come first. */
object NameComparator : Comparator<InstitutionLocationClusterItem> {
    override fun compare(a: InstitutionLocationClusterItem, b: InstitutionLocationClusterItem): Int =
        compareValues(a.name?.lowercase(), b.name?.lowercase())
}
