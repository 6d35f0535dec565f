/*
 * Keeps the form state for a driver's license: a serial, a number, an issue date and two scan
 * pages, each held as a Field with its own validations. The constructor registers every field
 * first. It then feeds any given LicenseData through the same change handlers the UI calls, so
 * prefilled values are trimmed and validated like typed ones. Each handler stores the value and
 * revalidates that field at once. setErrorForField attaches server errors by field code, and
 * getErrorByField turns a failing field into one message for display.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.driver_license

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.LicenseData
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.BirthdayStringValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.FileMaxSizeValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.IssueDateValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.LengthStringValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.MaxLengthStringValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.RequiredWithMessageValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.passport.DriverPassportFieldSet
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

/**
 * canSkipScans is read only while the scan fields are built in init, so it decides once whether an
 * empty scan page is an error.
 */
class DriverLicenseFieldSet(licenseData: LicenseData?, private val canSkipScans: Boolean) : FieldSet(), Cloneable {

    /**
     * The fields must be registered before the handlers below run, because each handler looks its
     * field up by key.
     */
    init {
        addSerialField()
        addNumberField()
        addIssueDateField()
        addLicenseFacePageField()
        addLicenseBackPageField()
        licenseData?.let {
            onSerialChanged(it.serial)
            onNumberChanged(it.number)
            // Converts the stored date into the day-month-year text the user types, so prefilled
            // and typed dates go through the same validation.
            onIssueDateChanged(JodaFormatPatterns.dayMonthYearForInput(it.issueDate))
            onFacePageChanged(it.firstPage)
            onBackPageChanged(it.secondPage)
        }
    }

    /**
     * The qualified super call picks FieldSet's clone; the class also lists Cloneable as a
     * supertype.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {

        return super<FieldSet>.clone()
    }

    private fun addSerialField() {
        val field = Field<String>(null)
        val validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_serial))
        field.addValidation(validation)
        // The limit of 20 matches the maxLength of the serial input in ScreenStateData.
        val maxLengthValidation = MaxLengthStringValidation(20)
        field.addValidation(maxLengthValidation)
        addField(DriverLicenseFields.SERIAL, field)
    }

    /**
     * Built the same way as the serial field, with its own required message and the same limit of
     * 20 characters.
     */
    private fun addNumberField() {
        val field = Field<String>(null)
        val validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_number))
        field.addValidation(validation)
        val maxLengthValidation = MaxLengthStringValidation(20)
        field.addValidation(maxLengthValidation)
        addField(DriverLicenseFields.NUMBER, field)
    }

    private fun addIssueDateField() {
        val field = Field<String>(null)
        val validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_issue_date))
        field.addValidation(validation)
        // Added after the required check, so an empty date fails both checks, and getErrorByField
        // still shows the required message first.
        val dateValidation = IssueDateValidation()
        field.addValidation(dateValidation)
        addField(DriverLicenseFields.ISSUE_DATE, field)
    }

    // Scan pages are keyed with the passport field set's keys
    private fun addLicenseFacePageField() {
        val field = Field<UploadableFile>(null)
        addField(DriverPassportFieldSet.DriverPassportFields.FACE_PAGE, field)
        // When scans may be skipped, no validation is attached at all, so a page with no file
        // stays valid.
        if (!canSkipScans) {
            // The page's label text serves as the required-field message.
            val requiredValidation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.label_face_page))
            field.addValidation(requiredValidation)
        }
    }

    private fun addLicenseBackPageField() {
        val field = Field<UploadableFile>(null)
        addField(DriverPassportFieldSet.DriverPassportFields.BACK_PAGE, field)
        if (!canSkipScans) {
            val requiredValidation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.label_back_page))
            field.addValidation(requiredValidation)
        }
    }

    fun onSerialChanged(value: String) {
        // Trimming happens before validation, so " AB12 " is stored as "AB12", and an input of
        // spaces only counts as empty.
        getSerialField().value = value.trim()
        getSerialField().validate()
    }

    fun getSerialField(): Field<String> = getFieldSafely(DriverLicenseFields.SERIAL) as Field<String>

    fun onNumberChanged(value: String) {
        getNumberField().value = value.trim()
        getNumberField().validate()
    }

    fun getNumberField(): Field<String> = getFieldSafely(DriverLicenseFields.NUMBER) as Field<String>

    /**
     * Unlike serial and number, the date is stored untrimmed and may be null.
     */
    fun onIssueDateChanged(value: String?) {
        getIssueDateField().value = value
        getIssueDateField().validate()
    }

    fun getIssueDateField(): Field<String> = getFieldSafely(DriverLicenseFields.ISSUE_DATE) as Field<String>

    fun onFacePageChanged(file: UploadableFile?) {
        val facePageField = getFacePageField()
        facePageField.value = file
        // The size check applies only while the UploadableFile carries a local file. Passing null,
        // or an UploadableFile whose file is null, removes the check, so an earlier size error
        // goes away.
        if (file?.file != null) {
            facePageField.addValidation(FileMaxSizeValidation())
        } else {
            facePageField.removeValidation(FileMaxSizeValidation::class.java)
        }
        facePageField.validate()
    }

    fun getFacePageField(): Field<UploadableFile> =
        getFieldSafely(DriverPassportFieldSet.DriverPassportFields.FACE_PAGE) as Field<UploadableFile>

    /**
     * Mirrors onFacePageChanged for the back page.
     */
    fun onBackPageChanged(file: UploadableFile?) {
        val backPageField = getBackPageField()
        backPageField.value = file
        if (file?.file != null) {
            backPageField.addValidation(FileMaxSizeValidation())
        } else {
            backPageField.removeValidation(FileMaxSizeValidation::class.java)
        }
        backPageField.validate()
    }

    fun getBackPageField(): Field<UploadableFile> =
        getFieldSafely(DriverPassportFieldSet.DriverPassportFields.BACK_PAGE) as Field<UploadableFile>

    fun setErrorForField(error: Map.Entry<String, List<String>>) {
        // Only serial, number and issueDate codes resolve, so errors for any other key, scan pages
        // included, are dropped.
        val field = DriverLicenseFields.getDriverLicenseFieldByCode(error.key) ?: return
        getField(field).apply {
            // joinToString uses ", " by default, so ["too short", "invalid"] becomes "too short,
            // invalid".
            val errorMessages = error.value.joinToString()
            val unknownReasonValidation = UnknownReasonValidation(errorMessages)
            // Removing the earlier server validation first keeps only the latest server message on
            // the field.
            removeValidation(UnknownReasonValidation::class.java)
            addValidation(unknownReasonValidation)
            validate()
        }
    }

    /**
     * Returns null for a valid field. For an invalid one it returns a single message by fixed
     * priority. For example, an empty serial that also has a server error shows the required
     * message, not the server text.
     */
    fun getErrorByField(field: Field<*>): String? {
        if (!field.isValid()) {
            val requiredValidation = field.findInvalidValidation(RequiredWithMessageValidation::class.java)
            val issueDateValidation = field.findInvalidValidation(IssueDateValidation::class.java)
            val birthdayValidation = field.findInvalidValidation(BirthdayStringValidation::class.java)
            val unknownReasonValidation = field.findInvalidValidation(UnknownReasonValidation::class.java)
            val lengthValidation = field.findInvalidValidation(LengthStringValidation::class.java)
            val maxLengthValidation = field.findInvalidValidation(MaxLengthStringValidation::class.java)
            val fileMaxSizeValidation = field.findInvalidValidation(FileMaxSizeValidation::class.java)
            return when {
                requiredValidation != null -> requiredValidation.message
                issueDateValidation != null -> issueDateValidation.message
                birthdayValidation != null -> birthdayValidation.message
                unknownReasonValidation != null -> unknownReasonValidation.message
                lengthValidation != null -> lengthValidation.message
                maxLengthValidation != null -> maxLengthValidation.message
                fileMaxSizeValidation != null -> fileMaxSizeValidation.message
                else -> null
            }
        }
        return null
    }

    /**
     * The codes are the keys the server uses in its error map, as read by setErrorForField.
     */
    enum class DriverLicenseFields(val code: String) {
        SERIAL("serial"),
        NUMBER("number"),
        ISSUE_DATE("issueDate");

        companion object {
            // Case-insensitive lookup by server field code
            fun getDriverLicenseFieldByCode(code: String?): DriverLicenseFields? {
                // A null code yields null, so setErrorForField skips the entry.
                if (code == null) return null
                return values().find { it.code.equals(code, true) }
            }
        }
    }
}

// Property forms of the getters above, as the view models read them
val DriverLicenseFieldSet.serialField get() = getSerialField()
val DriverLicenseFieldSet.numberField get() = getNumberField()
val DriverLicenseFieldSet.issueDateField get() = getIssueDateField()
val DriverLicenseFieldSet.facePageField get() = getFacePageField()
val DriverLicenseFieldSet.backPageField get() = getBackPageField()
