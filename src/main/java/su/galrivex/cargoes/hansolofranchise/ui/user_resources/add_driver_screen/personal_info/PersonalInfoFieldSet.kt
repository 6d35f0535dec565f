/*
 * Holds the driver form's personal-data fields (names, birthday, phones, tax number) and their
 * validation rules, keyed by the PersonalInfoFields enum. The constructor registers every field
 * with its default checks and then, if a DriverPersonalInfo is given, replays its values through
 * the same on*Changed handlers the UI calls, so prefilled data is trimmed and validated like typed
 * input. Some handlers also swap validations at run time: the middle-name and tax-number switches
 * drop or restore checks, and the phone handlers install a region-specific phone check.
 * setErrorForField and getErrorByField add externally reported errors and choose which failing
 * check's message a field shows.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.DriverPersonalInfo
import su.galrivex.cargoes.hansolofranchise.core.enums.Region
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.BirthdayStringValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.InnStringValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.IssueDateValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.MaxLengthStringValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.PhoneValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.RequiredWithMessageValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

/**
 * driverPersonalInfo is kept only so clone() can build a new set with the same prefill.
 */
class PersonalInfoFieldSet(private val driverPersonalInfo: DriverPersonalInfo?) : FieldSet(), Cloneable {

    /**
     * Every field must be registered before the prefill block below, because each on*Changed
     * handler looks its field up by enum key.
     */
    init {
        addFirstNameField()
        addLastNameField()
        addMiddleNameField()
        addHasMiddleNameField()
        addBirthdayField()
        addPhoneNumberField()
        addAdditionalPhoneNumberField()
        addNumberField()
        addIsInnEmpty()

        // The middle-name handlers run in this order on purpose: the field starts with a required
        // check, so an empty middle name fails validation until onHasMiddleNameChanged(isEmpty =
        // true) clears the value, drops that check and revalidates.
        driverPersonalInfo?.let {
            onFirstNameChanged(it.firstName)
            onLastNameChanged(it.lastName)
            onMiddleNameChanged(it.middleName)
            onHasMiddleNameChanged(isEmpty = it.middleName.isNullOrEmpty())
            onBirthdayChanged(JodaFormatPatterns.dayMonthYearForInput(it.birthday))
            // The country code is stripped; the region is derived from the full number
            onPhoneNumberChanged(
                it.phone.removePrefix("7").removePrefix("375"), Region.fromNumberPhone(it.phone)
            )
            // A missing extra phone stays null through the safe calls, and
            // onAdditionalPhoneNumberChanged then validates it with no phone check.
            onAdditionalPhoneNumberChanged(
                it.additionalPhone?.removePrefix("7")?.removePrefix("375"),
                Region.fromNumberPhone(it.additionalPhone)
            )
            onNumberChanged(it.inn)
            onIsInnEmptyChanged(it.isInnEmpty)
        }
    }

    /**
     * The code strings are matched against error-map keys by setErrorForField, with case ignored,
     * so "inn", "INN" and "Inn" all resolve to NUMBER.
     */
    enum class PersonalInfoFields(val code: String) {
        FIRSTNAME("FirstName"),
        LASTNAME("LastName"),
        MIDDLENAME("MiddleName"),
        HAS_MIDDLENAME("HasMiddleName"),
        BIRTHDAY("Birthday"),
        PHONE_NUMBER("MobilePhoneNumber"),
        ADDITIONAL_PHONE_NUMBER("AdditionalPhoneNumber"),
        NUMBER("inn"),
        IS_INN_EMPTY("isInnEmpty");

        companion object {
            /**
             * Linear scan over all entries; for example "mobilephonenumber" returns PHONE_NUMBER,
             * while null or an unknown code returns null.
             */
            fun getPersonalInfoFieldByCode(code: String?): PersonalInfoFields? {
                code?.let {
                    for (entry in values()) {
                        if (entry.code.equals(code, ignoreCase = true)) return entry
                    }
                    return null
                }
                return null
            }
        }
    }

    /**
     * The constructor runs again first, so the new set holds its own defaults and prefill; each of
     * this set's current Field objects is then registered under the same key in the new set.
     */
    override fun clone(): PersonalInfoFieldSet {
        val fieldSet = PersonalInfoFieldSet(driverPersonalInfo)
        fieldSet.apply {
            addField(PersonalInfoFields.FIRSTNAME, this@PersonalInfoFieldSet.getFirstNameField())
            addField(PersonalInfoFields.LASTNAME, this@PersonalInfoFieldSet.getLastNameField())
            addField(PersonalInfoFields.HAS_MIDDLENAME, this@PersonalInfoFieldSet.getIsMiddleNameEmptyField())
            addField(PersonalInfoFields.MIDDLENAME, this@PersonalInfoFieldSet.getMiddleNameField())
            addField(PersonalInfoFields.BIRTHDAY, this@PersonalInfoFieldSet.getBirthdayField())
            addField(PersonalInfoFields.PHONE_NUMBER, this@PersonalInfoFieldSet.getPhoneNumberField())
            addField(
                PersonalInfoFields.ADDITIONAL_PHONE_NUMBER,
                this@PersonalInfoFieldSet.getAdditionalPhoneNumberField()
            )
            addField(PersonalInfoFields.NUMBER, this@PersonalInfoFieldSet.getNumberField())
            addField(PersonalInfoFields.IS_INN_EMPTY, this@PersonalInfoFieldSet.getIsInnEmptyField())
        }
        return fieldSet
    }

    private fun addIsInnEmpty() {
        val isInnEmptyField = Field(false)
        addField(PersonalInfoFields.IS_INN_EMPTY, isInnEmptyField)
    }

    /**
     * The tax number starts as null with the tax-number check attached; onIsInnEmptyChanged later
     * removes or restores that check.
     */
    private fun addNumberField() {
        val numberField = Field<String?>(null)
        numberField.apply {
            val validation = InnStringValidation()
            removeValidation(InnStringValidation::class.java)
            addValidation(validation)
        }
        addField(PersonalInfoFields.NUMBER, numberField)
    }

    /**
     * Trimming uses a safe call, so a null value is stored as null rather than as an empty string.
     */
    fun onNumberChanged(value: String?) {
        getNumberField().setValue(value = value?.trim())
        getNumberField().validate()
    }

    /**
     * The cast exposes Field<String?> as Field<String>, yet the value can still be null, for
     * instance after onIsInnEmptyChanged(true).
     */
    fun getNumberField(): Field<String> {
        return getFieldSafely(PersonalInfoFields.NUMBER) as Field<String>
    }

    fun getIsInnEmptyField(): Field<Boolean> {
        return getFieldSafely(PersonalInfoFields.IS_INN_EMPTY) as Field<Boolean>
    }

    /**
     * When true, the tax number is cleared and its format check dropped; when false, a fresh check
     * replaces any existing one. Neither branch calls validate(), so the field's state is
     * refreshed only by its next validate call.
     */
    fun onIsInnEmptyChanged(isInnEmpty: Boolean) {
        getIsInnEmptyField().setValue(isInnEmpty)

        getNumberField().also { numberField ->
            if (isInnEmpty) {
                numberField.setValue(null)
                numberField.removeValidation(InnStringValidation::class.java)
            } else {
                val validation = InnStringValidation()
                numberField.removeValidation(InnStringValidation::class.java)
                numberField.addValidation(validation)
            }
        }
    }

    /**
     * Required with its own message and capped at 128 characters; the last-name and middle-name
     * fields follow the same pattern.
     */
    private fun addFirstNameField() {
        val firstnameField = Field<String?>(null)
        firstnameField.apply {
            addValidation(
                RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_first_name))
            )
            addValidation(MaxLengthStringValidation(128))
        }
        addField(PersonalInfoFields.FIRSTNAME, firstnameField)
    }

    private fun addLastNameField() {
        val lastnameField = Field<String?>(null)
        lastnameField.apply {
            addValidation(
                RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_last_name))
            )
            addValidation(MaxLengthStringValidation(128))
        }
        addField(PersonalInfoFields.LASTNAME, lastnameField)
    }

    /**
     * This field stores whether the middle name is absent: the default false means a middle name
     * is expected, matching the required check on the middle-name field.
     */
    private fun addHasMiddleNameField() {
        val isMiddleNameEmptyField = Field(false)
        addField(PersonalInfoFields.HAS_MIDDLENAME, isMiddleNameEmptyField)
    }

    private fun addMiddleNameField() {
        val middleNameField = Field<String?>(null)
        middleNameField.apply {
            addValidation(
                RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_middle_name))
            )
            addValidation(MaxLengthStringValidation(128))
        }
        addField(PersonalInfoFields.MIDDLENAME, middleNameField)
    }

    /**
     * Three checks run on the birthday string, which the prefill writes in the format from
     * JodaFormatPatterns.dayMonthYearForInput.
     */
    private fun addBirthdayField() {
        val birthdayField = Field<String?>(null)
        birthdayField.apply {
            addValidation(
                RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_date))
            )
            addValidation(IssueDateValidation())
            addValidation(BirthdayStringValidation())
        }
        addField(PersonalInfoFields.BIRTHDAY, birthdayField)
    }

    /**
     * Only the required check is added here; the region-specific phone check is attached by
     * onPhoneNumberChanged.
     */
    private fun addPhoneNumberField() {
        val phoneNumberField = Field<String?>(null)
        phoneNumberField.apply {
            addValidation(
                RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_number))
            )
        }
        addField(PersonalInfoFields.PHONE_NUMBER, phoneNumberField)
    }

    /**
     * No checks are attached, so an empty extra phone counts as valid until
     * onAdditionalPhoneNumberChanged adds one for a non-empty value.
     */
    private fun addAdditionalPhoneNumberField() {
        val additionalPhoneNumberField = Field<String?>(null)
        addField(PersonalInfoFields.ADDITIONAL_PHONE_NUMBER, additionalPhoneNumberField)
    }

    /**
     * Unlike the middle-name handler this takes a non-null value, so trim() is called directly.
     */
    fun onFirstNameChanged(value: String) {
        getFirstNameField().setValue(value.trim())
        getFirstNameField().validate()
    }

    fun getFirstNameField(): Field<String> {
        return getFieldSafely(PersonalInfoFields.FIRSTNAME) as Field<String>
    }

    fun onLastNameChanged(value: String) {
        getLastNameField().setValue(value.trim())
        getLastNameField().validate()
    }

    fun getLastNameField(): Field<String> {
        return getFieldSafely(PersonalInfoFields.LASTNAME) as Field<String>
    }

    /**
     * isEmpty = false restores the required and 128-character checks, replacing any existing ones;
     * isEmpty = true nulls the value and removes both, so an empty middle name passes. The field
     * is revalidated in both cases.
     */
    fun onHasMiddleNameChanged(isEmpty: Boolean) {
        getIsMiddleNameEmptyField().setValue(isEmpty)

        getMiddleNameField().also { field ->
            if (!isEmpty) {
                field.apply {
                    val requiredValidation =
                        RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_middle_name))
                    removeValidation(RequiredWithMessageValidation::class.java)
                    addValidation(requiredValidation)
                    val maxLengthValidation = MaxLengthStringValidation(128)
                    removeValidation(MaxLengthStringValidation::class.java)
                    addValidation(maxLengthValidation)
                }
            } else {
                field.apply {
                    setValue(null)
                    removeValidation(RequiredWithMessageValidation::class.java)
                    removeValidation(MaxLengthStringValidation::class.java)
                }
            }
            field.validate()
        }
    }

    fun onMiddleNameChanged(value: String?) {
        getMiddleNameField().setValue(value?.trim())
        getMiddleNameField().validate()
    }

    fun getIsMiddleNameEmptyField(): Field<Boolean> {
        return this.getField(PersonalInfoFields.HAS_MIDDLENAME) as Field<Boolean>
    }

    fun getMiddleNameField(): Field<String> {
        return getFieldSafely(PersonalInfoFields.MIDDLENAME) as Field<String>
    }

    /**
     * The birthday is stored as given, without trimming.
     */
    fun onBirthdayChanged(value: String?) {
        getBirthdayField().setValue(value)
        getBirthdayField().validate()
    }

    fun getBirthdayField(): Field<String> {
        return this.getField(PersonalInfoFields.BIRTHDAY) as Field<String>
    }

    /**
     * Only the extra phone is cleared, and it is not revalidated.
     */
    fun clearIssueCode() {
        getAdditionalPhoneNumberField().setValue(null)
    }

    /**
     * The phone check is swapped before the value is set, so validate() runs against the region
     * just passed. With the prefill, "79991234567" arrives here as "9991234567".
     */
    fun onPhoneNumberChanged(value: String, region: Region) {
        getPhoneNumberField().also { field ->
            field.removeValidation(PhoneValidation::class.java)
            field.addValidation(PhoneValidation(region))
            field.setValue(value.trim())
            field.validate()
        }
    }

    fun getPhoneNumberField(): Field<String> {
        return getFieldSafely(PersonalInfoFields.PHONE_NUMBER) as Field<String>
    }

    /**
     * The value is stored untrimmed; null or "" removes the phone check so the extra phone is
     * optional, and any other value gets a check for the given region.
     */
    fun onAdditionalPhoneNumberChanged(value: String?, region: Region) {
        getAdditionalPhoneNumberField().also { field ->
            field.setValue(value)
            if (value.isNullOrEmpty()) {
                field.removeValidation(PhoneValidation::class.java)
            } else {
                field.removeValidation(PhoneValidation::class.java)
                field.addValidation(PhoneValidation(region))
            }
            field.validate()
        }
    }

    fun getAdditionalPhoneNumberField(): Field<String> {
        return getFieldSafely(PersonalInfoFields.ADDITIONAL_PHONE_NUMBER) as Field<String>
    }

    /**
     * Entries whose key matches no enum code are ignored. The messages are joined with ", ", so
     * ["Invalid", "Too short"] becomes "Invalid, Too short", and this replaces any earlier
     * reported error on that field.
     */
    fun setErrorForField(error: Map.Entry<String, List<String>>) {
        val field = PersonalInfoFields.getPersonalInfoFieldByCode(error.key) ?: return
        val fieldToset = getField(field)
        val validation = UnknownReasonValidation(error.value.joinToString())

        fieldToset.removeValidation(UnknownReasonValidation::class.java)
        fieldToset.addValidation(validation)
    }

    /**
     * A valid field yields null; otherwise each known check type is looked up among the failing
     * ones.
     */
    fun getErrorByField(field: Field<*>): String? {
        if (field.isValid) return null

        val requiredError = field.findInvalidValidation(
            RequiredWithMessageValidation::class.java
        )
        val issueDateError = field.findInvalidValidation(IssueDateValidation::class.java)
        val numberPhoneError = field.findInvalidValidation(PhoneValidation::class.java)
        val birthdayError = field.findInvalidValidation(BirthdayStringValidation::class.java)
        val maxLengthError = field.findInvalidValidation(MaxLengthStringValidation::class.java)
        val innError = field.findInvalidValidation(InnStringValidation::class.java)
        val unknownReasonError = field.findInvalidValidation(UnknownReasonValidation::class.java)
        // The first match wins, so a field failing both the required and the 128-character check
        // shows the required message, and a tax-number format error is shown ahead of a reported
        // error.
        return when {
            innError != null -> innError.message
            unknownReasonError != null -> unknownReasonError.message
            requiredError != null -> requiredError.message
            issueDateError != null -> issueDateError.message
            birthdayError != null -> birthdayError.message
            numberPhoneError != null -> numberPhoneError.message
            maxLengthError != null -> maxLengthError.message
            else -> null
        }
    }
}

// Property forms of the getters above, as the view models read them
val PersonalInfoFieldSet.numberField get() = getNumberField()
/**
 * Each property has a custom getter and no backing field, so every read performs a fresh lookup
 * and cast.
 */
val PersonalInfoFieldSet.isInnEmptyField get() = getIsInnEmptyField()
val PersonalInfoFieldSet.firstNameField get() = getFirstNameField()
val PersonalInfoFieldSet.lastNameField get() = getLastNameField()
val PersonalInfoFieldSet.isMiddleNameEmptyField get() = getIsMiddleNameEmptyField()
val PersonalInfoFieldSet.middleNameField get() = getMiddleNameField()
val PersonalInfoFieldSet.birthdayField get() = getBirthdayField()
val PersonalInfoFieldSet.phoneNumberField get() = getPhoneNumberField()
val PersonalInfoFieldSet.additionalPhoneNumberField get() = getAdditionalPhoneNumberField()
