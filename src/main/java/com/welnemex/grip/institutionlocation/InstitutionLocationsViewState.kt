package com.welnemex.grip.institutionlocation

import android.location.Location
import arrow.core.Option

/**
 * The locations screen: whether a map can be shown, the location permission, the user's location
 * (null while unknown, empty when there is none), what the map shows and the locations fetched.
 */
data class InstitutionLocationsViewState(
    val mapState: MapState = MapState.Empty,
    val permissionData: PermissionData = PermissionData(),
    val currentLocation: Option<Location>? = null,
    val mapContentState: MapContentState = MapContentState.All(),
    val data: InstitutionLocationsData = InstitutionLocationsData(),
)

sealed class MapState {
    object Empty : MapState()
    data class Map(val isInitialized: Boolean = false) : MapState()
    object NeedsGooglePlayServices : MapState()
}

/** What the map shows, by the toolbar spinner's [position]. */
sealed class MapContentState(val position: Int) {
    class All : MapContentState(0)
    class Branches : MapContentState(1)
    class Atms : MapContentState(2)
    class List : MapContentState(3)

    override fun equals(other: Any?): Boolean = other is MapContentState && other.position == position

    override fun hashCode(): Int = position

    companion object {
        fun fromPosition(position: Int): MapContentState = when (position) {
            1 -> Branches()
            2 -> Atms()
            3 -> List()
            else -> All()
        }
    }
}

enum class PermissionState {
    Granted,
    Denied,
    PermanentlyDenied,
}

/** The last permission answer (null before any) and whether the screen has acted on it. */
data class PermissionData(
    val permissionState: PermissionState? = null,
    val isChecked: Boolean = false,
)

data class InstitutionLocationsData(
    val branches: List<InstitutionLocationClusterItem> = emptyList(),
    val atms: List<InstitutionLocationClusterItem> = emptyList(),
    val highlightedLocation: InstitutionLocationClusterItem? = null,
    val isLoadingFirstTime: Boolean = true,
    val isFetchingData: Boolean = false,
)
