/*
 * Turns domain lists of fuel contracts, time periods, contracts, trips and trip problems into
 * items for a selection bottom sheet, one item per input and in input order. Each converter takes
 * the current selection and marks the matching items as selected, but matching differs: ids for
 * contracts, the value string for time periods, and == equality for trips and problems. All items
 * go through the private factory at the end, which renames title to text and selected to
 * isSelected.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.converters.select_bottom_sheet

import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelContract
import su.galrivex.cargoes.hansolofranchise.core.entities.Trip
import su.galrivex.cargoes.hansolofranchise.core.entities.TripProblem
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TimePeriod
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthNameHoursMinutes
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.select_bottom_sheet.SelectBottomSheetItem
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

object SelectBottomSheetItemConverter {

    fun convertFuelContracts(
        selectedContract: FuelContract?,
        allContracts: List<FuelContract>
    ): List<SelectBottomSheetItem> {

        // Missing ids and names become empty strings. The null check on id stops a contract
        // without an id from being marked selected when the selection is null or also has no id.
        return allContracts.map { contract ->

            SelectBottomSheetItem(
                id = contract.id ?: "",
                title = contract.name ?: "",
                selected = contract.id != null && contract.id == selectedContract?.id
            )
        }
    }

    fun convertTimePeriod(
        selectedTimePeriod: String?,
        timePeriods: List<TimePeriod>
    ): List<SelectBottomSheetItem> {

        return timePeriods.map { timePeriod ->

            SelectBottomSheetItem(
                id = timePeriod.value,
                title = timePeriod.displayName,
                selected = selectedTimePeriod == timePeriod.value
            )
        }
    }

    fun convertContracts(
        selectedContract: Contract?,
        allContracts: List<Contract>
    ): List<SelectBottomSheetItem> {

        // A null id or display name throws here instead of falling back to an empty string.
        return allContracts.map { contract ->

            SelectBottomSheetItem(
                id = contract.id!!,
                title = contract.displayName!!,
                selected = contract.id == selectedContract?.id
            )
        }
    }

    fun convertTrips(
        selectedTrip: Trip?,
        allTrips: List<Trip>
    ): List<SelectBottomSheetItem> {

        // A trip is selected only if Trip's equals treats it as equal to the selected trip.
        return allTrips.map { trip ->

            SelectBottomSheetItem(
                id = trip.id!!,
                title = trip.number,
                description = createTripDescription(trip),
                selected = trip == selectedTrip
            )
        }
    }

    fun convertTripProblems(
        selectedProblem: TripProblem?,
        allProblems: List<TripProblem>
    ): List<SelectBottomSheetItem> {

        return allProblems.map { problem ->

            SelectBottomSheetItem(
                id = problem.id!!,
                title = problem.name ?: "",
                selected = problem == selectedProblem
            )
        }
    }

    private fun createTripDescription(trip: Trip): String {
        val loadingDate = trip.loadingDate
        val loadingUnloading = "${trip.loadingCity} - ${trip.unloadingCity}"

        // listOfNotNull drops a missing date, and joinToString uses ", " as the separator. The
        // result is the formatted date, then "loadingCity - unloadingCity", or just the cities
        // when there is no date.
        return listOfNotNull(
            loadingDate?.let { JodaFormatPatterns.dayShortMonthNameHoursMinutes(it) },
            loadingUnloading
        ).joinToString()
    }
}

/** The converters name the item's text and selection title and selected. */
private fun SelectBottomSheetItem(id: String, title: String, description: String? = null, selected: Boolean) =
    SelectBottomSheetItem(id = id, text = title, description = description, isSelected = selected)
