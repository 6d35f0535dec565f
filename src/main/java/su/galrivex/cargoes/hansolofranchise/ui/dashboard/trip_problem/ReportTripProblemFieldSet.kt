/*
 * Holds the form state for reporting a trip problem as three fields stored in the FieldSet base
 * under private enum keys. The fields are a required trip, a problem type and a message, and the
 * last two are created non-editable. Callers push input through the on...Changed methods, which
 * write straight into the field values, and read the fields back through the typed getters.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.trip_problem

import su.galrivex.cargoes.hansolofranchise.core.entities.Trip
import su.galrivex.cargoes.hansolofranchise.core.entities.TripProblem
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.RequiredValidation

class ReportTripProblemFieldSet : FieldSet(), Cloneable {
    /**
     * Each getter looks its field up by key on every access and casts without a check. The cast
     * only holds because init registers each key with a field of the matching type.
     */
    @get:JvmName("tripField") val tripField get(): Field<Trip> = getField(TechnicalSupportFields.TRIP) as Field<Trip>
    @get:JvmName("problemTypeField") val problemTypeField get(): Field<TripProblem> = getField(TechnicalSupportFields.PROBLEM_TYPE) as Field<TripProblem>
    @get:JvmName("messageField") val messageField get(): Field<String> = getField(TechnicalSupportFields.MESSAGE) as Field<String>

    fun getTripField() = tripField
    fun getProblemTypeField() = problemTypeField
    fun getMessageField() = messageField

    /**
     * All three fields must be registered here before any getter or on...Changed method runs,
     * since those only look the fields up.
     */
    init {
        addTripField()
        addProblemTypeField()
        addMessageField()
    }

    /**
     * The new instance's init already registers fresh fields. Each key is then added again with
     * this instance's field objects, so the result depends on how addField treats a key it already
     * holds.
     */
    public override fun clone(): ReportTripProblemFieldSet {
        val clone = ReportTripProblemFieldSet()

        clone.addField(TechnicalSupportFields.TRIP, tripField)
        clone.addField(TechnicalSupportFields.PROBLEM_TYPE, problemTypeField)
        clone.addField(TechnicalSupportFields.MESSAGE, messageField)

        return clone
    }

    fun onTripChanged(trip: Trip) {
        tripField.value = trip
    }

    fun onProblemTypeChanged(problemType: TripProblem) {
        problemTypeField.value = problemType
    }

    fun onMessageChanged(message: String) {
        messageField.value = message
    }

    private fun addTripField() {
        // Starts as null with a RequiredValidation attached, the only field in this set that is
        // given a validation.
        val field = Field<Trip>(null)
            .apply { addValidation(RequiredValidation()) }

        addField(TechnicalSupportFields.TRIP, field)
    }

    private fun addProblemTypeField() {
        // Starts as null and is marked not editable, like the message field. onProblemTypeChanged
        // still sets its value directly.
        val field = Field<TripProblem>(null)
            .apply { setEditable(false) }

        addField(TechnicalSupportFields.PROBLEM_TYPE, field)
    }

    private fun addMessageField() = addField(
        TechnicalSupportFields.MESSAGE,
        Field("")
            .apply { setEditable(false) }
    )

    private enum class TechnicalSupportFields {
        TRIP,
        PROBLEM_TYPE,
        MESSAGE
    }
}
