/*
 * Holds the truck, driver and trailer fields of a request edit, plus an optional payment field,
 * and keeps their validations in step with the chosen entities. Each onXChanged method stores the
 * new value and then attaches or removes a trouble/security-check validation, with a trouble
 * taking priority over a security check. Changing the truck also decides whether the trailer is
 * required, reading isCouplerRequired from the truck just stored, so the value must be set before
 * that check. The payment field exists only after addPaymentField is called, which is why its
 * accessor is nullable.
 */
package su.galrivex.cargoes.hansolofranchise.ui.edit_request_details

import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck
import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheck
import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheckStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.trouble.Trouble
import su.galrivex.cargoes.hansolofranchise.core.entities.trouble.TroubleType
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.RequiredValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.TroubleAndSecurityCheckValidation
import su.galrivex.cargoes.hansolofranchise.data.constants.PaymentMethod

class EditRequestDetailsFieldSet : FieldSet(), Cloneable {

    private enum class EditRequestDetailsFields {
        TRUCK, DRIVER, TRAILER, PAYMENT
    }

    /**
     * The three fields start with null values and no validations; only the change handlers below
     * attach validations to them.
     */
    init {
        addTruckField()
        addDriverField()
        addTrailerField()
    }

    /**
     * Payment is opt-in: until this runs, paymentField is null and onPaymentChanged does nothing.
     */
    fun addPaymentField() {
        val paymentField = Field<PaymentMethod>(null)
        paymentField.addValidation(RequiredValidation())
        addField(EditRequestDetailsFields.PAYMENT, paymentField)
    }

    fun onPaymentChanged(payment: PaymentMethod?) {
        paymentField?.also {
            it.value = payment
        }
    }

    /**
     * The new instance's init first creates fresh empty fields; this set's own Field objects, not
     * copies, are then passed to addField under the same keys, and payment only if it was added
     * here.
     */
    public override fun clone(): EditRequestDetailsFieldSet {
        val clone = EditRequestDetailsFieldSet()
        clone.addField(EditRequestDetailsFields.DRIVER, driverField)
        clone.addField(EditRequestDetailsFields.TRAILER, trailerField)
        clone.addField(EditRequestDetailsFields.TRUCK, truckField)
        paymentField?.also {
            clone.addField(EditRequestDetailsFields.PAYMENT, it)
        }
        return clone
    }

    fun onDriverChanged(driver: Driver) {
        driverField.also {
            it.value = driver
            validateFieldByTroubleOrSecurityCheckValidation(
                field = it,
                trouble = driver.trouble,
                securityCheck = driver.securityCheck
            )
        }
    }

    fun onTruckChanged(truck: Truck) {
        truckField.also {
            it.value = truck
            // Reads the truck assigned just above, so picking a truck whose isCouplerRequired is
            // true makes the trailer mandatory.
            if (isCouplerRequired) {
                trailerField.also { trailer ->
                    val required = RequiredValidation()
                    // Removing first keeps a single RequiredValidation on the trailer when coupler
                    // trucks are chosen one after another.
                    trailer.removeValidation(RequiredValidation::class.java)
                    trailer.addValidation(required)
                }
            } else {
                // Without a coupler the trailer is cleared; with null trouble and check this also
                // strips its trouble validation, then the required rule is dropped and the
                // validation state reset.
                onTrailerChanged(null)
                trailerField.apply {
                    removeValidation(RequiredValidation::class.java)
                    resetValidation()
                }
            }
            validateFieldByTroubleOrSecurityCheckValidation(
                field = it,
                trouble = truck.trouble,
                securityCheck = truck.securityCheck
            )
        }
    }

    /**
     * Takes null so a truck change can clear the trailer; null trouble and check then fall to the
     * removal branch.
     */
    fun onTrailerChanged(trailer: Trailer?) {
        trailerField.also {
            it.value = trailer
            validateFieldByTroubleOrSecurityCheckValidation(
                field = it,
                trouble = trailer?.trouble,
                securityCheck = trailer?.securityCheck
            )
        }
    }

    /**
     * as? yields null when no payment field was registered.
     */
    val paymentField: Field<PaymentMethod>?
        @Suppress("UNCHECKED_CAST")
        get() = getFieldSafely(EditRequestDetailsFields.PAYMENT) as? Field<PaymentMethod>

    val driverField: Field<Driver>
        @Suppress("UNCHECKED_CAST")
        get() = getField(EditRequestDetailsFields.DRIVER) as Field<Driver>

    val truckField: Field<Truck>
        @Suppress("UNCHECKED_CAST")
        get() = getField(EditRequestDetailsFields.TRUCK) as Field<Truck>

    /**
     * True when at least one of truck, trailer or driver has a failing
     * TroubleAndSecurityCheckValidation.
     */
    fun isInvalidWithTroubleValidation(): Boolean {
        val truckValid = hasFieldInvalidTroubleValidation(truckField)
        val trailerValid = hasFieldInvalidTroubleValidation(trailerField)
        val driverValid = hasFieldInvalidTroubleValidation(driverField)
        return truckValid || trailerValid || driverValid
    }

    val trailerField: Field<Trailer>
        @Suppress("UNCHECKED_CAST")
        get() = getField(EditRequestDetailsFields.TRAILER) as Field<Trailer>

    private fun addDriverField() {
        val driverField = Field<Driver>(null)
        addField(EditRequestDetailsFields.DRIVER, driverField)
    }

    private fun addTrailerField() {
        val trailerField = Field<Trailer>(null)
        addField(EditRequestDetailsFields.TRAILER, trailerField)
    }

    private fun addTruckField() {
        val truckField = Field<Truck>(null)
        addField(EditRequestDetailsFields.TRUCK, truckField)
    }

    /**
     * At most one TroubleAndSecurityCheckValidation stays on the field: any existing one is
     * removed before a new one is added, and the field is validated in every branch.
     */
    private fun validateFieldByTroubleOrSecurityCheckValidation(
        field: Field<*>,
        trouble: Trouble?,
        securityCheck: SecurityCheck?
    ) {
        fun addTroubleOrSecurityCheckValidationAndValidate(message: String?) {
            // The entity's display name becomes the validation message; a null name becomes an
            // empty string.
            val troubleValidation = TroubleAndSecurityCheckValidation(message.orEmpty())
            field.also {
                it.removeValidation(TroubleAndSecurityCheckValidation::class.java)
                it.addValidation(troubleValidation)
                it.validate()
            }
        }

        fun removeTroubleOrSecurityCheckValidationAndValidate() {
            field.also {
                it.removeValidation(TroubleAndSecurityCheckValidation::class.java)
                it.validate()
            }
        }

        // A trouble wins over a security check: a driver with both a non-NONE trouble and a
        // flagged check gets the trouble's name as the message.
        if (trouble.needTroubleValidation()) {
            addTroubleOrSecurityCheckValidationAndValidate(trouble?.displayName)
        } else if (securityCheck.needSecurityCheckValidation()) {
            addTroubleOrSecurityCheckValidationAndValidate(securityCheck?.displayName)
        } else {
            removeTroubleOrSecurityCheckValidationAndValidate()
        }
    }

    private fun hasFieldInvalidTroubleValidation(field: Field<*>) =
        field.findInvalidValidation(TroubleAndSecurityCheckValidation::class.java) != null

    /**
     * A null trouble, or one of type NONE, needs no validation.
     */
    private fun Trouble?.needTroubleValidation() =
        this != null && type != TroubleType.NONE

    // Only a check with a status other than NONE, IN_PROGRESS or APPROVED needs validation
    private fun SecurityCheck?.needSecurityCheckValidation(): Boolean =
        if (this == null) {
            false
        } else {
            status != SecurityCheckStatus.NONE &&
                    status != SecurityCheckStatus.IN_PROGRESS &&
                    status != SecurityCheckStatus.APPROVED
        }

    /**
     * False when no truck is selected, since a null value never equals true.
     */
    val isCouplerRequired: Boolean
        get() = truckField.value?.isCouplerRequired == true
}
