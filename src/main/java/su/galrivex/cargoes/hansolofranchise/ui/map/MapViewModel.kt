/*
 * Keeps the map screen's state and loads the points of sale shown as markers. Markers, screen
 * state and one-shot map events are each exposed as a read-only flow. Category taps, filter
 * changes and new viewports all end in loadPointsOfSale, which replaces any pending load, waits
 * 300 ms, then asks MapModel for up to 100 points inside the current box. Successful results
 * become markers. The selected category and filters live in MapFiltersModel; this class reads them
 * through properties and copies them into MapScreenData, and nothing loads until onGeoBoxChanged
 * has supplied a box.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.SelectedFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleOnMap
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointsOfSaleFilterRequest
import su.galrivex.cargoes.hansolofranchise.core.enums.PointOfSaleCategory
import su.galrivex.cargoes.hansolofranchise.core.enums.RecommendationType
import su.galrivex.cargoes.hansolofranchise.core.results.multiservice.MultiserviceExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.map.MapModel
import su.galrivex.cargoes.hansolofranchise.model.map.filters.MapFiltersModel
import su.galrivex.cargoes.hansolofranchise.ui.map.data.GeoBox
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MapEvent
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MapScreenData
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MarkerData
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MarkerType
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MarkersData

class MapViewModel(
    private val mapModel: MapModel,
    private val mapFiltersModel: MapFiltersModel,
): ViewModel() {
    private val markersFlow: MutableStateFlow<MarkersData> = MutableStateFlow(MarkersData())
    fun observeMarkers(): StateFlow<MarkersData> = markersFlow.asStateFlow()

    private val mapScreenFlow: MutableStateFlow<MapScreenData> = MutableStateFlow(MapScreenData())
    fun observeScreenState(): StateFlow<MapScreenData> = mapScreenFlow.asStateFlow()

    /**
     * Created with no replay, so an event emitted while nothing is collecting is not kept for
     * later collectors.
     */
    private val mapEventFlow: MutableSharedFlow<MapEvent> = MutableSharedFlow()
    fun observeMapEvent(): SharedFlow<MapEvent> = mapEventFlow.asSharedFlow()

    // Selected category is stored in the filters model and mirrored into the screen state
    private var serviceCategoryIdSelected: String?
        get() = mapFiltersModel.serviceCategoryIdSelected
        set(value) {
            // The filters model is written first, then the same value is copied into the screen
            // state so the two stay in step.
            mapFiltersModel.serviceCategoryIdSelected = value
            mapScreenFlow.value = mapScreenFlow.value.copy(serviceCategoryIdSelected = value)
        }
    private val selectedFilters: SelectedFilters
        get() = mapFiltersModel.selectedFilters

    private var userCoordinates: Coordinates? = null
    private var currentGeoBox: GeoBox? = null

    private var loadPointsOfSaleJob: Job? = null
    private var refreshPointsOfSaleFiltersJob: Job? = null

    /**
     * Rebuilt on every read, so a load picks up the category and filters current when it runs,
     * after its delay, not when it was scheduled.
     */
    internal val pointsOfSaleFiltersRequest: PointsOfSaleFilterRequest get() =
        PointsOfSaleFilterRequest.build(
            selectedCategoryId = serviceCategoryIdSelected,
            selectedFilters = selectedFilters
        )

    fun setTopContentVisibility(value: Boolean) {
        mapScreenFlow.value = mapScreenFlow.value.copy(isTopContentVisible = value)
    }

    fun setCompassVisibility(value: Boolean) {
        mapScreenFlow.value = mapScreenFlow.value.copy(isCompassVisible = value)
    }

    fun setLocationAvailable(value: Boolean) {
        mapScreenFlow.value = mapScreenFlow.value.copy(isLocationAvailable = value)
    }

    fun onServiceCategoryChanged(categoryId: String?) {
        // Selecting the already selected category clears it: with "5" selected, passing "5" gives
        // null and passing "7" gives "7".
        val newCategoryId = if (categoryId == serviceCategoryIdSelected) null
            else categoryId

        serviceCategoryIdSelected = newCategoryId
        // The setter already copied the category, but the empty-filters flag depends on it too and
        // must be recomputed.
        mapScreenFlow.value = mapScreenFlow.value.copy(isFiltersEmpty = isFiltersEmpty())

        // true clears the markers and emits ForceUpdateMap before reloading.
        loadPointsOfSale(true)
    }

    fun onFiltersChanged() {
        updateFilters()

        loadPointsOfSale(true)
    }

    fun onUserCoordinatesChanged(coordinates: Coordinates?) {
        userCoordinates = coordinates
        mapFiltersModel.setLastUserCoordinates(coordinates)
    }

    fun onGeoBoxChanged(geoBox: GeoBox) {
        // A box equal to the current one triggers no reload.
        if (currentGeoBox == geoBox) return

        currentGeoBox = geoBox

        // false keeps the existing markers visible until the new result replaces them.
        loadPointsOfSale(false)
    }

    fun refreshPointsOfSaleFilters() {
        // Only the latest refresh may finish and write the screen state.
        refreshPointsOfSaleFiltersJob?.cancel()

        refreshPointsOfSaleFiltersJob = viewModelScope.launch {
            mapFiltersModel.refreshServiceCategories()

            updateFilters()
        }
    }

    private fun loadPointsOfSale(updatedNow: Boolean) {
        // Returning here, or on a null rectangle below, happens before the cancel, so an earlier
        // pending load still runs.
        val geoBox = currentGeoBox ?: return

        val targetGeoLocationRectangle = geoBox.toAreaFilterRectangle() ?: return

        // Rapid changes collapse into one request: a job cancelled during its delay never reaches
        // getPointsOfSale.
        loadPointsOfSaleJob?.cancel()

        loadPointsOfSaleJob = viewModelScope.launch {
            // Clearing happens before the delay, so the map empties at once on a category or
            // filter change.
            if (updatedNow) forceUpdateMap()

            delay(DELAY_FOR_LOAD_NEW_MARKERS_IN_MILLIS)

            val filters = pointsOfSaleFiltersRequest.copy(areaFilterRectangle = targetGeoLocationRectangle)
            // Only the first page, cursors 0 to MAX_POINTS, is requested; points beyond it are not
            // fetched.
            val page = Pagination(cursorStart = 0, cursorEnd = MAX_POINTS)
            val serviceResult = mapModel.getPointsOfSale(filters, page)

            // Any result other than Success is ignored, leaving the markers as they were, or empty
            // after a forced clear.
            if (serviceResult is MultiserviceExecutionResult.Success) onLoadPointsOfSaleSuccess(serviceResult)
        }
    }

    /**
     * Points that createMarkerFromPointOfSaleOnMap rejects are dropped, so the marker count can be
     * below the result size.
     */
    private fun onLoadPointsOfSaleSuccess(serviceResultSuccess: MultiserviceExecutionResult.Success<List<PointOfSaleOnMap>>) {
        val markersFromPointsOfSale = serviceResultSuccess.data
            .mapNotNull { createMarkerFromPointOfSaleOnMap(it) }

        val markersData = MarkersData(markersFromPointsOfSale)

        showMarkersData(markersData)
    }

    private fun updateFilters() {
        val searchQuery = mapFiltersModel.searchPointsQuery
        val serviceCategories = mapFiltersModel.serviceCategories.orEmpty()
        val selectedServiceCategoryId = serviceCategoryIdSelected
        val priceFilter = selectedFilters.priceFilter
        val isFiltersEmpty = isFiltersEmpty()

        mapScreenFlow.value = mapScreenFlow.value.copy(
            searchPointsQuery = searchQuery,
            serviceCategories = serviceCategories,
            serviceCategoryIdSelected = selectedServiceCategoryId,
            priceFilter = priceFilter,
            isFiltersEmpty = isFiltersEmpty
        )
    }

    /**
     * True only when the selected filters are empty and no category is selected; either one alone
     * makes it false.
     */
    private fun isFiltersEmpty(): Boolean {
        val filters = selectedFilters
        val serviceCategory = serviceCategoryIdSelected

        return filters.isEmpty() && serviceCategory == null
    }

    private fun showMarkersData(data: MarkersData) {
        sendMarkersData(data)
    }

    /**
     * emit suspends until every current collector has received the event.
     */
    private suspend fun forceUpdateMap() {
        sendMarkersData()

        sendMapEvent(MapEvent.ForceUpdateMap)
    }

    /**
     * Called with no argument, it publishes an empty MarkersData, which clears the map.
     */
    private fun sendMarkersData(data: MarkersData = MarkersData()) {
        markersFlow.value = data
    }

    private suspend fun sendMapEvent(event: MapEvent) {
        mapEventFlow.emit(event)
    }

    /**
     * Returns null when the id, category status, its value or the location is missing, so such
     * points are never drawn.
     */
    private fun createMarkerFromPointOfSaleOnMap(pointOfSale: PointOfSaleOnMap): MarkerData? {
        val id = pointOfSale.id ?: return null
        val categoryStatus = pointOfSale.categoryStatus ?: return null
        val category = categoryStatus.value ?: return null

        val coordinates = pointOfSale.location ?: return null

        // Only the FuelStation category gets its own marker type; every other category becomes
        // SalesPoint.
        val type = category
            .takeIf { it == PointOfSaleCategory.FuelStation }
            ?.let { MarkerType.FuelStation }
            ?: MarkerType.SalesPoint

        // The minimum fuel price is shown only while the price filter is activated; otherwise
        // price is null even when the point has one.
        val price = selectedFilters.priceFilter
            .takeIf { it.isActivated() }?.let { pointOfSale.minFuelPrice }

        val isRecommendationPoint = pointOfSale.recommendationStatus?.value == RecommendationType.Recommended

        // Missing availability and bonus flags count as false.
        val isAvailablePoint = pointOfSale.clientEnabled ?: false

        val isHaveBonuses = pointOfSale.isHaveBonuses ?: false

        val properties = mutableMapOf<String, Any?>(
            "name" to pointOfSale.name,
            "price" to price,
            "currency" to pointOfSale.currency,
            "recommendationPoint" to isRecommendationPoint,
            "availablePoint" to isAvailablePoint,
            "haveBonuses" to isHaveBonuses,
        )

        return MarkerData(
            id = id,
            type = type,
            position = coordinates,
            metaData = properties
        )
    }

    private companion object {
        const val DELAY_FOR_LOAD_NEW_MARKERS_IN_MILLIS: Long = 300

        /**
         * Upper cursor for the single page requested per load.
         */
        const val MAX_POINTS: Int = 100
    }
}
