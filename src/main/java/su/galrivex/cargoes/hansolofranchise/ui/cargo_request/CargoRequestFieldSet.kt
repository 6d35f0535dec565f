/*
 * Holds the form state of a cargo request as keyed fields with validations, and rebuilds dependent
 * fields when a contract, payment method, fuel option, truck, trailer or driver is picked.
 * Construction registers only the contract, insurance, truck, driver and trailer fields;
 * onContractChanged adds the payment field and, for contracts with fuel contracts, the
 * fuel-after-loading field, while bonus, fuel contract and cost fields appear only when those
 * choices call for them. Changes cascade: a new contract picks a payment method, the payment
 * method switches fuel off, and switching fuel on adds the fuel contract and cost fields. Truck,
 * trailer and driver get a trouble or security-check validation each time they are set.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import kotlin.math.roundToInt
import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.ContractPayment
import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAfterLoadingCost
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAfterLoadingMode
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelContract
import su.galrivex.cargoes.hansolofranchise.core.entities.Payments
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Insurances
import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheck
import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheckStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.trouble.Trouble
import su.galrivex.cargoes.hansolofranchise.core.entities.trouble.TroubleType
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.FuelContractCostValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.RequiredValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.TroubleAndSecurityCheckValidation
import su.galrivex.cargoes.hansolofranchise.data.constants.PaymentMethod

/**
 * Implements Cloneable with a clone that builds a new set through the constructor rather than
 * calling super.clone.
 */
class CargoRequestFieldSet : FieldSet(), Cloneable {

    /**
     * Only the fields needed before a contract is chosen are created here; driver, truck and
     * trailer start without RequiredValidation, which onContractChanged attaches.
     */
    init {
        addContractField()
        addInsurancesField()
        addInsuranceSwitchField()
        addTruckField()
        addDriverField()
        addTrailerField()
    }

    private fun addPaymentField() {
        val paymentField = Field<PaymentMethod?>(null).apply {
            addValidation(RequiredValidation())
        }
        addField(CargoRequestFields.PAYMENT, paymentField)
    }

    private fun addFuelAfterLoadingField() {
        val fuelAfterLoadingField = Field(false).apply {
            addValidation(RequiredValidation())
        }
        addField(CargoRequestFields.FUEL_AFTER_LOADING, fuelAfterLoadingField)
    }

    fun onContractChanged(contract: Contract?) {
        // Read before the new value is stored, so the id comparison below can tell a switch to
        // another contract from a refresh of the same one.
        val currentContract = getContractField().value

        val canUseFuelContract = contract?.fuelContracts.isNullOrEmpty().not()

        getContractField().value = contract

        // Clearing the contract, or passing one with the same id, only updates the stored value;
        // payment and fuel fields are left as they are.
        if (contract == null || currentContract?.id == contract.id) return

        // Null when there are no after-loading payments; otherwise the errors of the first one,
        // which is the entry getCurrentPayment uses.
        val afterLoadingErrors = contract.payments?.afterLoadingPayments?.let {
            if (it.isEmpty()) {
                null
            } else {
                it.firstOrNull()?.errors
            }
        }

        val fastPaymentErrors = contract.payments?.fastPayment?.errors

        // Prefer an error-free after-loading payment, then an error-free fast payment, else standard
        val paymentMethod = when {
            // For example, a first after-loading payment with errors plus a fast payment without
            // errors gives EXPRESS; the same contract without a fast payment falls to STANDARD.
            contract.payments?.afterLoadingPayments.isNullOrEmpty().not() &&
                    afterLoadingErrors.isNullOrEmpty() -> {
                PaymentMethod.AFTER_LOADING
            }
            contract.payments?.fastPayment != null -> {
                if (fastPaymentErrors.isNullOrEmpty()) PaymentMethod.EXPRESS else PaymentMethod.STANDARD
            }
            else -> {
                PaymentMethod.STANDARD
            }
        }

        // The payment field has to exist before onPaymentChanged, which otherwise would store
        // nothing and find no current payment.
        addPaymentField()
        onPaymentChanged(paymentMethod)

        // Fuel-after-loading is added after onPaymentChanged, so on the first contract that call
        // finds no such field; on a later switch it turns the previous field off, clearing the
        // fuel contract, before the new field is added.
        if (canUseFuelContract) {
            addFuelAfterLoadingField()
            val payment = getCurrentPayment()
            // Mandatory and MandatoryNoContract both switch fuel on at once, which adds the fuel
            // contract and cost fields; any other mode, or no current payment, leaves it off.
            val isFuelAfterLoadingMandatory = payment?.fuelAfterLoading?.mode ==
                    FuelAfterLoadingMode.Mandatory || payment?.fuelAfterLoading?.mode ==
                    FuelAfterLoadingMode.MandatoryNoContract

            onFuelAfterLoadingChange(isFuelAfterLoadingMandatory)
        }

        // Removing by class before adding keeps repeated contract switches from stacking
        // RequiredValidation on truck, trailer and driver.
        getTruckField().apply {
            removeValidation(RequiredValidation::class.java)
            addValidation(RequiredValidation())
        }
        getTrailerField().apply {
            removeValidation(RequiredValidation::class.java)
            addValidation(RequiredValidation())
        }
        getDriverField().apply {
            removeValidation(RequiredValidation::class.java)
            addValidation(RequiredValidation())
        }
    }

    fun onFuelContractCostChanged(cost: Int?) {
        getFuelContractCostField()?.value = cost
    }

    fun onFuelAfterLoadingChange(isEnabled: Boolean) {
        // Stores nothing when the fuel-after-loading field has not been added yet.
        getFuelAfterLoadingField()?.value = isEnabled

        if (isEnabled) {
            val contract = getContractField().value ?: return
            val fuelContracts = contract.fuelContracts

            // Compares the list size with 1, a null list counting as 0: two fuel contracts give
            // true and the user chooses, while one or none give false.
            val isContractExists = fuelContracts?.size ?: 0 > 1
            val payment = getCurrentPayment()

            // Both fields are rebuilt on each enable, so the fuel contract starts empty and the
            // cost starts at the current payment's minimum.
            addFuelContractField()
            addFuelContractCostField(fuelAfterLoadingCost = payment?.fuelAfterLoading)

            // With at most one fuel contract it is picked automatically and locked
            if (isContractExists.not()) {
                // A null or empty fuelContracts list leaves the fuel contract unset.
                onFuelContractChanged(fuelContracts?.firstOrNull())
                getFuelContractField()?.isEditable = false
            }
        } else {
            // Switching off only clears the fuel contract value; the fuel contract and cost fields
            // stay registered, and clone leaves them out while the switch is off.
            onFuelContractChanged(null)
        }
    }

    fun onFuelContractChanged(fuelContract: FuelContract?) {
        getFuelContractField()?.value = fuelContract
    }

    fun onPaymentChanged(paymentMethod: PaymentMethod) {
        getPaymentField()?.value = paymentMethod

        val payment = getCurrentPayment()

        // The bonus field, starting false, is added only when the selected payment carries
        // bonuses.
        if (payment?.bonuses != null) addBonusField()

        if (paymentMethod == PaymentMethod.AFTER_LOADING) {
            onFuelContractChanged(null)
        }

        // Any payment change switches fuel after loading off, which also clears the fuel contract;
        // onContractChanged switches it back on afterwards when the payment's mode is mandatory.
        if (getFuelAfterLoadingField() != null) onFuelAfterLoadingChange(false)
    }

    fun onBonusChanged(isEnabled: Boolean) {
        getBonusField()?.value = isEnabled
        // Toggling the bonus leaves the fuel cost null.
        onFuelContractCostChanged(null)
    }

    fun onContractPaymentsChanged(payments: Payments) {
        // Insurances are stripped from the stored payments and kept in their own field. The copy
        // keeps the contract id, so onContractChanged stores it and returns before recomputing the
        // payment method.
        onContractChanged(getContractField().value?.copy(payments = payments.copy(insurances = null)))
        onInsurancesChanged(payments.insurances)
    }

    fun onInsurancesChanged(insurances: Insurances?) {
        getInsurancesField()?.value = insurances
    }

    fun onInsuranceSwitchChanged(isEnabled: Boolean) {
        getInsuranceSwitchField()?.value = isEnabled
    }

    fun onDriverChanged(driver: Driver?) {
        val field = getDriverField()
        field.value = driver
        validateFieldByTroubleOrSecurityCheckValidation(
            field = field,
            trouble = driver?.trouble,
            securityCheck = driver?.securityCheck
        )
    }

    fun onTruckChanged(truck: Truck) {
        val field = getTruckField()
        field.value = truck
        // A truck needing a coupler makes the trailer required; otherwise the trailer is cleared,
        // its trouble validation dropped through onTrailerChanged, and RequiredValidation removed
        // before the trailer's validation state is reset.
        if (isCouplerRequired()) {
            getTrailerField().apply {
                removeValidation(RequiredValidation::class.java)
                addValidation(RequiredValidation())
            }
        } else {
            onTrailerChanged(null)
            getTrailerField().apply {
                removeValidation(RequiredValidation::class.java)
                resetValidation()
            }
        }
        validateFieldByTroubleOrSecurityCheckValidation(
            field = field,
            trouble = truck.trouble,
            securityCheck = truck.securityCheck
        )
    }

    fun onTrailerChanged(trailer: Trailer?) {
        val field = getTrailerField()
        field.value = trailer
        validateFieldByTroubleOrSecurityCheckValidation(
            field = field,
            trouble = trailer?.trouble,
            securityCheck = trailer?.securityCheck
        )
    }

    override fun clone(): CargoRequestFieldSet {
        // The new instance already holds its own init fields; the addField calls below register
        // this set's Field objects under the same keys in it.
        val clone = CargoRequestFieldSet()
        clone.addField(CargoRequestFields.CONTRACT, getContractField())
        clone.addField(CargoRequestFields.DRIVER, getDriverField())
        clone.addField(CargoRequestFields.TRAILER, getTrailerField())
        clone.addField(CargoRequestFields.TRUCK, getTruckField())
        getPaymentField()?.let { clone.addField(CargoRequestFields.PAYMENT, it) }
        getBonusField()?.let { clone.addField(CargoRequestFields.BONUSES, it) }
        getInsurancesField()?.let { clone.addField(CargoRequestFields.INSURANCES, it) }
        getInsuranceSwitchField()?.let { clone.addField(CargoRequestFields.INSURANCE_SWITCH, it) }

        getFuelAfterLoadingField()?.let { cloned ->
            clone.addField(CargoRequestFields.FUEL_AFTER_LOADING, cloned)
            // Fuel contract and cost fields are passed on only while fuel after loading is on,
            // matching onFuelAfterLoadingChange, which adds them only when enabling.
            if (cloned.value == true) {
                getFuelContractField()?.let {
                    clone.addField(CargoRequestFields.FUEL_CONTRACT, it)
                }
                getFuelContractCostField()?.let {
                    clone.addField(CargoRequestFields.FUEL_CONTRACT_COST, it)
                }
            }
        }
        return clone
    }

    /**
     * Fields added after construction are read through getFieldSafely with a nullable cast and
     * null-checked at each use here; contract, driver, truck and trailer, created in init, use
     * getField.
     */
    fun getFuelContractField() =
        getFieldSafely(CargoRequestFields.FUEL_CONTRACT) as Field<FuelContract?>?

    fun getFuelContractCostField() =
        getFieldSafely(CargoRequestFields.FUEL_CONTRACT_COST) as Field<Int?>?

    fun getBonusField() =
        getFieldSafely(CargoRequestFields.BONUSES) as Field<Boolean>?

    fun getInsurancesField() =
        getFieldSafely(CargoRequestFields.INSURANCES) as Field<Insurances?>?

    fun getInsuranceSwitchField() =
        getFieldSafely(CargoRequestFields.INSURANCE_SWITCH) as Field<Boolean>?

    fun getFuelAfterLoadingField() =
        getFieldSafely(CargoRequestFields.FUEL_AFTER_LOADING) as Field<Boolean>?

    fun getContractField() =
        getField(CargoRequestFields.CONTRACT) as Field<Contract?>

    fun getPaymentField() =
        getFieldSafely(CargoRequestFields.PAYMENT) as Field<PaymentMethod?>?

    fun getDriverField() =
        getField(CargoRequestFields.DRIVER) as Field<Driver?>

    fun getTruckField() =
        getField(CargoRequestFields.TRUCK) as Field<Truck>

    fun getTrailerField() =
        getField(CargoRequestFields.TRAILER) as Field<Trailer?>

    val fuelContractField @JvmName("fuelContractField") get() = getFuelContractField()
    val fuelContractCostField @JvmName("fuelContractCostField") get() = getFuelContractCostField()
    val bonusField @JvmName("bonusField") get() = getBonusField()
    val insurancesField @JvmName("insurancesField") get() = getInsurancesField()
    val insuranceSwitchField @JvmName("insuranceSwitchField") get() = getInsuranceSwitchField()
    val fuelAfterLoadingField @JvmName("fuelAfterLoadingField") get() = getFuelAfterLoadingField()
    val contractField @JvmName("contractField") get() = getContractField()
    val paymentField @JvmName("paymentField") get() = getPaymentField()
    val driverField @JvmName("driverField") get() = getDriverField()
    val truckField @JvmName("truckField") get() = getTruckField()
    val trailerField @JvmName("trailerField") get() = getTrailerField()

    /**
     * True when truck, trailer or driver holds a TroubleAndSecurityCheckValidation that
     * findInvalidValidation reports as failing.
     */
    fun isInvalidWithTroubleValidation(): Boolean {
        val isTruckInvalid = hasFieldInvalidTroubleValidation(getTruckField())
        val isTrailerInvalid = hasFieldInvalidTroubleValidation(getTrailerField())
        val isDriverInvalid = hasFieldInvalidTroubleValidation(getDriverField())
        return isTruckInvalid || isTrailerInvalid || isDriverInvalid
    }

    private fun getCurrentPayment(): ContractPayment? {
        // Null until a payment method is set; after-loading uses only the first after-loading
        // payment, the same one whose errors onContractChanged checks.
        val paymentMethod = getPaymentField()?.value ?: return null
        val contract = getContractField().value
        val payments = contract?.payments
        return when (paymentMethod) {
            PaymentMethod.STANDARD -> {
                payments?.standardPayment
            }
            PaymentMethod.EXPRESS -> {
                payments?.fastPayment
            }
            PaymentMethod.AFTER_LOADING -> {
                val afterLoadingPayments = payments?.afterLoadingPayments
                afterLoadingPayments?.firstOrNull()
            }
        }
    }

    private fun addFuelContractField() {
        val field = Field<FuelContract?>(null).apply {
            addValidation(RequiredValidation())
        }
        addField(CargoRequestFields.FUEL_CONTRACT, field)
    }

    private fun addFuelContractCostField(fuelAfterLoadingCost: FuelAfterLoadingCost?) {
        // Amounts are rounded to whole numbers, a missing bound becoming 0; for example 1499.6 and
        // 3000.2 give a range of 1500 to 3000, and the field starts at 1500.
        val min = fuelAfterLoadingCost?.minAmount?.roundToInt() ?: 0
        val max = fuelAfterLoadingCost?.maxAmount?.roundToInt() ?: 0
        val field = Field(min).apply {
            addValidation(FuelContractCostValidation(min, max))
        }
        addField(CargoRequestFields.FUEL_CONTRACT_COST, field)
    }

    private fun addBonusField() {
        val field = Field(false)
        addField(CargoRequestFields.BONUSES, field)
    }

    private fun addInsurancesField() {
        val field = Field<Insurances?>(null)
        addField(CargoRequestFields.INSURANCES, field)
    }

    private fun addInsuranceSwitchField() {
        // Unlike the bonus field, starts null until onInsuranceSwitchChanged sets it.
        val field = Field<Boolean?>(null)
        addField(CargoRequestFields.INSURANCE_SWITCH, field)
    }

    private fun addContractField() {
        val field = Field<Contract?>(null).apply {
            addValidation(RequiredValidation())
        }
        addField(CargoRequestFields.CONTRACT, field)
    }

    private fun addDriverField() {
        val field = Field<Driver?>(null)
        addField(CargoRequestFields.DRIVER, field)
    }

    private fun addTrailerField() {
        val field = Field<Trailer?>(null)
        addField(CargoRequestFields.TRAILER, field)
    }

    private fun addTruckField() {
        val field = Field<Truck?>(null)
        addField(CargoRequestFields.TRUCK, field)
    }

    private fun validateFieldByTroubleOrSecurityCheckValidation(
        field: Field<out Any?>,
        trouble: Trouble?,
        securityCheck: SecurityCheck?
    ) {
        val needTroubleValidation = needTroubleValidation(trouble)

        // A trouble takes precedence: an entity with both a trouble and a blocking security check
        // shows the trouble's displayName.
        when {
            needTroubleValidation -> {
                addTroubleOrSecurityCheckValidationAndValidate(field, trouble?.displayName)
            }
            needSecurityCheckValidation(securityCheck) -> {
                addTroubleOrSecurityCheckValidationAndValidate(field, securityCheck?.displayName)
            }
            else -> removeTroubleOrSecurityCheckValidationAndValidate(field)
        }
    }

    private fun addTroubleOrSecurityCheckValidationAndValidate(
        field: Field<out Any?>,
        message: String?
    ) {
        // A null displayName becomes an empty message, and the previous validation of this class
        // is removed first so the field carries only the latest message.
        val troubleAndSecurityCheckValidation = TroubleAndSecurityCheckValidation(message.orEmpty())
        field.removeValidation(TroubleAndSecurityCheckValidation::class.java)
        field.addValidation(troubleAndSecurityCheckValidation)
        field.validate()
    }

    private fun removeTroubleOrSecurityCheckValidationAndValidate(field: Field<out Any?>) {
        // Validates right away so the field's state reflects the removal.
        field.removeValidation(TroubleAndSecurityCheckValidation::class.java)
        field.validate()
    }

    private fun hasFieldInvalidTroubleValidation(field: Field<out Any?>) =
        field.findInvalidValidation(TroubleAndSecurityCheckValidation::class.java) != null

    /**
     * True only for a non-null trouble whose type is something other than NONE.
     */
    private fun needTroubleValidation(trouble: Trouble?) =
        trouble != null && trouble.type != TroubleType.NONE

    // Any status other than NONE, APPROVED or IN_PROGRESS (including a missing one) blocks the field
    private fun needSecurityCheckValidation(securityCheck: SecurityCheck?) =
        securityCheck != null && when (securityCheck.status) {
            SecurityCheckStatus.NONE,
            SecurityCheckStatus.APPROVED,
            SecurityCheckStatus.IN_PROGRESS -> false
            else -> true
        }

    /**
     * False when no truck is set or its flag is false or null.
     */
    fun isCouplerRequired() = getTruckField().value?.isCouplerRequired == true

    /**
     * True once insurances have been set; false while the field is absent or holds null.
     */
    fun hasInsurances() = getInsurancesField()?.value != null

    /**
     * Keys under which each field is registered in the FieldSet.
     */
    private enum class CargoRequestFields {
        TRUCK,
        DRIVER,
        TRAILER,
        CONTRACT,
        PAYMENT,
        FUEL_AFTER_LOADING,
        FUEL_CONTRACT,
        FUEL_CONTRACT_COST,
        BONUSES,
        INSURANCES,
        INSURANCE_SWITCH
    }
}
