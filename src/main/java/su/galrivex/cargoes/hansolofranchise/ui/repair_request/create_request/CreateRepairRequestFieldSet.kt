/*
 * Defines a form for creating a repair request: a transport type plus a truck, a trailer and a
 * comment for each, stored in the base FieldSet under the CreateRepairRequestFields keys. Changing
 * the type through onTypeFieldChanged empties the four dependent fields and decides which of them
 * carry a RequiredValidation. The other change handlers only store values. getErrorByField turns a
 * field's failed validations into a single message for display.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.create_request

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.RequiredValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.repair_request.TransportType

class CreateRepairRequestFieldSet : FieldSet(), Cloneable {

    /**
     * The truck and truck comment fields start required and the trailer ones do not, the same
     * split the Truck branch of onTypeFieldChanged sets.
     */
    init {
        addTypeField()
        addTruckField()
        addTruckCommentField()
        addTrailerField()
        addTrailerCommentField()
    }

    /**
     * Widens the protected Cloneable clone to public. The super<FieldSet> qualifier picks
     * FieldSet's implementation, so how deep the copy goes is decided there.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super<FieldSet>.clone()
    }

    enum class CreateRepairRequestFields {
        TYPE, TRUCK, TRAILER, TRUCK_COMMENT, TRAILER_COMMENT
    }

    fun addTypeField() {
        // The default type is whichever value TransportType declares first.
        val field = Field(TransportType.values().first())
        addField(
            CreateRepairRequestFields.TYPE,
            field
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun getTypeField(): Field<TransportType> {
        // The cast checks only the Field class, not its type argument, so a field stored under
        // this key with another value type would fail later, where its value is used.
        return getField(CreateRepairRequestFields.TYPE) as Field<TransportType>
    }

    fun onTypeFieldChanged(value: TransportType) {
        getTypeField().setValue(value)
        // Validation state is reset and the four dependent fields are emptied before the new rules
        // apply, so a truck or trailer picked for one type does not carry over to another.
        resetValidation()
        clearFields()

        // Each branch removes any RequiredValidation by class before adding a new one, so a field
        // ends with at most one required rule however often the type changes. For example, Trailer
        // makes only the trailer and its comment required, and RoadTrain makes all four required.
        // A type matched by else keeps the rules of the previous choice.
        when (value) {
            TransportType.Truck -> {
                getTrailerField().removeValidation(RequiredValidation::class.java)
                getTrailerCommentField().removeValidation(RequiredValidation::class.java)

                getTruckField().apply {
                    removeValidation(RequiredValidation::class.java)
                    addValidation(RequiredValidation())
                }
                getTruckCommentField().apply {
                    removeValidation(RequiredValidation::class.java)
                    addValidation(RequiredValidation())
                }
            }

            TransportType.Trailer -> {
                getTruckField().removeValidation(RequiredValidation::class.java)
                getTruckCommentField().removeValidation(RequiredValidation::class.java)

                getTrailerField().apply {
                    removeValidation(RequiredValidation::class.java)
                    addValidation(RequiredValidation())
                }
                getTrailerCommentField().apply {
                    removeValidation(RequiredValidation::class.java)
                    addValidation(RequiredValidation())
                }
            }

            TransportType.RoadTrain -> {
                getTruckField().apply {
                    removeValidation(RequiredValidation::class.java)
                    addValidation(RequiredValidation())
                }
                getTruckCommentField().apply {
                    removeValidation(RequiredValidation::class.java)
                    addValidation(RequiredValidation())
                }
                getTrailerField().apply {
                    removeValidation(RequiredValidation::class.java)
                    addValidation(RequiredValidation())
                }
                getTrailerCommentField().apply {
                    removeValidation(RequiredValidation::class.java)
                    addValidation(RequiredValidation())
                }
            }

            else -> {}
        }
    }

    private fun clearFields() {
        getTruckField().setValue(null)
        getTrailerField().setValue(null)
        getTruckCommentField().setValue(null)
        getTrailerCommentField().setValue(null)
    }

    fun addTruckField() {
        val field = Field<UserResource>().apply {
            removeValidation(RequiredValidation::class.java)
            addValidation(RequiredValidation())
        }
        addField(
            CreateRepairRequestFields.TRUCK,
            field
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun getTruckField(): Field<UserResource> {
        return getField(CreateRepairRequestFields.TRUCK) as Field<UserResource>
    }

    /**
     * Only stores the value. Unlike a type change, it neither resets validation nor touches the
     * other fields.
     */
    fun onTruckFieldChanged(value: UserResource?) {
        getTruckField().setValue(value)
    }

    fun addTrailerField() {
        val field = Field<UserResource>()
        addField(
            CreateRepairRequestFields.TRAILER,
            field
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun getTrailerField(): Field<UserResource> {
        return getField(CreateRepairRequestFields.TRAILER) as Field<UserResource>
    }

    fun onTrailerFieldChanged(value: UserResource?) {
        getTrailerField().setValue(value)
    }

    fun addTruckCommentField() {
        val field = Field<String>().apply {
            removeValidation(RequiredValidation::class.java)
            addValidation(RequiredValidation())
        }
        addField(
            CreateRepairRequestFields.TRUCK_COMMENT,
            field
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun getTruckCommentField(): Field<String> {
        return getField(CreateRepairRequestFields.TRUCK_COMMENT) as Field<String>
    }

    fun onTruckCommentFieldChanged(value: String?) {
        getTruckCommentField().setValue(value)
    }

    fun addTrailerCommentField() {
        val field = Field<String>()
        addField(
            CreateRepairRequestFields.TRAILER_COMMENT,
            field
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun getTrailerCommentField(): Field<String> {
        return getField(CreateRepairRequestFields.TRAILER_COMMENT) as Field<String>
    }

    fun onTrailerCommentFieldChanged(value: String?) {
        getTrailerCommentField().setValue(value)
    }

    fun getErrorByField(field: Field<*>): String? {
        val isValid = field.isValid()
        if (isValid) {
            return null
        }

        val requiredValidation = field.findInvalidValidation(
            RequiredValidation::class.java
        )

        val unknownReasonValidation = field.findInvalidValidation(
            UnknownReasonValidation::class.java
        )

        var message: String? = null

        // A failed RequiredValidation wins over an UnknownReasonValidation. If the field is
        // invalid through some other validation, the result is still null.
        if (requiredValidation != null) {
            message = ResourcesUtils.getString(R.string.error_required_field)
        } else if (unknownReasonValidation != null) {
            // Unlike the required case, this text comes from the validation itself rather than
            // from string resources.
            message = unknownReasonValidation.message
        }

        return message
    }
}
