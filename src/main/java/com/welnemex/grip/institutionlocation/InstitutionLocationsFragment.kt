/*
 * Shows the institution's branches and ATMs either as clustered markers on a Google map or as a
 * list, all driven by the view model's viewState. onViewCreated wires the list controller, the
 * toolbar spinner and the permission listener, and routes every state emission to render. render
 * picks the empty, Play Services or map layout. It starts setupGoogleMap, which builds the map
 * asynchronously and calls mapInitialized last. Only after that does render handle permissions,
 * camera fitting, markers and the action overlay. googleMap, clusterManager and
 * currentCameraLocation are set only in setupGoogleMap. Camera moves past a size-based threshold
 * trigger new fetches.
 */
package com.welnemex.grip.institutionlocation

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.DimenRes
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.common.ui.welnemex.widget.ThemableSnackbar
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.android.common.ui.goToAppSettings
import com.welnemex.conversations.common.recycler.viewBindings
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.databinding.FragmentInstitutionLocationsBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.model.observeLocationUpdates
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.util.LocationUtil
import com.welnemex.grip.util.MapLocationUtil
import com.welnemex.grip.util.PlaceUtil
import com.welnemex.grip.widget.ErrorBannerView
import com.welnemex.grip.widget.ErrorBannerView.ErrorActionListener
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.anyGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.awaitMapLoad
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import javax.inject.Inject

/**
 * Implements ActionBar.OnNavigationListener so a spinner selection at an index becomes a map
 * content change in the view model.
 */
class InstitutionLocationsFragment : BaseFragment(), ActionBar.OnNavigationListener {

  /**
   * Both injected fields are filled by inject(); the factory is first used when viewModel is
   * accessed.
   */
  @Inject lateinit var viewModelFactory: InstitutionLocationsViewModel.Factory
  @Inject lateinit var placeUtil: PlaceUtil

  private val viewModel by viewModels<InstitutionLocationsViewModel> { viewModelFactory.create() }
  private val views: FragmentInstitutionLocationsBinding by viewBindings(FragmentInstitutionLocationsBinding::bind)

  /**
   * Assigned only inside setupGoogleMap; render touches it only after the map state reports
   * initialized, which follows that assignment.
   */
  lateinit var clusterManager: ClusterManager<InstitutionLocationClusterItem>
  private lateinit var controller: InstitutionLocationController
  /**
   * Holds the most recently shown permission snackbar, empty until showPermissionSnackbar runs.
   */
  private var snackbar = none<ThemableSnackbar>()

  lateinit var googleMap: GoogleMap
  private lateinit var autocompleteFragment: AutocompleteSupportFragment
  private lateinit var mapFragment: SupportMapFragment
  /**
   * currentCameraLocation is the latest camera snapshot. lastCameraLocation is the snapshot at the
   * last fetch, and null means no fetch has happened yet, so the first eligible camera change
   * always fetches.
   */
  private lateinit var currentCameraLocation: CameraLocation
  private var lastCameraLocation: CameraLocation? = null

  /**
   * Latitude, longitude and zoom read as raw floats from dimen resources; lazy because resources
   * need an attached fragment.
   */
  private val defaultLocation: Triple<Float, Float, Float> by lazy {
    Triple(
      getFloatResource(R.dimen.default_institution_location_latitude),
      getFloatResource(R.dimen.default_institution_location_longitude),
      getFloatResource(R.dimen.default_institution_location_zoom)
    )
  }

  /**
   * Asks for fine and coarse location together; results arrive through the listener added in
   * onViewCreated.
   */
  private val permissionRequest by lazy {
    permissionsBuilder(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION).build()
  }

  override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(
    R.layout.fragment_institution_locations,
    container,
    false
  )

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
    autocompleteFragment = childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
    // A tapped list row zooms the map to that location and highlights it. It also resets the
    // toolbar spinner's selected position to MapContentState.All's.
    controller = InstitutionLocationController(
      clickListener = { institutionLocation ->
        zoomAndHighlightLocation(institutionLocation)
        navigationFragmentCallbacks.toolbarViewModel.updateToolbarConfiguration(
          ToolbarConfiguration.Spinner(
            R.array.institution_locations_spinner,
            R.layout.location_spinner_item,
            R.layout.location_spinner_dropdown_item,
            getString(R.string.filter_locations),
            NavigationIcon.UpArrow,
            MapContentState.All().position
          )
        )
      },
      scrollToFirstPosition = { views.listInstitutionLocations.scrollToPosition(0) }
    )

    views.listInstitutionLocations.run {
      adapter = controller.adapter
      addItemDecoration(
        DividerDecorator(
          context = requireContext(),
          itemDividerResource = R.drawable.indented_divider_56dps
        )
      )
      // The list starts hidden; render shows it only in the List content state.
      visibility = GONE
    }

    // Every viewState emission re-renders the whole screen, so render must be safe to run
    // repeatedly.
    viewModel.viewState.observe(
      viewLifecycleOwner,
      ::render
    )

    viewModel.checkGooglePlayServices()

    // A null spinner position is treated as index 0.
    navigationFragmentCallbacks.toolbarViewModel.spinnerPositionSelected.observe(viewLifecycleOwner) { position ->
      viewModel.updateMapContent(position ?: 0)
    }

    // Clearing first keeps a recreated view from leaving an extra listener that would report each
    // result twice.
    permissionRequest.removeAllListeners()
    permissionRequest.addListener {
      checkPermissionsResult(it)
    }
  }

  /**
   * Checks run in priority order: one granted permission wins, so a denied fine but granted coarse
   * gives Granted. If none of the three checks match, no permission state is set.
   */
  private fun checkPermissionsResult(permissionsResult: List<PermissionStatus>) {
    if (permissionsResult.anyGranted()) {
      viewModel.setPermission(PermissionState.Granted)
    } else if (permissionsResult.anyShouldShowRationale()) {
      viewModel.setPermission(PermissionState.Denied)
    } else if (permissionsResult.anyPermanentlyDenied()) {
      viewModel.setPermission(PermissionState.PermanentlyDenied)
    }
  }

  internal fun render(viewState: InstitutionLocationsViewState) {
    when (val mapState = viewState.mapState) {
      MapState.Empty -> {
        views.emptyView.visibility = VISIBLE
        views.mapFragment.visibility = GONE
        views.layoutPlayServices.visibility = GONE
      }

      is MapState.Map -> {
        views.mapFragment.visibility = VISIBLE
        views.emptyView.visibility = GONE
        views.layoutPlayServices.visibility = GONE

        // Map setup starts only while Play Services verify and the view model has not yet marked
        // the map initialized.
        if (viewModel.verifyGooglePlayServices() && !mapState.isInitialized) {
          setupGoogleMap()
        }

        // Permission handling waits for the map because enableLocation and disableLocation use
        // googleMap and currentCameraLocation.
        if (mapState.isInitialized) {
          // A null state means no answer yet, so the request is sent. Its result comes back
          // through checkPermissionsResult and then a new render. isChecked together with
          // permissionsChecked makes each state act only once.
          viewState.permissionData.permissionState?.also {
            if (!viewState.permissionData.isChecked) {
              when (it) {
                PermissionState.Granted -> enableLocation()
                PermissionState.Denied -> {
                  disableLocation()
                  showPermissionSnackbar()
                }
                PermissionState.PermanentlyDenied -> {
                  disableLocation()
                }
                else -> {
                  // Do nothing
                }
              }
              viewModel.permissionsChecked()
            }
          } ?: run {
            permissionRequest.send()
          }
        }

        // List and marker work waits for currentLocation to be set. It is None when location is
        // denied or unavailable. invalidateOptionsMenu re-runs onPrepareOptionsMenu for the search
        // and loader items.
        if (mapState.isInitialized && viewState.currentLocation != null) {
          requireActivity().invalidateOptionsMenu()

          // All and List both show branches followed by ATMs; the other two states show only their
          // own type.
          val institutionLocations = when (viewState.mapContentState) {
            is MapContentState.All -> viewState.data.branches + viewState.data.atms
            is MapContentState.List -> viewState.data.branches + viewState.data.atms
            is MapContentState.Atms -> viewState.data.atms
            is MapContentState.Branches -> viewState.data.branches
          }

          if (viewState.mapContentState is MapContentState.List) {
            hideOverlay()
            controller.institutionLocations = institutionLocations
            controller.currentLocation = viewState.currentLocation ?: none()

            views.listInstitutionLocations.visibility = VISIBLE
            views.mapFragment.visibility = GONE
          } else {
            views.mapFragment.visibility = VISIBLE
            views.listInstitutionLocations.visibility = GONE

            // A highlighted item of type PlaceLocation, such as a search result, is added as an
            // extra marker. Other highlighted items are not appended.
            val highlightedPlaceLocation =
              viewState.data.highlightedLocation
                ?.takeIf { it.type == InstitutionLocationTypeClusterItem.PlaceLocation }
                ?.let { listOf(it) } ?: emptyList()
            val locations = institutionLocations + highlightedPlaceLocation

            // Only on the first load is the camera fitted. Without a user location the bounds
            // cover every institution. With one, they cover the user plus the closest three, so
            // with ten branches the map frames the user and three of them. fetchedForFirstTime
            // stops later refits and lets camera-change fetching begin.
            if (locations.isNotEmpty() && viewState.data.isLoadingFirstTime) {
              googleMap.run {
                val bounds = LatLngBounds.builder()
                viewState.currentLocation.fold({
                  institutionLocations.forEach { bounds.include(it.latLng) }
                }, {
                  bounds.include(LatLng(it.latitude, it.longitude))
                  closestInstitutions(it, institutionLocations)
                    .forEach { location -> bounds.include(location) }
                })

                stopAnimation()
                animateCamera(
                  newLatLngBounds(
                    bounds.build(),
                    CAMERA_UPDATE_PADDING
                  )
                )
              }
              viewModel.fetchedForFirstTime()
            }

            // Markers are rebuilt from scratch on every map render.
            addClusteredMarkers(locations)

            // A highlighted location opens its marker's info window and shows the action overlay;
            // otherwise the overlay is removed and map padding reset.
            viewState.data.highlightedLocation?.also {
              (clusterManager.renderer as InstitutionLocationRenderer)
                .getMarker(it)
                ?.showInfoWindow()
              showOverlay(it)
            } ?: run {
              hideOverlay()
            }
          }
        }
      }

      MapState.NeedsGooglePlayServices -> {
        // The Play Services dialog is requested on each render in this state; tapping the layout
        // starts installation.
        viewModel.dialogGooglePlayServices(requireActivity())

        views.emptyView.visibility = GONE
        views.mapFragment.visibility = GONE
        views.layoutPlayServices.visibility = VISIBLE

        views.layoutPlayServices.setOnClickListener { viewModel.installGooglePlayServices(requireActivity()) }
      }
    }
  }

  /**
   * Sorts by DistanceComparator from the given location and keeps at most three coordinates, fewer
   * if the list is shorter.
   */
  private fun closestInstitutions(location: Location, institutionLocations: List<InstitutionLocationClusterItem>) =
    institutionLocations.sortedWith(DistanceComparator(location))
      .take(NUM_OF_CLOSEST_INSTITUTIONS)
      .map { it.latLng }

  /**
   * Runs in a lifecycle coroutine. awaitMap suspends until the map is ready, and awaitMapLoad
   * suspends until it has loaded, so the projection used by CameraLocation is meaningful.
   * mapInitialized is called last so render never sees the lateinit fields unset.
   */
  private fun setupGoogleMap() {
    lifecycleScope.launchWhenCreated {
      googleMap = mapFragment.awaitMap().apply {
        mapType = GoogleMap.MAP_TYPE_NORMAL
        with(uiSettings) {
          isCompassEnabled = true
          isRotateGesturesEnabled = true
          isTiltGesturesEnabled = true
          isZoomControlsEnabled = false
          isZoomGesturesEnabled = true
          isScrollGesturesEnabled = true
          isMapToolbarEnabled = true
        }

        moveCamera(
          newLatLngZoom(
            LatLng(defaultLocation.first.toDouble(), defaultLocation.second.toDouble()),
            defaultLocation.third
          )
        )
      }
      googleMap.awaitMapLoad()

      // The view radius comes from the map's current projection, not from the position passed in.
      currentCameraLocation = CameraLocation(
        CameraPosition.Builder()
          .target(LatLng(defaultLocation.first.toDouble(), defaultLocation.second.toDouble()))
          .zoom(defaultLocation.third)
          .build(),
        googleMap
      )

      clusterManager = ClusterManager<InstitutionLocationClusterItem>(requireContext(), googleMap).apply {
        renderer = InstitutionLocationRenderer(requireContext(), googleMap, this)
        // Both lambdas read the highlighted location at call time. The second re-opens the
        // highlighted marker's info window.
        markerCollection.setInfoWindowAdapter(
          InstitutionLocationInfoWindowAdapter(
            requireContext(),
            { viewModel.viewState.value.data.highlightedLocation?.let { it to null } },
            {
              viewModel.viewState.value.data.highlightedLocation?.let {
                (clusterManager.renderer as InstitutionLocationRenderer)
                  .getMarker(it)
                  ?.showInfoWindow()
              }
            }
          )
        )
        // Returning false leaves the click unconsumed, so the clustering library's default
        // handling still runs.
        setOnClusterClickListener {
          viewModel.clearHighlightedLocation()
          false
        }
        setOnClusterItemClickListener {
          viewModel.highlightInstitutionLocation(it)
          false
        }
      }

      googleMap.setOnMapClickListener {
        viewModel.clearHighlightedLocation()
      }

      // Markers are dimmed to 0.3 while the camera moves and restored on idle. onCameraIdle is
      // forwarded because this listener takes the idle callback, and the cluster manager needs it
      // to recluster.
      googleMap.setOnCameraIdleListener {
        clusterManager.markerCollection.markers.forEach { it.alpha = 1.0f }
        clusterManager.clusterMarkerCollection.markers.forEach { it.alpha = 1.0f }
        clusterManager.onCameraIdle()
      }

      googleMap.setOnCameraMoveStartedListener {
        clusterManager.markerCollection.markers.forEach { it.alpha = 0.3f }
        clusterManager.clusterMarkerCollection.markers.forEach { it.alpha = 0.3f }
      }

      // No fetching happens during the first load. Later, a fetch uses the new camera target and
      // 1.2 times the visible diagonal as the radius.
      googleMap.setOnCameraChangeListener {
        if (!viewModel.viewState.value.data.isLoadingFirstTime) {
          currentCameraLocation = CameraLocation(it, googleMap)
          if (isNoticeableCameraPositionChange(lastCameraLocation, currentCameraLocation)) {
            lastCameraLocation = currentCameraLocation
            viewModel.fetchInstitutionLocations(
              latitude = currentCameraLocation.latLng.latitude,
              longitude = currentCameraLocation.latLng.longitude,
              radiusInMiles = currentCameraLocation.extendedViewRadius
            )
          }
        }
      }

      viewModel.mapInitialized()
    }
  }

  /**
   * Zoom is started before the highlight so the camera animates even if the highlight triggers a
   * re-render.
   */
  private fun zoomAndHighlightLocation(institutionLocation: InstitutionLocationClusterItem) {
    zoomInToHighlightedLocation(institutionLocation)
    viewModel.highlightInstitutionLocation(institutionLocation)
  }

  /**
   * Copies the current position so bearing and tilt are kept; only target and zoom change.
   */
  private fun zoomInToHighlightedLocation(institutionLocation: InstitutionLocationClusterItem) {
    val postion = googleMap.cameraPosition
    val cameraPosition = CameraPosition.Builder(postion)
      .target(institutionLocation.latLng)
      .zoom(HIGHLIGHTED_LOCATION_ZOOM)
      .build()

    googleMap.run {
      stopAnimation()
      animateCamera(newCameraPosition(cameraPosition))
    }
  }

  /**
   * A null previous snapshot always counts as a change.
   */
  private fun isNoticeableCameraPositionChange(currentLocation: CameraLocation?, newLocation: CameraLocation) =
    currentLocation == null || currentLocation.hasSignificantDifferentViewingArea(newLocation)

  /**
   * Turns off the my-location layer and reports no location, passing the default coordinates and
   * the current view radius.
   */
  private fun disableLocation() {
    googleMap.isMyLocationEnabled = false
    googleMap.uiSettings.isMyLocationButtonEnabled = false

    viewModel.setCurrentLocation(none(), defaultLocation, currentCameraLocation.extendedViewRadius)
  }

  /**
   * The my-location layer is switched on before observing updates, which then set currentLocation.
   */
  private fun enableLocation() {
    googleMap.isMyLocationEnabled = true
    googleMap.uiSettings.isMyLocationButtonEnabled = true

    observeLocation()
  }

  /**
   * Shows a 5000-length snackbar whose Settings action opens the app's settings screen, and keeps
   * it in snackbar.
   */
  private fun showPermissionSnackbar() =
    (requireActivity() as BaseActivity).makeSnackbar(R.string.enable_locations_in_settings, R.attr.toast_background_color, R.attr.toast_text_color, 5000)
      .setCallback(object : Snackbar.Callback() {})
      .setAction(R.string.settings) {
        requireContext().goToAppSettings()
      }
      .apply {
        show()
        snackbar = Option(this)
      }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    setHasOptionsMenu(true)
    // On first creation only, with touch exploration active, the screen starts in List mode
    // instead of the map.
    if (savedInstanceState == null && AccessibilityUtil.isTouchExplorationEnabled(activity)) {
      viewModel.updateMapContent(MapContentState.List().position)
    }
  }

  override fun onCreateOptionsMenu(
    menu: Menu,
    inflater: MenuInflater
  ) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.institution_locations, menu)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    // Search shows only with a known user location outside List mode; the loader item shows while
    // data is being fetched.
    menu.findItem(R.id.search).isVisible = viewModel.viewState.value.run {
      currentLocation?.orNull() != null && mapContentState !is MapContentState.List
    }
    menu.findItem(R.id.loader).isVisible = viewModel.viewState.value.data.isFetchingData
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.search) {
      showLocationSearch()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Places is initialized on first use with the API key from a theme attribute. Clicking the
   * autocomplete's input opens its search UI without the user touching it.
   */
  private fun showLocationSearch() {
    if (!Places.isInitialized()) {
      Places.initialize(
        requireActivity().applicationContext,
        requireContext().getStringFromAttr(R.attr.google_maps_api_key)
      )
    }

    val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.PHONE_NUMBER)
    autocompleteFragment.setPlaceFields(fields)
    autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
      override fun onPlaceSelected(place: com.google.android.libraries.places.api.model.Place) {
        // The chosen place is converted to a cluster item, then zoomed to and highlighted like a
        // list tap.
        val institutionLocation = with(InstitutionLocationClusterItem) { place.toClusterItem() }
        zoomAndHighlightLocation(institutionLocation)
      }

      override fun onError(status: Status) {
        // A search error shows a freshly inflated error banner in the overlay.
        setOverlayTo(errorBannerView)
      }
    })
    autocompleteFragment.view?.findViewById<View>(R.id.places_autocomplete_search_input)?.performClick()
  }

  override fun handleOnUpPress() {
    navigationFragmentCallbacks.navigateToPreviousScreen()
  }

  override fun onResume() {
    super.onResume()

    // Re-reading the status here picks up permissions changed in settings while the screen was
    // paused.
    checkPermissionsResult(permissionRequest.checkStatus())

    with(navigationFragmentCallbacks) {
      setScreenDescription("${requireContext().getStringFromAttr(R.attr.institution_name)} ${getString(R.string.locations)}")
      setHighlightedNavigationDrawerItem(SelectableNavigationItem.Support)
      showBackgroundImageAsSecondaryPage()
      // The toolbar spinner is rebuilt with the current content state's position so the selection
      // matches the screen.
      toolbarViewModel.updateToolbarConfiguration(
        ToolbarConfiguration.Spinner(
          R.array.institution_locations_spinner,
          R.layout.location_spinner_item,
          R.layout.location_spinner_dropdown_item,
          getString(R.string.filter_locations),
          NavigationIcon.UpArrow,
          viewModel.viewState.value.mapContentState.position
        )
      )
    }
  }

  /**
   * The host activity must implement BaseNavigationFragmentCallbacks; the cast runs on every
   * access.
   */
  private val navigationFragmentCallbacks: BaseNavigationFragmentCallbacks get() = requireActivity() as BaseNavigationFragmentCallbacks

  /**
   * Clear, add and cluster replace the whole marker set rather than merging.
   */
  private fun addClusteredMarkers(institutionLocations: List<InstitutionLocationClusterItem>): Unit {
    clusterManager.run {
      clearItems()
      addItems(institutionLocations)
      cluster()
    }
  }

  /**
   * Each update is an Option: None goes to onNoLocationAvailable, a value to onLocation.
   */
  private fun observeLocation() {
    observeLocationUpdates(requireContext()) { location ->
      location.fold({ onNoLocationAvailable() }, { onLocation(it) })
    }
  }

  /**
   * Only the first fix counts; once currentLocation is set, later fixes are ignored. The camera
   * jumps to the user at zoom 18 only when nothing is highlighted.
   */
  private fun onLocation(location: Location) {
    if (viewModel.viewState.value.currentLocation == null) {
      if (viewModel.viewState.value.data.highlightedLocation == null) {
        val update = newCameraPosition(
          CameraPosition.Builder()
            .target(LatLng(location.latitude, location.longitude))
            .zoom(HIGHLIGHTED_LOCATION_ZOOM)
            .build()
        )
        googleMap.run {
          stopAnimation()
          animateCamera(update)
        }
      }

      viewModel.setCurrentLocation(Some(location), userLocation(location), HIGHLIGHTED_LOCATION_ZOOM.toDouble())
    }
  }

  /**
   * Zoom is 0f here; only the coordinates come from the fix.
   */
  private fun userLocation(location: Location) =
    Triple(
      location.latitude.toFloat(),
      location.longitude.toFloat(),
      0f
    )

  /**
   * Falls back to the default coordinates only if no location has been recorded yet.
   */
  private fun onNoLocationAvailable() {
    if (viewModel.viewState.value.currentLocation == null) {
      viewModel.setCurrentLocation(none(), defaultLocation, currentCameraLocation.extendedViewRadius)
    }
  }

  /**
   * The call action does nothing when the location has no phone. The overlay is shown only if
   * setInstitutionLocation accepts the item.
   */
  private fun showOverlay(locationClusterItem: InstitutionLocationClusterItem) {
    val view =
      InstitutionLocationActionView(
        context = requireActivity(),
        callAction = { locationClusterItem.phone?.run { requireActivity().callPhoneNumber(this) } },
        viewAction = { MapLocationUtil.viewLocation(requireActivity(), locationClusterItem) }
      )
    if (view.setInstitutionLocation(locationClusterItem)) {
      setOverlayTo(view)
    }
  }

  /**
   * The listener waits for a non-zero height, then removes itself. For example, a 240 px overlay
   * pads the map top by 240 px so markers stay visible below it.
   */
  private fun setOverlayTo(view: View) {
    views.dropDownOverlay.run {
      setContentView(view)
      show()
    }

    // Pad the map by the overlay's height once the overlay has been laid out
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() = if (view.height > 0) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        googleMap.setPadding(0, view.height, 0, 0)
      } else {
        Unit
      }
    })
  }

  /**
   * Clears the overlay and undoes the top padding set by setOverlayTo.
   */
  private fun hideOverlay() {
    views.dropDownOverlay.setContentView(null)
    views.dropDownOverlay.hide()
    googleMap.setPadding(0, 0, 0, 0)
  }

  /**
   * Always reports the selection as handled.
   */
  override fun onNavigationItemSelected(
    itemPosition: Int,
    itemId: Long
  ): Boolean {
    viewModel.updateMapContent(itemPosition)
    return true
  }

  /**
   * Each access inflates a new banner; dismissing it removes the overlay and map padding.
   */
  @Suppress("UNCHECKED_CAST")
  private val errorBannerView: ErrorBannerView<ErrorActionListener>
      get() = (LayoutInflater.from(activity)
        .inflate(R.layout.cancel_error_view, null) as ErrorBannerView<ErrorActionListener>).also {
        it.setErrorTitle(getString(R.string.unable_to_retrieve_locations))
        it.setErrorMessage(getString(R.string.please_try_again_later))
        it.setOnErrorDismissedListener {
          hideOverlay()
        }
      }

  /**
   * Reads the dimen as a raw float with references resolved, rather than as a scaled dimension.
   */
  private fun getFloatResource(@DimenRes dimension: Int): Float = with(TypedValue()) {
    resources.getValue(
      dimension,
      this,
      true
    )
    return this.float
  }

  /**
   * Drops permission listeners so results arriving after destruction do not reach this fragment.
   */
  override fun onDestroy() {
    super.onDestroy()
    permissionRequest.removeAllListeners()
  }

  /**
   * A snapshot of the camera target together with a view radius measured from the map's projection
   * when the snapshot is built.
   */
  private class CameraLocation(
    private val cameraPosition: CameraPosition,
    googleMap: GoogleMap
  ) {
    /**
     * If the visible diagonal is 10 miles, extendedViewRadius is 12 and minimumViewChangeRadius is
     * 2.
     */
    private val viewRadius = calculateViewRadius(googleMap)
    val extendedViewRadius
      get() = viewRadius * 1.2

    private val minimumViewChangeRadius
      get() = extendedViewRadius - viewRadius
    val latLng get() = cameraPosition.target

    /**
     * The receiver is the earlier snapshot. The change counts if the target moved at least the new
     * snapshot's threshold, or if the view zoomed out past the old fetch area. Example: an old
     * 10-mile diagonal has extended radius 12, and a new 13-mile diagonal exceeds it.
     */
    fun hasSignificantDifferentViewingArea(otherLocation: CameraLocation): Boolean =
      LocationUtil.getDistanceBetweenInMiles(latLng, otherLocation.latLng) >= otherLocation.minimumViewChangeRadius ||
        extendedViewRadius < otherLocation.viewRadius

    // Diagonal distance across the visible region
    private fun calculateViewRadius(googleMap: GoogleMap) =
      googleMap.projection.visibleRegion.latLngBounds.run {
        // Measures from the southwest to the northeast corner, in miles.
        LocationUtil.getDistanceBetweenInMiles(
          LatLng(southwest.latitude, southwest.longitude),
          LatLng(northeast.latitude, northeast.longitude)
        )
      }
  }

  /**
   * Padding in pixels around fitted bounds, the zoom level for focused locations, and how many
   * nearest institutions frame the first view.
   */
  companion object {
    private const val CAMERA_UPDATE_PADDING: Int = 100
    private const val HIGHLIGHTED_LOCATION_ZOOM = 18f
    private const val NUM_OF_CLOSEST_INSTITUTIONS = 3
  }
}
