/*
 * Every change goes through update, which applies a copy-transform to the current view state and
 * publishes one whole new InstitutionLocationsViewState; updateData does the same for the nested
 * data. Fetches run in viewModelScope and number themselves through latestFetchRequest, so only
 * the newest fetch's result is applied and older ones are dropped. setPermission stores a new
 * answer with isChecked reset to false, and permissionsChecked then marks that answer as acted on.
 */
package com.welnemex.grip.institutionlocation

import android.app.Activity
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.Option
import com.google.android.gms.maps.model.LatLng
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.model.InstitutionLocation
import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.util.GooglePlayServicesUtil
import kotlinx.coroutines.launch

/**
 * Holds the locations screen: checks for Google Play services, keeps the permission answer and
 * the user's location, and fetches the branches and ATMs around the point the map shows.
 */
class InstitutionLocationsViewModel(
    private val googlePlayServicesUtil: GooglePlayServicesUtil,
    private val application: GripApplication,
    private val getInstitutionLocationsUseCase: GetInstitutionLocationsUseCase,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(InstitutionLocationsViewState())

    /**
     * Number of the newest fetch started; a finished fetch applies its result only if its own
     * number still matches.
     */
    private var latestFetchRequest = 0

    private fun update(transform: InstitutionLocationsViewState.() -> InstitutionLocationsViewState) {
        // Reads, transforms and writes the LiveData value in one step; as with LiveData.setValue,
        // it must run on the main thread.
        viewState.value = viewState.value.transform()
    }

    private fun updateData(transform: InstitutionLocationsData.() -> InstitutionLocationsData) =
        update { copy(data = data.transform()) }

    fun verifyGooglePlayServices(): Boolean = googlePlayServicesUtil.isInstalled(application)

    /** Shows the map when Google Play services are there, else asks for them. */
    fun checkGooglePlayServices() = update {
        // Play services are checked on each call, so calling again after an install switches to
        // the map; a new Map state starts uninitialized.
        copy(mapState = if (verifyGooglePlayServices()) MapState.Map() else MapState.NeedsGooglePlayServices)
    }

    fun dialogGooglePlayServices(activity: Activity) = googlePlayServicesUtil.promptToInstall(activity)

    fun installGooglePlayServices(activity: Activity) = googlePlayServicesUtil.launchInstall(activity)

    fun mapInitialized() = update { copy(mapState = MapState.Map(isInitialized = true)) }

    fun setPermission(permissionState: PermissionState) =
        update { copy(permissionData = PermissionData(permissionState, isChecked = false)) }

    fun permissionsChecked() = update { copy(permissionData = permissionData.copy(isChecked = true)) }

    /**
     * Keeps the user's location (empty when there is none) and fetches the locations within
     * [radiusInMiles] of [point] (latitude, longitude, zoom).
     */
    fun setCurrentLocation(location: Option<Location>, point: Triple<Float, Float, Float>, radiusInMiles: Double) {
        update { copy(currentLocation = location) }
        // The fetch is centred on point, not on the stored location, which may be empty.
        fetchInstitutionLocations(point.first.toDouble(), point.second.toDouble(), radiusInMiles)
    }

    /** A failed fetch keeps the locations already shown. */
    fun fetchInstitutionLocations(latitude: Double, longitude: Double, radiusInMiles: Double) {
        updateData { copy(isFetchingData = true) }
        // Example: fetches A and B get numbers 1 and 2; if A returns first, 1 no longer matches 2,
        // so A's result is dropped and isFetchingData stays true until B's result lands.
        val request = ++latestFetchRequest
        viewModelScope.launch {
            val result = getInstitutionLocationsUseCase(GetInstitutionLocationsUseCase.Params(latitude, longitude, radiusInMiles))
            if (request != latestFetchRequest) return@launch
            updateData {
                // On success both lists are replaced whole and the highlighted location is kept
                // even if it is not among them; on failure only the fetching flag is cleared.
                when (result) {
                    is Either.Right -> copy(
                        branches = result.value.branches.map { it.toClusterItem(InstitutionLocationTypeClusterItem.Branch) },
                        atms = result.value.atms.map { it.toClusterItem(InstitutionLocationTypeClusterItem.Atm) },
                        isFetchingData = false,
                    )
                    is Either.Left -> copy(isFetchingData = false)
                }
            }
        }
    }

    fun fetchedForFirstTime() = updateData { copy(isLoadingFirstTime = false) }

    fun highlightInstitutionLocation(institutionLocation: InstitutionLocationClusterItem) =
        updateData { copy(highlightedLocation = institutionLocation) }

    fun clearHighlightedLocation() = updateData { copy(highlightedLocation = null) }

    /**
     * Positions outside 0 to 3 fall back to All; for example, 7 gives All.
     */
    fun updateMapContent(position: Int) = update { copy(mapContentState = MapContentState.fromPosition(position)) }

    private fun InstitutionLocation.toClusterItem(type: InstitutionLocationTypeClusterItem) =
        InstitutionLocationClusterItem(id, type, name, LatLng(latitude, longitude), address, city, state, zip, phone, description, imageId)

    class Factory(
        private val googlePlayServicesUtil: GooglePlayServicesUtil,
        private val application: GripApplication,
        private val getInstitutionLocationsUseCase: GetInstitutionLocationsUseCase,
    ) {
        // The lambda builds the view model from the dependencies this Factory holds;
        // viewModelFactory wraps it in the form ViewModelProvider takes.
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            InstitutionLocationsViewModel(googlePlayServicesUtil, application, getInstitutionLocationsUseCase)
        }
    }
}
