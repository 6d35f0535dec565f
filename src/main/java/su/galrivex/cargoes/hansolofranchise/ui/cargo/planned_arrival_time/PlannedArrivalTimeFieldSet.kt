/*
 * Backs a planned-arrival form with two text fields, a date and a time, and keeps their validation
 * in sync. Each field is built with its own validations during construction, and then the fields
 * are pre-filled from `data.planStartTime`. The time field's interval check depends on whatever
 * date is currently entered. So every date or time change rebuilds that check before the time is
 * validated again. `getErrorByField` turns a field's failed validations into the single message
 * the screen shows.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.planned_arrival_time

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.PlannedArrivalTimeData
import su.galrivex.cargoes.hansolofranchise.core.extensions.toOnlyDigits
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.DateIntervalValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.DateTimeIntervalValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.RequiredWithMessageValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class PlannedArrivalTimeFieldSet(private val data: PlannedArrivalTimeData)
    : FieldSet(), Cloneable {

    val dateField: Field<String>
        get() = getFieldSafely(Fields.Date) as Field<String>

    val timeField: Field<String>
        get() = getFieldSafely(Fields.Time) as Field<String>

    /**
     * The order matters: `initialization` goes through the `dateField` and `timeField` getters, so
     * both fields must already be added.
     */
    init {
        addDateField()
        addTimeField()
        initialization()
    }

    public override fun clone(): Any {
        return super<FieldSet>.clone()
    }

    /**
     * The time field is re-checked against the new date only when a time has been entered, so an
     * empty time field gets no new required-field error just because the date changed.
     */
    fun onDateChanged(value: String) {
        dateField.value = value.trim()
        dateField.validate()

        if (!timeField.value.isNullOrEmpty()) {
            updateValidations()
            timeField.validate()
        }
    }

    /**
     * The time check is rebuilt before validating, so the time is always judged against the
     * current date and never against a date captured earlier.
     */
    fun onTimeChanged(value: String) {
        timeField.value = value.trim()

        updateValidations()
        timeField.validate()

        if (!dateField.value.isNullOrEmpty())
            dateField.validate()
    }

    fun clearTimeField() {
        timeField.value = null
    }

    /**
     * The previous `DateTimeIntervalValidation` is removed before the new one is added, so the
     * time field holds at most one, bound to the current date text.
     */
    fun updateValidations() {
        val newValidation = DateTimeIntervalValidation(dateField.value, data.dateTimeInterval)
        timeField.removeValidation(DateTimeIntervalValidation::class.java)
        timeField.addValidation(newValidation)
    }

    /**
     * It returns null when the field is valid or when none of the three validation types failed.
     * When several failed, the message is picked by priority: required first, then date interval,
     * then date-time interval.
     */
    fun getErrorByField(field: Field<*>): String? {
        var errorMessage: String? = null
        if (!field.isValid) {
            val requiredFieldValidation = field.findInvalidValidation(
                RequiredWithMessageValidation::class.java
            )

            val dateIntervalValidation = field.findInvalidValidation(
                DateIntervalValidation::class.java
            )

            val dateTimeIntervalValidation = field.findInvalidValidation(
                DateTimeIntervalValidation::class.java
            )

            when {
                requiredFieldValidation != null -> {
                    errorMessage = requiredFieldValidation.message
                }
                dateIntervalValidation != null -> {
                    errorMessage = dateIntervalValidation.message
                }
                dateTimeIntervalValidation != null -> {
                    errorMessage = dateTimeIntervalValidation.message
                }
            }
        }
        return errorMessage
    }

    private fun addDateField() {
        val dateField = Field<String>()

        dateField.addValidation(
            RequiredWithMessageValidation(
                ResourcesUtils.getString(R.string.error_required_field)
            )
        )
        // The date is checked on its own against the same interval that the time check later
        // combines with it.
        dateField.addValidation(DateIntervalValidation(data.dateTimeInterval))

        addField(Fields.Date, dateField)
    }

    private fun addTimeField() {
        val timeField = Field<String>()

        timeField.addValidation(
            RequiredWithMessageValidation(
                ResourcesUtils.getString(R.string.error_required_field)
            )
        )

        addField(Fields.Time, timeField)
    }

    /**
     * The date is set before the time. This way `onTimeChanged` builds its interval check from the
     * pre-filled date. The time is reduced to digits to match the digit-only time input.
     */
    private fun initialization() {
        data.planStartTime?.let { planStart ->
            val date: String? = JodaFormatPatterns.dayMonthYearForInput(planStart)
            val pureTime: String? = JodaFormatPatterns.hoursMinutes(planStart)

            if (date != null) {
                onDateChanged(date)
            }
            if (pureTime != null) {
                onTimeChanged(pureTime.toOnlyDigits())
            }
        }
    }

    enum class Fields { Date, Time }
}
