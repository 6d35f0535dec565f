/*
 * Holds the state of a load request form: contractor and trailer type lists with the chosen item
 * and an error string for each, sets of loading and unloading sites, rate and time input fields, a
 * date range with its flags, and a comment field. The class keeps the raw values, and its computed
 * properties turn the site sets and the range ends into display strings on each read. Because it
 * is a data class, changing one field means building a new instance with copy, and every other
 * field is kept.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.compose.ui.text.input.KeyboardType
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.CarrierContractor
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.DateInputFieldData
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import ui.InputFieldData

/**
 * Immutable screen state that starts in the loading state (isLoading is true). Each field default
 * reads its string resources when an instance is built without that argument. Every field that
 * uses KeyboardType.Number or NumberPassword caps its input with maxLength. For example, the
 * carrier rate allows seven characters, so at most 9999999.
 */
data class LoadRequestScreenData(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isUpdating: Boolean = false,
    val contractors: List<CarrierContractor> = listOf(),
    val contractorSelected: CarrierContractor? = null,
    val contractorError: String? = null,
    val trailerTypes: List<TrailerType> = listOf(),
    val trailerTypeSelected: TrailerType? = null,
    val trailerTypeError: String? = null,
    val liftingCapacityField: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.label_lifting_capacity),
        hint = ResourcesUtils.getString(R.string.hint_cargo_weight_in_tons_integer),
        maxLength = 2,
        type = KeyboardType.Number
    ),
    val loadingSites: Set<Site> = setOf(),
    val loadingSitesError: String? = null,
    val unloadingSites: Set<Site> = setOf(),
    val unloadingSitesError: String? = null,
    val unloadingAllDirections: Boolean = false,
    val carrierRateField: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.ruble_with_vat),
        maxLength = 7,
        type = KeyboardType.Number
    ),
    val costPerKmField: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.ruble_per_km_with_vat),
        maxLength = 3,
        type = KeyboardType.Number
    ),
    val dateField: DateInputFieldData = DateInputFieldData(
        title = ResourcesUtils.getString(R.string.loading_date)
    ),
    val dateFrom: DateTime? = null,
    val dateTo: DateTime? = null,
    val plusOneDay: Boolean = false,
    val chipLoadingDateSelected: ChipLoadingDate? = null,
    val startTimeField: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.label_start_time),
        hint = ResourcesUtils.getString(R.string.time_00_00),
        maxLength = 4,
        type = KeyboardType.NumberPassword
    ),
    val finishTimeField: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.label_end_time),
        hint = ResourcesUtils.getString(R.string.time_23_59),
        maxLength = 4,
        type = KeyboardType.NumberPassword
    ),
    val anyTimeInterval: Boolean = false,
    val commentField: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.title_comment),
        hint = ResourcesUtils.getString(R.string.hint_leave_comment_if_need),
        singleLine = false,
        maxLength = 256
    ),
) {
    // Sites with a null label are skipped, and the rest are joined with the default ", " separator
    // in the set's iteration order. For example, labels "A", null and "B" give "A, B", and an
    // empty set or a set with only null labels gives "". The getter has no backing field, so it is
    // rebuilt on every read.
    val loadingSitesFormatted: String
        get() = loadingSites.mapNotNull { it.label }.joinToString { it }
    // Same rule as the loading sites. unloadingAllDirections is not read here, so with that flag
    // set and an empty set the result is still "".
    val unloadingSitesFormatted: String
        get() = unloadingSites.mapNotNull { it.label }.joinToString { it }

    // Stays null while dateFrom is unset, so callers can tell a missing start from a formatted
    // one. Otherwise JodaFormatPatterns.dayMonthYearHoursMinutes formats the value on each read.
    val dateFromFormatted: String?
        get() = dateFrom?.let { JodaFormatPatterns.dayMonthYearHoursMinutes(it) }
    // Same as the start date. dateTo is formatted on its own, so either end of the range can be
    // null while the other has text.
    val dateToFormatted: String?
        get() = dateTo?.let { JodaFormatPatterns.dayMonthYearHoursMinutes(it) }
}
