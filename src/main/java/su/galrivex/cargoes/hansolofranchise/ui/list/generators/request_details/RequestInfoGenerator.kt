/*
 * Turns a request's RequestInfo into the rows of a collapsible block in the request details list.
 * createListItems takes requestInfo from whichever RequestDetails subtype it gets and builds a
 * header through commonGenerator. It adds field rows only while ExpandedStateHolder reports
 * HEADER_ID as expanded. Each field builder accepts an optional previous RequestInfo and ends in
 * createTitledListItem or createTextListItem, which drop a row when both values are empty and keep
 * the old value only when it differs. The row ids they set are the ones RequestDetailsAdapter
 * looks up when a row's type matches none of its type branches.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.RequestInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TotalReviewPoints
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TripRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextDataWithOldValue
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconAndOldValueData
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder

/** Builds the request info block: cargo, trailer and additional requirements. */
class RequestInfoGenerator(private val commonGenerator: CommonRequestDetailsGenerator) {

    fun createListItems(
        requestDetails: RequestDetails,
        expandedStateHolder: ExpandedStateHolder
    ): List<ListItem> {
        // This when has no else, so it compiles only while TransportationRequestDetails and
        // TripRequestDetails cover every RequestDetails subtype. A null requestInfo yields no rows
        // at all, not even the header.
        val requestInfo = when (requestDetails) {
            is TransportationRequestDetails -> requestDetails.requestInfo
            is TripRequestDetails -> requestDetails.requestInfo
        } ?: return emptyList()
        val isExpanded = expandedStateHolder.checkExpanded(HEADER_ID)
        val header = commonGenerator.createHeadingExpandableListItem(
            HEADER_ID,
            ResourcesUtils.getString(R.string.title_request_info),
            isExpanded
        )
        // When collapsed, the header is the only row and no field is formatted.
        if (!isExpanded) return listOf(header)

        // listOfNotNull drops each field whose builder returned null. No previous request is
        // passed here, so no row carries an old value. addMarginForLastItem receives the filtered
        // list, so its last element is a row that exists.
        return listOfNotNull(
            header,
            createCargoTypeListItem(requestInfo),
            createCargoWeightListItem(requestInfo),
            createLoadingTypeListItem(requestInfo),
            createTrailerTypeListItem(requestInfo),
            createTemperatureRangeListItem(requestInfo),
            createTrailerVolumeListItem(requestInfo),
            createTrailerCarryingCapacityListItem(requestInfo),
            createMedicalBookListItem(requestInfo),
            createDetailsListItem(requestInfo)
        ).also { commonGenerator.addMarginForLastItem(it) }
    }

    fun createRequestRatingListItem(totalReviewPoints: TotalReviewPoints?): ListItem? =
        commonGenerator.createTitledTextWithIconListItem(
            text = totalReviewPoints?.value,
            title = totalReviewPoints?.hint.orEmpty(),
            iconResource = R.drawable.ic_star_fill_16
        )

    fun createCargoTypeListItem(requestInfo: RequestInfo, previousRequest: RequestInfo? = null) =
        createTitledListItem(R.string.label_cargo_type, requestInfo.cargoType, previousRequest?.cargoType)

    /**
     * Both sides go through formatWeight, so the old and new weights are compared as formatted
     * strings.
     */
    fun createCargoWeightListItem(requestInfo: RequestInfo, previousRequest: RequestInfo? = null) =
        createTitledListItem(
            R.string.label_cargo_weight,
            formatWeight(requestInfo.cargoWeight),
            formatWeight(previousRequest?.cargoWeight)
        )

    fun createLoadingTypeListItem(requestInfo: RequestInfo, previousRequest: RequestInfo? = null) =
        createTitledListItem(R.string.label_loading_type, requestInfo.loadingType, previousRequest?.loadingType)

    fun createTrailerTypeListItem(requestInfo: RequestInfo, previousRequest: RequestInfo? = null) =
        createTitledListItem(R.string.label_trailer_type, requestInfo.trailerType, previousRequest?.trailerType)

    fun createTemperatureRangeListItem(requestInfo: RequestInfo, previousRequest: RequestInfo? = null) =
        createTitledListItem(
            R.string.label_temperature_control,
            formatTemperature(requestInfo),
            previousRequest?.let(::formatTemperature)
        )

    fun createTrailerVolumeListItem(requestInfo: RequestInfo, previousRequest: RequestInfo? = null) =
        createTitledListItem(
            R.string.label_trailer_volume,
            requestInfo.trailerVolume?.let { ResourcesUtils.getString(R.string.cubic_meters, it) },
            previousRequest?.trailerVolume?.let { ResourcesUtils.getString(R.string.cubic_meters, it) }
        )

    fun createTrailerCarryingCapacityListItem(requestInfo: RequestInfo, previousRequest: RequestInfo? = null) =
        createTitledListItem(
            R.string.label_carrying_capacity,
            FormatUtils.numberToTons(requestInfo.carryingCapacity),
            FormatUtils.numberToTons(previousRequest?.carryingCapacity)
        )

    /**
     * The fixed description stands for a true flag, while false and null both give null. Example:
     * previous true and current false give text null and oldText the description, so the row is
     * kept with only the old value.
     */
    fun createMedicalBookListItem(requestInfo: RequestInfo, previousRequest: RequestInfo? = null): ListItem? {
        val text = ResourcesUtils.getString(R.string.description_medical_book_required)
        return createTextListItem(
            text.takeIf { requestInfo.medicalBookRequired == true },
            text.takeIf { previousRequest?.medicalBookRequired == true }
        )
    }

    fun createDetailsListItem(requestInfo: RequestInfo, previousRequest: RequestInfo? = null) =
        createTextListItem(requestInfo.details, previousRequest?.details)

    /** The old value is shown only when a previous request is given and its value differs. */
    private fun createTitledListItem(titleRes: Int, text: String?, oldText: String?): ListItem? {
        // A row is kept when either side has text. An empty current value with a non-empty old one
        // still makes a row that shows only the old value.
        if (text.isNullOrEmpty() && oldText.isNullOrEmpty()) return null
        return ListItem(
            id = "TEXT_WITH_TITLE_AND_OLD_VALUE",
            data = TitledTextWithIconAndOldValueData(
                text = text,
                oldValue = oldText.takeIf { it != text },
                title = ResourcesUtils.getString(titleRes)
            )
        )
    }

    private fun createTextListItem(text: String?, oldText: String?): ListItem? {
        if (text.isNullOrEmpty() && oldText.isNullOrEmpty()) return null
        return ListItem(
            id = "TEXT_WITH_OLD_VALUE",
            data = TextDataWithOldValue(text = text, oldValue = oldText.takeIf { it != text })
        )
    }

    /**
     * A parsable weight such as "1500" becomes 1500.0 and is formatted into
     * R.string.kilograms_with_param. Text that does not parse is returned unchanged, and null
     * stays null.
     */
    private fun formatWeight(weight: String?): String? = weight?.toDoubleOrNull()?.let {
        ResourcesUtils.getString(
            R.string.kilograms_with_param,
            FormatUtils.formatNumberWithSpaceThousandSeparator(it)
        )
    } ?: weight

    private fun formatTemperature(requestInfo: RequestInfo): String? {
        // Without a minimum there is no temperature text; a null maximum is passed on to
        // formatTemperatureRange as is.
        val temperatureMin = requestInfo.temperatureMin ?: return null
        return FormatUtils.formatTemperatureRange(temperatureMin, requestInfo.temperatureMax)
    }

    private companion object {
        /**
         * The key read from ExpandedStateHolder is also handed to the header builder, so the two
         * stay in step.
         */
        const val HEADER_ID = "REQUEST_INFO_HEADER"
    }
}
