/*
 * Holds the load-request search form as eight fields, each a Field registered in the FieldSet
 * under a Fields enum key. The constructor fills the trailer type and the two site fields from
 * optional CargosFilters. The UI calls the on...Changed and on...Selected handlers, which store a
 * value and re-run that field's validation. getErrorByField reduces a failed field to one message
 * by a fixed priority, and setErrorForField attaches external error messages to fields matched by
 * code. Throughout, any validation of the same class is removed before a new one is added.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.CarrierContractor
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.DateOfLoadingValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.LiftingCapacityValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.TimeIntervalValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.RequiredWithMessageValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * With null filters, the trailer type and both site fields start empty, like every other field.
 */
class LoadRequestFieldSet(filters: CargosFilters?) : FieldSet(), Cloneable {

    /**
     * Only the first trailer type from the filters is used. An empty site set is turned into null,
     * so the field starts with null rather than an empty set.
     */
    init {
        addContractorField()
        val trailerType = filters?.trailerTypes?.firstOrNull()
        addTrailerTypeField(trailerType)
        addLiftingCapacityField()
        addLoadingSitesField(filters?.loadingSites?.ifEmpty { null })
        addUnloadingSitesField(filters?.unloadingSites?.ifEmpty { null })
        addDateField()
        addStartTimeField()
        addFinishTimeField()
    }

    /**
     * Makes clone public and hands the copying to FieldSet's own clone.
     */
    public override fun clone(): Any {
        return super<FieldSet>.clone()
    }

    fun onContractorSelected(contractor: CarrierContractor) {
        with(contractorField) {
            setValue(contractor)
            validate()
        }
    }

    fun onTrailerTypeSelected(type: TrailerType) {
        with(trailerTypeField) {
            setValue(type)
            validate()
        }
    }

    /**
     * Lifting capacity is optional: LiftingCapacityValidation is attached only while the text is
     * non-empty. Clearing the box removes it, so validate() then runs without that rule.
     */
    fun onLiftingCapacityChanged(value: String?) {
        with(liftingCapacityField) {
            setValue(value)
            if (!value.isNullOrEmpty()) {
                val validation = LiftingCapacityValidation()
                removeValidation(LiftingCapacityValidation::class.java)
                addValidation(validation)
            } else {
                removeValidation(LiftingCapacityValidation::class.java)
            }
            validate()
        }
    }

    fun onLoadingSitesChanged(sites: Set<Site>?) {
        with(loadingSitesField) {
            setValue(sites)
            validate()
        }
    }

    fun onUnloadingSitesChanged(sites: Set<Site>?) {
        with(unloadingSitesField) {
            setValue(sites)
            validate()
        }
    }

    /**
     * Passing true means all directions: the unloading value is cleared and the required rule
     * dropped, and validate() is not called. Passing false restores the required rule with the
     * direction message and validates at once, so an empty selection is checked immediately.
     */
    fun onUnloadingAllDirectionsChanged(value: Boolean) {
        with(unloadingSitesField) {
            if (value) {
                setValue(null)
                removeValidation(RequiredWithMessageValidation::class.java)
            } else {
                val validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_direction))
                removeValidation(RequiredWithMessageValidation::class.java)
                addValidation(validation)
                validate()
            }
        }
    }

    fun onDateChanged(value: String?) {
        with(dateField) {
            setValue(value)
            validate()
        }
    }

    /**
     * The input is trimmed before it is stored, so " 9 " is kept as "9". The finish-time handler
     * below does the same.
     */
    fun onStartTimeChanged(value: String) {
        with(startTimeField) {
            setValue(value.trim())
            validate()
        }
    }

    fun onFinishTimeChanged(value: String) {
        with(finishTimeField) {
            setValue(value.trim())
            validate()
        }
    }

    //region GET FIELDS
    val contractorField get() = getFieldSafely(Fields.CONTRACTOR) as Field<CarrierContractor>

    /**
     * Like the contractor getter above it, each getter looks its field up by enum key on every
     * access and casts, unchecked, to the type created in the matching add...Field helper.
     */
    val trailerTypeField get() = getFieldSafely(Fields.TRAILER_TYPE) as Field<TrailerType>

    val liftingCapacityField get() = getFieldSafely(Fields.LIFTING_CAPACITY) as Field<String>

    val loadingSitesField get() = getFieldSafely(Fields.LOADING_SITES) as Field<Set<Site>>

    val unloadingSitesField get() = getFieldSafely(Fields.UNLOADING_SITES) as Field<Set<Site>>

    val dateField get() = getFieldSafely(Fields.DATE) as Field<String>

    val startTimeField get() = getFieldSafely(Fields.START_TIME) as Field<String>

    val finishTimeField get() = getFieldSafely(Fields.FINISH_TIME) as Field<String>
    //endregion

    //region GET ERRORS
    fun getErrorByField(field: Field<*>): String? {
        // A valid field gives null. Otherwise the first failed rule in this order supplies the
        // message: required, loading date, lifting capacity, external error, time interval. For
        // example, a date field failing both the required rule and DateOfLoadingValidation shows
        // the required message.
        return if (!field.isValid) {
            val requiredValidation = field.findInvalidValidation(RequiredWithMessageValidation::class.java)
            val dateValidation = field.findInvalidValidation(DateOfLoadingValidation::class.java)
            val capacityValidation = field.findInvalidValidation(LiftingCapacityValidation::class.java)
            val unknownValidation = field.findInvalidValidation(UnknownReasonValidation::class.java)
            val intervalValidation = field.findInvalidValidation(TimeIntervalValidation::class.java)
            // If the field is invalid only through a rule outside these five classes, the result
            // is null.
            when {
                requiredValidation != null -> requiredValidation.message
                dateValidation != null -> dateValidation.message
                capacityValidation != null -> capacityValidation.message
                unknownValidation != null -> unknownValidation.message
                intervalValidation != null -> intervalValidation.message
                else -> null
            }
        } else {
            null
        }
    }
    //endregion

    fun setErrorForField(error: Map.Entry<String, List<String>>) {
        // Keys are mapped to fields by code. For example, key "loadings" with ["A", "B"] puts an
        // UnknownReasonValidation with message "A, B" on the loading sites field, since
        // joinToString defaults to ", ". Keys that match no code are ignored. The rule is added
        // without calling validate().
        Fields.getField(error.key)?.let { fields ->
            val message = error.value.joinToString()
            val validation = UnknownReasonValidation(message)
            val field = getField(fields)
            field.removeValidation(UnknownReasonValidation::class.java)
            field.addValidation(validation)
        }
    }

    /**
     * Makes both times optional by clearing their values and removing both the required and the
     * interval rules. setStartTimeValidation and setFinishTimeValidation put them back.
     */
    fun clearTimeIntervalValidations() {
        with(startTimeField) {
            setValue(null)
            removeValidation(RequiredWithMessageValidation::class.java)
            removeValidation(TimeIntervalValidation::class.java)
        }
        with(finishTimeField) {
            setValue(null)
            removeValidation(RequiredWithMessageValidation::class.java)
            removeValidation(TimeIntervalValidation::class.java)
        }
    }

    /**
     * Marks the start time as required and bounds it by the pair's two DateTimes and plusOneDay.
     * The only difference from setFinishTimeValidation is the last argument, which is true here
     * and false there. Neither setter calls validate().
     */
    fun setStartTimeValidation(pair: Pair<DateTime?, DateTime?>, plusOneDay: Boolean) {
        with(startTimeField) {
            val requiredValidation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_time))
            removeValidation(RequiredWithMessageValidation::class.java)
            addValidation(requiredValidation)

            val intervalValidation = TimeIntervalValidation(
                pair.first,
                pair.second,
                plusOneDay,
                true
            )
            removeValidation(TimeIntervalValidation::class.java)
            addValidation(intervalValidation)
        }
    }

    /**
     * Same as the start-time setter, but applied to the finish field with the last
     * TimeIntervalValidation argument set to false.
     */
    fun setFinishTimeValidation(pair: Pair<DateTime?, DateTime?>, plusOneDay: Boolean) {
        with(finishTimeField) {
            val requiredValidation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_time))
            removeValidation(RequiredWithMessageValidation::class.java)
            addValidation(requiredValidation)

            val intervalValidation = TimeIntervalValidation(
                pair.first,
                pair.second,
                plusOneDay,
                false
            )
            removeValidation(TimeIntervalValidation::class.java)
            addValidation(intervalValidation)
        }
    }

    /**
     * Each add...Field helper builds a Field, optionally with a starting value, attaches its rules
     * and registers it under its enum key. The field is new, so the remove before each add finds
     * nothing to remove.
     */
    private fun addContractorField() {
        val field = Field<CarrierContractor>()
        val validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_contractor))
        field.removeValidation(RequiredWithMessageValidation::class.java)
        field.addValidation(validation)
        addField(Fields.CONTRACTOR, field)
    }

    private fun addTrailerTypeField(trailerType: TrailerType?) {
        val field = Field(trailerType)
        val validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.hint_select_type_from_list))
        field.removeValidation(RequiredWithMessageValidation::class.java)
        field.addValidation(validation)
        addField(Fields.TRAILER_TYPE, field)
    }

    /**
     * Lifting capacity starts with no rules at all; onLiftingCapacityChanged attaches its range
     * check only once text is present.
     */
    private fun addLiftingCapacityField() {
        val field = Field<String?>()
        addField(Fields.LIFTING_CAPACITY, field)
    }

    private fun addLoadingSitesField(loadingSites: Set<Site>?) {
        val field = Field(loadingSites)
        val validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_direction))
        field.removeValidation(RequiredWithMessageValidation::class.java)
        field.addValidation(validation)
        addField(Fields.LOADING_SITES, field)
    }

    private fun addUnloadingSitesField(unloadingSites: Set<Site>?) {
        val field = Field(unloadingSites)
        val validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_direction))
        field.removeValidation(RequiredWithMessageValidation::class.java)
        field.addValidation(validation)
        addField(Fields.UNLOADING_SITES, field)
    }

    /**
     * The date carries two rules. When both fail, getErrorByField reports the required message.
     */
    private fun addDateField() {
        val field = Field<String?>()
        val validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_loading_date))
        field.removeValidation(RequiredWithMessageValidation::class.java)
        field.addValidation(validation)
        val validationDate = DateOfLoadingValidation()
        field.removeValidation(DateOfLoadingValidation::class.java)
        field.addValidation(validationDate)
        addField(Fields.DATE, field)
    }

    /**
     * The start and finish times begin as required, with no interval rule. setStartTimeValidation
     * and setFinishTimeValidation add the interval rule later, and clearTimeIntervalValidations
     * removes both.
     */
    private fun addStartTimeField() {
        val field = Field<String>()
        val validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_time))
        field.removeValidation(RequiredWithMessageValidation::class.java)
        field.addValidation(validation)
        addField(Fields.START_TIME, field)
    }

    private fun addFinishTimeField() {
        val field = Field<String>()
        val validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_time))
        field.removeValidation(RequiredWithMessageValidation::class.java)
        field.addValidation(validation)
        addField(Fields.FINISH_TIME, field)
    }

    /**
     * code is the string that getField looks for inside error keys, so renaming a code changes
     * which errors reach which field.
     */
    enum class Fields(val code: String) {
        CONTRACTOR("contractor"),
        TRAILER_TYPE("trailerType"),
        LIFTING_CAPACITY("liftingCapacity"),
        LOADING_SITES("loadings"),
        UNLOADING_SITES("unloadings"),
        DATE("dateRange"),
        START_TIME("startTime"),
        FINISH_TIME("finishTime");

        companion object {
            /**
             * Matching is by substring, ignoring case; the longest matching code wins, ties going
             * to declaration order. For example, "TrailerType.value" maps to TRAILER_TYPE. A null code or an
             * unmatched key gives null.
             */
            fun getField(code: String?): Fields? {
                if (code == null) return null
                // Sorting longest first matters because "unloadings" contains "loadings". A key
                // such as "unloadings[0]" therefore maps to UNLOADING_SITES instead of
                // LOADING_SITES.
                return Fields.values().sortedByDescending { it.code.length }.find { code.contains(it.code, ignoreCase = true) }
            }
        }
    }
}
