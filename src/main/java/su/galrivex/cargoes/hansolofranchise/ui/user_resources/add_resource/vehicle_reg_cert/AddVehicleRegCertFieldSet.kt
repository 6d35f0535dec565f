/*
 * Builds the validated form model for adding a vehicle registration certificate. The constructor
 * registers the fields and their validations, then sends the values from VehicleRegCertData
 * through the same change handlers the UI calls, so prefilled values are trimmed and validated
 * just like typed input. Serial, number and PIN code fields are registered only for the Trucks
 * tab, while both scan pages are registered for every tab. Each handler stores the value, swaps
 * the validations that depend on it and then validates. getErrorByField picks one message per
 * field by a fixed priority, and setErrorForField attaches server errors matched by field code.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.vehicle_reg_cert

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.FileMaxSizeValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.LengthStringValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.PinCodeValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.RequiredWithMessageValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.VehicleRegCertData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.toUploadableFile

class AddVehicleRegCertFieldSet(private val data: VehicleRegCertData): FieldSet(), Cloneable {
    init {
        if (isTrucks()) {
            addSerialField()
            addNumberField()
            addPinCodeField()
        }
        addFacePageField()
        addBackPageField()
        // Must run after the add calls, because the change handlers it calls look fields up by
        // their Fields key.
        initialization()
    }

    private fun isTrucks(): Boolean {
        return data.tabItem == TabItem.Trucks
    }

    fun onSerialChanged(value: String) {
        // Only the trimmed value is stored, so validations never see surrounding spaces, e.g. "
        // 1234 " is checked as "1234".
        val submittedValue = value.trim()
        val field = getSerialField()
        field.value = submittedValue
        field.validate()
    }

    fun onNumberChanged(value: String) {
        val submittedValue = value.trim()
        val field = getNumberField()
        field.value = submittedValue
        field.validate()
    }

    fun onPinCodeChanged(value: String) {
        val submittedValue = value.trim()
        val field = getPinCodeField()
        field.value = submittedValue

        // The format check is attached only to a non-empty PIN, so an empty PIN is judged only by
        // the required validation (added when multiServiceConnected) and is otherwise accepted;
        // removing by class first replaces any earlier PinCodeValidation instead of adding another
        // on each edit.
        if (submittedValue.isNotEmpty()) {
            val validation: Validation = PinCodeValidation()
            field.removeValidation(PinCodeValidation::class.java)
            field.addValidation(validation)
        } else {
            field.removeValidation(PinCodeValidation::class.java)
        }

        field.validate()
    }

    fun onFacePageChanged(file: UploadableFile?) {
        val field = getFacePageField()
        field.value = file

        // The size check applies only when a real file is present; a null argument, or a wrapper
        // whose file is null, drops it and leaves any required validation to decide.
        if (file?.file != null) {
            val validation: Validation = FileMaxSizeValidation()
            field.removeValidation(FileMaxSizeValidation::class.java)
            field.addValidation(validation)
        } else {
            field.removeValidation(FileMaxSizeValidation::class.java)
        }

        field.validate()
    }

    fun onBackPageChanged(file: UploadableFile?) {
        val field = getBackPageField()
        field.value = file

        // Same rule as the face page: a size check only while an actual file is attached.
        if (file?.file != null) {
            val validation: Validation = FileMaxSizeValidation()
            field.removeValidation(FileMaxSizeValidation::class.java)
            field.addValidation(validation)
        } else {
            field.removeValidation(FileMaxSizeValidation::class.java)
        }

        field.validate()
    }

    /**
     * The cast relies on addSerialField having registered a Field<String> under this key; the
     * other getters pair with their add methods in the same way.
     */
    fun getSerialField(): Field<String> {
        return getFieldSafely(Fields.SERIAL) as Field<String>
    }

    fun getNumberField(): Field<String> {
        return getFieldSafely(Fields.NUMBER) as Field<String>
    }

    fun getPinCodeField(): Field<String> {
        return getFieldSafely(Fields.PIN_CODE) as Field<String>
    }

    fun getFacePageField(): Field<UploadableFile> {
        return getFieldSafely(Fields.FACE_PAGE) as Field<UploadableFile>
    }

    fun getBackPageField(): Field<UploadableFile> {
        return getFieldSafely(Fields.BACK_PAGE) as Field<UploadableFile>
    }

    /**
     * Returns null for a valid field, otherwise one message picked in this order: required, file
     * size, length, PIN format, server error. For example, a blank serial that fails both the
     * required and the length validation reports only the required message. A server error
     * therefore shows only when no local validation fails, and an invalid field whose failing
     * validation is of none of these types also yields null.
     */
    fun getErrorByField(field: Field<*>): String? {
        return if (!field.isValid) {
            var error: String? = null
            val requiredValidation = field.findInvalidValidation(RequiredWithMessageValidation::class.java)
            val fileMaxSizeValidation = field.findInvalidValidation(FileMaxSizeValidation::class.java)
            val lengthValidation = field.findInvalidValidation(LengthStringValidation::class.java)
            val pinCodeValidation = field.findInvalidValidation(PinCodeValidation::class.java)
            val errorValidation = field.findInvalidValidation(UnknownReasonValidation::class.java)

            if (requiredValidation != null) {
                error = requiredValidation.message
            } else if (fileMaxSizeValidation != null) {
                error = fileMaxSizeValidation.message
            }  else if (lengthValidation != null) {
                error = lengthValidation.message
            }  else if (pinCodeValidation != null) {
                error = pinCodeValidation.message
            } else if (errorValidation != null) {
                error = errorValidation.message
            }

            error
        } else {
            null
        }
    }

    /**
     * Maps a server error key to a field by its code, e.g. "PinCode" to PIN_CODE, and joins the
     * messages with joinToString's default ", ", so ["a", "b"] becomes "a, b". Keys that match no
     * code are ignored, and a new error replaces the previous server error on that field.
     */
    fun setErrorForField(error: Map.Entry<String, List<String>>) {
        val field = Fields.getField(error.key)
        if (field != null) {
            val errorValidation: Validation = UnknownReasonValidation(error.value.joinToString())
            val targetField = getField(field)

            targetField.removeValidation(UnknownReasonValidation::class.java)
            targetField.addValidation(errorValidation)
        }
    }

    private fun addSerialField() {
        val field: Field<String> = Field()

        // The serial is required and gets LengthStringValidation(4); the number field below uses
        // 6, and the screen data limits input to the same lengths.
        val requiredValidation: Validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_serial))
        field.removeValidation(RequiredWithMessageValidation::class.java)
        field.addValidation(requiredValidation)
        val lengthValidation: Validation = LengthStringValidation(4)
        field.removeValidation(LengthStringValidation::class.java)
        field.addValidation(lengthValidation)

        addField(Fields.SERIAL, field)
    }

    private fun addNumberField() {
        val field: Field<String> = Field()

        val requiredValidation: Validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_number))
        field.removeValidation(RequiredWithMessageValidation::class.java)
        field.addValidation(requiredValidation)
        val lengthValidation: Validation = LengthStringValidation(6)
        field.removeValidation(LengthStringValidation::class.java)
        field.addValidation(lengthValidation)

        addField(Fields.NUMBER, field)
    }

    private fun addPinCodeField() {
        val field: Field<String> = Field()

        // The PIN is required only when multiServiceConnected is set; otherwise the field has no
        // validation until a non-empty value adds the format check.
        if (data.multiServiceConnected) {
            val requiredValidation: Validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_code))
            field.removeValidation(RequiredWithMessageValidation::class.java)
            field.addValidation(requiredValidation)
        }

        addField(Fields.PIN_CODE, field)
    }

    private fun addFacePageField() {
        // Scan fields start with a null value, so the required validation (when present) fails
        // until a page is chosen.
        val field: Field<UploadableFile> = Field(null)
        addField(Fields.FACE_PAGE, field)

        // skipScanValidation removes only the required check; onFacePageChanged still adds the
        // size check whenever a file is attached.
        if (!data.skipScanValidation) {
            val requiredValidation: Validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.label_face_page))
            field.removeValidation(RequiredWithMessageValidation::class.java)
            field.addValidation(requiredValidation)
        }
    }

    private fun addBackPageField() {
        val field: Field<UploadableFile> = Field(null)
        addField(Fields.BACK_PAGE, field)

        if (!data.skipScanValidation) {
            val requiredValidation: Validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.label_back_page))
            field.removeValidation(RequiredWithMessageValidation::class.java)
            field.addValidation(requiredValidation)
        }
    }

    /**
     * Values that are null in data are skipped, so those fields keep their empty defaults and are
     * not validated here.
     */
    private fun initialization() {
        with(data) {
            if (isTrucks()) {
                data.serial?.let {
                    onSerialChanged(it)
                }

                data.number?.let {
                    onNumberChanged(it)
                }

                data.pinCode?.let {
                    onPinCodeChanged(it)
                }
            }

            // The lambda parameter named data shadows the property and refers to scans; both pages
            // are converted with toUploadableFile and go through the normal page handlers.
            scans?.let {data ->
                onFacePageChanged(data.firstPage.toUploadableFile())
                onBackPageChanged(data.secondPage.toUploadableFile())
            }
        }
    }

    /**
     * Makes FieldSet's clone public; the copy is whatever FieldSet.clone produces.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super<FieldSet>.clone()
    }

    /**
     * Each code is the key used both to register the field and to match server error keys in
     * setErrorForField.
     */
    enum class Fields(val code: String) {
        SERIAL("Serial"),
        NUMBER("Number"),
        PIN_CODE("PinCode"),
        FACE_PAGE("RegistrationFace"),
        BACK_PAGE("RegistrationBack");

        companion object {
            /**
             * Linear, exact and case-sensitive match on code; a null or unknown code returns null.
             */
            fun getField(code: String?): Fields? {
                if (code != null) {
                    for (field in values()) {
                        if (field.code == code) return field
                    }

                    return null
                }

                return null
            }
        }
    }
}

// Property forms of the getters above, as the view models read them
val AddVehicleRegCertFieldSet.serialField get() = getSerialField()
val AddVehicleRegCertFieldSet.numberField get() = getNumberField()
val AddVehicleRegCertFieldSet.pinCodeField get() = getPinCodeField()
val AddVehicleRegCertFieldSet.facePageField get() = getFacePageField()
val AddVehicleRegCertFieldSet.backPageField get() = getBackPageField()
