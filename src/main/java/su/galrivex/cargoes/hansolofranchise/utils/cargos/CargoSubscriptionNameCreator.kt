/*
 * Builds a readable subscription name from a cargo filter set by collecting text fragments in a
 * fixed order: sites, date period, trailer types, placement types, express payment, fuel after
 * loading, direct run, weight and capacity. create stores the filters in a field and clears the
 * shared list and builder, then each add step reads that field and hands its fragment to
 * addNamePart, which drops empty ones. The fragments are joined with the default ", " separator.
 * Because one instance keeps this state between calls, calls to create on the same instance must
 * not overlap.
 */
package su.galrivex.cargoes.hansolofranchise.utils.cargos

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.dayLongMonthYear
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.format

class CargoSubscriptionNameCreator {

    private var cargosFilters: CargosFilters? = null
    private val nameParts = mutableListOf<String>()
    /**
     * Holds the combined loading and unloading site text; it is reused across calls and only
     * emptied by resetCreator.
     */
    private val namePartWithSitesBuilder = StringBuilder()

    fun create(cargosFilters: CargosFilters): String {
        this.cargosFilters = cargosFilters
        // Must run after the filters are stored and before any add step, or fragments from the
        // previous call would leak into this name.
        resetCreator()
        addSites()
        addPeriod()
        addTrailerTypes()
        addPaymentTypes()
        addExpressPayment()
        addFuelAfterLoading()
        addOnlyDirectRun()
        addCargoWeight()
        addCargoCapacity()

        // With no fragments collected this returns an empty string.
        return nameParts.joinToString()
    }

    private fun addSites() {
        fillNamePartWithSites()
        addNamePart(namePartWithSitesBuilder.toString())
    }

    /**
     * Each missing date is dropped by listOfNotNull, so both dates give "start — end", one date
     * gives just that date, and none gives an empty part that addNamePart skips.
     */
    private fun addPeriod() {
        addNamePart(
            listOfNotNull(
                formatDate(cargosFilters?.periodStart),
                formatDate(cargosFilters?.periodEnd)
            ).joinToString(DASH_SEPARATOR)
        )
    }

    private fun addTrailerTypes() {
        val trailerTypes = cargosFilters?.trailerTypes.orEmpty()

        if (trailerTypes.isNotEmpty()) {
            // A trailer type with a null name contributes an empty entry, which still takes a
            // separator in the list.
            addNamePart(trailerTypes.joinToString { it.name.orEmpty() })
        }
    }

    private fun addPaymentTypes() {
        val paymentTypes = cargosFilters?.placementTypes.orEmpty()

        if (paymentTypes.isNotEmpty()) {
            // Reads placementTypes and shows each one's displayName.
            addNamePart(paymentTypes.joinToString { it.displayName })
        }
    }

    private fun addFuelAfterLoading() {
        // A null flag counts as false, so only an explicit true adds the label; the next two flag
        // steps work the same way.
        if (cargosFilters?.isFuelAfterLoading != true) {
            return
        }

        addNamePart(ResourcesUtils.getString(R.string.label_fuel_after_loading))
    }

    private fun addExpressPayment() {
        if (cargosFilters?.isExpressPayment != true) {
            return
        }

        addNamePart(ResourcesUtils.getString(R.string.label_express_payment))
    }


    private fun addOnlyDirectRun() {
        if (cargosFilters?.onlyDirectRun != true) {
            return
        }

        addNamePart(ResourcesUtils.getString(R.string.one_loading_one_unloading))
    }

    private fun addCargoWeight() {
        // A missing lower bound becomes an empty string so the when below can test both bounds
        // with isNotEmpty.
        var weightFrom = cargosFilters?.cargoWeightFrom?.format(DIGITS)
        var weightTo = ""

        if (weightFrom == null) {
            weightFrom = ""
        }

        cargosFilters?.cargoWeightTo?.format(DIGITS)?.let {
            weightTo = it
        }

        val labelFrom = ResourcesUtils.getString(R.string.prefix_from)
        val labelTo = ResourcesUtils.getString(R.string.prefix_to)
        val weight = ResourcesUtils.getString(R.string.label_cargo_weight_in_tons)
        val suffix = "($weight)"

        // With formatted bounds F and T this gives "<from> F - <to> T (<weight>)", with only F
        // "<from> F (<weight>)", with only T "<to> T (<weight>)", and nothing when neither bound
        // is set.
        when {
            weightFrom.isNotEmpty() && weightTo.isNotEmpty() -> {
                addNamePart("$labelFrom $weightFrom - $labelTo $weightTo $suffix")
            }
            weightFrom.isNotEmpty() -> {
                addNamePart("$labelFrom $weightFrom $suffix")
            }
            weightTo.isNotEmpty() -> {
                addNamePart("$labelTo $weightTo $suffix")
            }
        }
    }

    /**
     * Same shape as addCargoWeight, using the capacity bounds and capacity label.
     */
    private fun addCargoCapacity() {
        var capacityFrom = cargosFilters?.capacityFrom?.format(DIGITS)
        var capacityTo = ""

        if (capacityFrom == null){
            capacityFrom = ""
        }

        cargosFilters?.capacityTo?.format(DIGITS)?.let {
            capacityTo = it
        }

        val labelFrom = ResourcesUtils.getString(R.string.prefix_from)
        val labelTo = ResourcesUtils.getString(R.string.prefix_to)
        val capacity = ResourcesUtils.getString(R.string.label_cargo_capacity)
        val suffix = "($capacity)"

        when {
            capacityFrom.isNotEmpty() && capacityTo.isNotEmpty() -> {
                addNamePart("$labelFrom $capacityFrom - $labelTo $capacityTo $suffix")
            }
            capacityFrom.isNotEmpty() -> {
                addNamePart("$labelFrom $capacityFrom $suffix")
            }
            capacityTo.isNotEmpty() -> {
                addNamePart("$labelTo $capacityTo $suffix")
            }
        }
    }

    private fun resetCreator() {
        nameParts.clear()
        namePartWithSitesBuilder.clear()
    }

    /**
     * Every fragment passes through here, so a section with no data leaves no empty slot in the
     * joined name.
     */
    private fun addNamePart(namePart: String) {
        if (namePart.isEmpty()) {
            return
        }

        nameParts.add(namePart)
    }

    /**
     * Loading sites come first, then the separator, then unloading sites, all in one builder that
     * addSites turns into a single fragment.
     */
    private fun fillNamePartWithSites() {
        val loadingSites = cargosFilters?.loadingSites
        val unloadingSites = cargosFilters?.unloadingSites

        addSitesToNamePartWithSites(loadingSites)
        addSeparatorToNamePartWithSites(loadingSites, unloadingSites)
        addSitesToNamePartWithSites(unloadingSites)
    }

    private fun addSitesToNamePartWithSites(sites: Set<Site>?) {
        if (!sites.isNullOrEmpty()) {
            // Sites within one set are comma-joined, and a null label becomes an empty entry.
            namePartWithSitesBuilder.append(sites.joinToString { it.label.orEmpty() })
        }
    }

    /**
     * The dash is added only when both sides have sites, so a route with one side has no dangling
     * separator.
     */
    private fun addSeparatorToNamePartWithSites(loadingSites: Set<Site>?, unloadingSites: Set<Site>?) {
        if (!loadingSites.isNullOrEmpty() && !unloadingSites.isNullOrEmpty()) {
            namePartWithSitesBuilder.append(DASH_SEPARATOR)
        }
    }

    /**
     * Null passes through unchanged so that addPeriod's listOfNotNull can drop the missing end.
     */
    private fun formatDate(date: DateTime?): String? {
        if (date == null) {
            return null
        }

        return JodaFormatPatterns.dayLongMonthYear(date)
    }

    private companion object {
        @Deprecated(
            message = "uses double cargo weight validation, " +
                    "will be removed later"
        )
        const val DASH_SEPARATOR = " — "

        @Deprecated(
            message = "uses double cargo weight validation, " +
                    "will be removed later"
        )
        const val DASH = "-"

        @Deprecated(
            message = "uses double cargo weight validation, " +
                    "will be removed later"
        )
        const val DIGITS = 2
    }
}
