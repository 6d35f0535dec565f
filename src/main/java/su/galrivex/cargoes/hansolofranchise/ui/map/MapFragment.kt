/*
 * Runs the map screen: a MapKit MapView shown inside Compose content, with a MapRenderer that
 * draws markers and reports camera, azimuth, location and marker-tap events back to the fragment.
 * onCreate builds the map view, renderer and providers checker once per fragment instance, and
 * each new ComposeView reuses them. onViewCreated then registers result listeners, binds the
 * renderer to the view lifecycle, collects view-model flows and builds the permission checkers.
 * onResume and onPause turn location tracking and the providers receiver on and off. Taps reach
 * onMapButtonClicked as string tags, and results from other screens come back under
 * fragment-result keys.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.yandex.mapkit.mapview.MapView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates
import su.galrivex.cargoes.hansolofranchise.location.permission_checker.LocationPermissionChecker
import su.galrivex.cargoes.hansolofranchise.location.permission_checker.PermissionRequestResult
import su.galrivex.cargoes.hansolofranchise.location.provider.implementation.GoogleLocationAvailabilityChecker
import su.galrivex.cargoes.hansolofranchise.ui.map.data.GeoBox
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MapEvent
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MapSearchData
import su.galrivex.cargoes.hansolofranchise.ui.map.location.UserLocationProvidersChecker
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

class MapFragment : BaseNavigationFragment(R.layout.compose_item_view), MapContentListener {

    /**
     * Created in onCreate rather than onCreateView, so the same instance is handed to every
     * ComposeView built for this fragment.
     */
    private var mapView: MapView? = null
    private var renderer: MapRenderer? = null
    private var locationPermissionChecker: LocationPermissionChecker? = null
    private var locationProvidersChecker: UserLocationProvidersChecker? = null
    private var locationAvailabilityChecker: GoogleLocationAvailabilityChecker? = null
    /**
     * Keeps the last availability check so a repeated request cancels the earlier one before
     * starting another.
     */
    private var checkLocationAvailabilityJob: Job? = null
    /**
     * Registered as a property initialiser because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val startActivitySettingsForResult = createStartActivitySettingsForResult()
    /**
     * Window mode captured before this screen changes it; while null, setSoftInputAdjustPan
     * neither switches nor restores anything.
     */
    private var lastSoftInputMode: Int? = null

    private val viewModel by viewModels<MapViewModel> { MapViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before the view switches to adjust-pan, so it records the mode the window had when
        // the map was entered.
        lastSoftInputMode = getSoftInputMode()
        super.onCreate(savedInstanceState)
        createMapView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // MapContent gets this fragment as its listener, so every control tap comes back through
        // onMapButtonClicked.
        setContent {
            FuelTheme {
                MapContent(
                    view = mapView,
                    viewModel = viewModel,
                    listener = this@MapFragment
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Result listeners are set before the map is set up; setupMap needs viewLifecycleOwner,
        // which exists only from this point on.
        setFragmentResultListeners()
        setupMap()
        setupLocationPermissionChecker()
        // Switched to adjust-pan while the view exists; onDestroyView restores the captured mode.
        setSoftInputAdjustPan(true)
    }

    override fun onStart() {
        super.onStart()
        hideActionBar()
    }

    override fun onResume() {
        super.onResume()
        // Location updates and the providers receiver are active only between onResume and
        // onPause.
        subscribeToUserLocation()
        registerProvidersChangedReceiver()
    }

    override fun onPause() {
        super.onPause()
        unsubscribeFromUserLocation()
        unregisterProvidersChangedReceiver()
        saveMapState()
    }

    override fun onDestroyView() {
        // The permission and availability checkers are built with this fragment in onViewCreated,
        // so they are dropped here and rebuilt with the next view; the renderer and providers
        // checker come from onCreate and are kept.
        locationPermissionChecker = null
        locationAvailabilityChecker = null
        setSoftInputAdjustPan(false)
        super.onDestroyView()
    }

    /**
     * Unknown tags are ignored. For "categoryClicked" a non-String payload becomes a null
     * category.
     */
    override fun onMapButtonClicked(tag: String, any: Any?) {
        when (tag) {
            "zoomDownClicked" -> renderer?.zoomDown()
            "zoomUpClicked" -> renderer?.zoomUp()
            "compassClicked" -> renderer?.changeAzimuth(DEFAULT_AZIMUTH)
            "pointsLocationClicked" -> onLocationClicked()
            "searchClicked" -> navigateToSearch()
            "backClicked" -> onBackPressed()
            "menuClicked" -> navigateToUserProfile()
            "categoryClicked" -> onServiceCategoryChanged(any as? String)
            "priceFiltersClicked" -> navigateToFilterByPrice()
            "filtersClicked" -> navigateToFilters()
        }
    }

    private fun onLocationClicked() {
        requestLocationPermission()
    }

    private fun onUserCoordinatesChanged(coordinates: Coordinates?) {
        viewModel.onUserCoordinatesChanged(coordinates)
    }

    /**
     * The compass shows only when the azimuth differs from exactly 0.0: 0.0 hides it, 0.5 shows
     * it.
     */
    private fun onAzimuthChanged(azimuth: Float) {
        viewModel.setCompassVisibility(azimuth != DEFAULT_AZIMUTH)
    }

    private fun onPointOfSaleClicked(pointOfSaleId: String) {
        navigateToPointOfSaleDetails(pointOfSaleId)
    }

    private fun onCameraPositionChanged(geoBox: GeoBox) {
        viewModel.onGeoBoxChanged(geoBox)
    }

    /**
     * Called by both the renderer and the providers checker; on loss of location the user mark is
     * removed before the view model is told.
     */
    private fun onLocationAvailability(locationAvailable: Boolean) {
        if (!locationAvailable) {
            renderer?.removeUserLocationMark()
        }
        viewModel.setLocationAvailable(locationAvailable)
    }

    private fun clearMapObjects() {
        renderer?.clearMapObjects()
    }

    private fun onServiceCategoryChanged(category: String?) {
        viewModel.onServiceCategoryChanged(category)
    }

    private fun navigateToUserProfile() {
        navigate(MapFragmentDirections.actionMapFragmentToUserProfile())
    }

    private fun navigateToSearch() {
        navigate(MapFragmentDirections.actionMapFragmentToMapSearchFragment())
    }

    /**
     * The camera flag is true only when the screen is opened with a point id in its arguments; the
     * second argument is always null here.
     */
    private fun navigateToPointOfSaleDetails(
        pointOfSaleId: String,
        sendCoordinatesForCamera: Boolean = false
    ) {
        navigate(
            MapFragmentDirections.actionMapFragmentToPointOfSaleDetailsDialog(
                pointOfSaleId,
                null,
                sendCoordinatesForCamera
            )
        )
    }

    private fun navigateToFilterByPrice() {
        navigate(MapFragmentDirections.actionMapFragmentToFilterByPriceDialog())
    }

    private fun navigateToFilters() {
        navigate(MapFragmentDirections.actionMapFragmentToMapFiltersFragment())
    }

    private fun createMapView() {
        mapView = MapView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // The renderer reports every map event back through these fragment methods, which forward
        // to the view model or navigation.
        renderer = MapRenderer(
            context = requireContext(),
            mapView = mapView,
            onAzimuthChanged = ::onAzimuthChanged,
            onCameraPositionChanged = ::onCameraPositionChanged,
            onUserCoordinatesChanged = ::onUserCoordinatesChanged,
            onLocationAvailability = ::onLocationAvailability,
            onPointOfSaleClicked = ::onPointOfSaleClicked
        )
        locationProvidersChecker = UserLocationProvidersChecker(
            context = context,
            onLocationAvailability = ::onLocationAvailability
        )
    }

    private fun setupMap() {
        // Bound to the view lifecycle before setupMap so the renderer follows the lifecycle of the
        // current view.
        renderer?.observeLifecycle(viewLifecycleOwner)
        renderer?.setupMap()
        observeStateAndEvent()
        observeMapOpeningWithPointId()
    }

    private fun setupLocationPermissionChecker() {
        locationPermissionChecker = LocationPermissionChecker(this)
        locationAvailabilityChecker = GoogleLocationAvailabilityChecker(this)
    }

    private fun setFragmentResultListeners() {
        setFragmentResultListener("FILTERS_RESULT") { _, _ ->
            viewModel.onFiltersChanged()
        }

        setFragmentResultListener("SEARCH_RESULT") { _, bundle ->
            if (bundle.containsKey("SEARCH_DATA")) {
                val searchData =
                    BundleCompat.getParcelable(bundle, "SEARCH_DATA", MapSearchData::class.java)
                showPointOfSaleDetailsOrRegion(searchData)
            }
        }

        setFragmentResultListener("BOTTOM_SHEET_RESULT") { _, bundle ->
            if (bundle.containsKey("IS_STARTED")) {
                val pointId = bundle.getString("POINT_OF_SALE_ID", "")
                val isStarted = bundle.getBoolean("IS_STARTED", false)
                viewModel.setTopContentVisibility(!isStarted)
                renderer?.setMarkerSelected(pointId, isStarted)
            }
            if (bundle.containsKey("IS_AVAILABLE")) {
                // Unlike the IS_STARTED branch, a missing id stays null here.
                val pointId = bundle.getString("POINT_OF_SALE_ID")
                val isAvailable = bundle.getBoolean("IS_AVAILABLE", false)
                renderer?.updateAvailablePoint(pointId, isAvailable)
            }
            if (bundle.containsKey("IS_RECOMMENDED")) {
                val pointId = bundle.getString("POINT_OF_SALE_ID")
                val isRecommended = bundle.getBoolean("IS_RECOMMENDED", false)
                renderer?.updateRecommendationPoint(pointId, isRecommended)
            }
            if (bundle.containsKey("COORDINATES")) {
                val coordinates =
                    BundleCompat.getParcelable(bundle, "COORDINATES", Coordinates::class.java)
                // Coordinates from the bottom sheet are always treated as a marker, never a
                // region.
                renderer?.moveToMarkerOrRegion(coordinates, isRegion = false)
            }
            if (bundle.containsKey("SETTINGS")) {
                // The key's presence alone opens settings; its value is never read.
                showAppSettings()
            }
        }
    }

    private fun observeStateAndEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The three children are cancelled when the view stops and relaunched when it starts
            // again, so the filters are refreshed on every return to the started state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Every emission is passed to the renderer as it arrives.
                    viewModel.observeMarkers().collect {
                        renderer?.addMarkers(it)
                    }
                }
                launch {
                    viewModel.observeMapEvent().collect {
                        when (it) {
                            is MapEvent.ForceUpdateMap -> clearMapObjects()
                        }
                    }
                }
                launch {
                    viewModel.refreshPointsOfSaleFilters()
                }
            }
        }
    }

    private fun observeMapOpeningWithPointId() {
        // A pointId argument opens that point's details with the camera flag set. Clearing the
        // arguments afterwards means a recreated view finds no id and does not open the details
        // again.
        if (!isAdded) return
        val bundle = arguments ?: return
        val pointId = bundle.getString("pointId", "")
        if (pointId.isNotEmpty()) {
            navigateToPointOfSaleDetails(
                pointOfSaleId = pointId,
                sendCoordinatesForCamera = true
            )
        }
        bundle.clear()
    }

    private fun requestLocationPermission() {
        // GRANTED leads to the availability check, DENIED_PERMANENT to an explanatory dialog, and
        // any other result does nothing.
        locationPermissionChecker?.requestPermission { requestResult ->
            when (requestResult) {
                PermissionRequestResult.GRANTED -> checkLocationAvailability()
                PermissionRequestResult.DENIED_PERMANENT -> showMessageAboutPermissionDeniedAnyTime()
                else -> Unit
            }
        }
    }

    private fun registerProvidersChangedReceiver() {
        locationProvidersChecker?.registerReceiver()
    }

    private fun unregisterProvidersChangedReceiver() {
        locationProvidersChecker?.unregisterReceiver()
    }

    private fun subscribeToUserLocation() {
        renderer?.subscribeToUserLocation()
    }

    private fun unsubscribeFromUserLocation() {
        renderer?.unsubscribeFromUserLocation()
    }

    private fun saveMapState() {
        renderer?.saveMapState()
    }

    private fun showPointOfSaleDetailsOrRegion(searchData: MapSearchData?) {
        if (searchData == null) return
        // A null id becomes "", which sets needMark. For example, a search result without an id
        // moves the map to its coordinates with needMark true, the flag the renderer takes as its
        // isRegion argument; a result with an id moves without it and then opens that point's
        // details.
        val pointId = searchData.id ?: ""
        val coordinates = searchData.coordinates
        val needMark = pointId.isEmpty()
        renderer?.moveToMarkerOrRegion(coordinates, needMark)
        if (!needMark) onPointOfSaleClicked(pointId)
    }

    private fun showMessageAboutPermissionDeniedAnyTime() {
        navigate(MapFragmentDirections.actionMapFragmentToAboutLocationPermissionDeniedDialog())
    }

    private fun showAppSettings() {
        // Nothing happens once the fragment is detached.
        val context = context ?: return
        val settingsIntent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // A package URI for this application opens its own details page in system
                // settings.
                data = Uri.fromParts(
                    "package",
                    context.packageName,
                    null
                )
            }
        startActivitySettingsForResult.launch(settingsIntent)
    }

    private fun checkLocationAvailability() {
        checkLocationAvailabilityJob?.cancel()
        checkLocationAvailabilityJob = viewLifecycleOwner.lifecycleScope.launch {
            // A null checker (view destroyed) ends the check; a false result leaves tracking and
            // the camera as they are.
            val available = locationAvailabilityChecker?.checkLocationAvailability() ?: return@launch
            if (available) {
                subscribeToUserLocation()
                renderer?.navigateToUserPosition()
            }
        }
    }

    private fun createStartActivitySettingsForResult(): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On return from system settings the permission is checked again; when it is now
            // granted, the same availability flow as the location button runs.
            val isPermissionGranted = locationPermissionChecker?.isPermissionGranted() ?: return@registerForActivityResult
            if (isPermissionGranted) {
                checkLocationAvailability()
            }
        }

    /**
     * Null when the fragment has no activity or window.
     */
    private fun getSoftInputMode() = activity?.window?.attributes?.softInputMode

    @Suppress("DEPRECATION")
    private fun setSoftInputAdjustPan(softInputAdjustPan: Boolean) {
        val lastSoftInputMode = lastSoftInputMode ?: return
        val softInputMode =
            (if (softInputAdjustPan) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN else lastSoftInputMode)
        activity?.window?.setSoftInputMode(softInputMode)
    }

    private companion object {
        /**
         * The compass button resets the map to this azimuth, and the compass is shown only while
         * the map is turned away from it.
         */
        const val DEFAULT_AZIMUTH = 0.0f
    }
}
