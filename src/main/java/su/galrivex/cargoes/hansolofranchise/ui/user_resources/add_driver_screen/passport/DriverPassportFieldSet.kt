/*
 * Builds and keeps the validated form state for a driver's passport: eight keyed fields, created
 * in a fixed order, whose validations depend on the passport type, the driver's birthday and
 * whether scans may be skipped. Construction creates every field first. Then, when passportData is
 * present, it replays that data through the same on*Changed setters the UI calls, so prefilled
 * values are trimmed and validated like typed ones. Switching passport type rewires the length,
 * required and Russian issue-date rules and then wipes every other field's value. Errors come from
 * local validations or through setErrorForField, and getErrorByField picks one message per field
 * by a fixed priority.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.passport

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PassportData
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PassportType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.BirthdayStringValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.FileMaxSizeValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.IssueDateValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.LengthStringValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.PassportIssueDateValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.RequiredWithMessageValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.RussianPassportIssueDateValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

/**
 * birthday is kept because onPassportTypeChanged rebuilds RussianPassportIssueDateValidation with
 * it; canSkipScans is only read when the two scan fields are created.
 */
class DriverPassportFieldSet(
	passportData: PassportData?,
	private val birthday: DateTime,
	private val canSkipScans: Boolean
) : FieldSet(), Cloneable {
	init {
		addPassportTypeField()
		addSerialField()
		addNumberField()
		addIssueDateField(birthday)
		addIssueCodeField()
		addIssueAuthorityField()
		addPassportFacePageField()
		addPassportBackPageField()
		// The type must be applied first: onPassportTypeChanged ends with clearFields, so calling
		// it after the other setters would null every value just restored.
		passportData?.let {
			onPassportTypeChanged(passportData.passportType)
			onSerialChanged(passportData.serial)
			onNumberChanged(passportData.number)
			// The issue-date field holds a String, so the stored date is turned into
			// day-month-year input text before it goes through the same setter as typed input.
			onIssueDateChanged(JodaFormatPatterns.dayMonthYearForInput(it.issueDate))
			onIssueCodeChanged(it.issuingAuthorityCode)
			onIssuingAuthorityChanged(it.issuingAuthority)
			onFacePageChanged(it.firstPage)
			onBackPageChanged(it.secondPage)
		}
	}

	@Throws(CloneNotSupportedException::class)
	public override fun clone(): Any {
		// Makes FieldSet's clone public, with the super<FieldSet> qualifier naming that
		// implementation explicitly.
		return super<FieldSet>.clone()
	}

	private fun addPassportTypeField() {
		// Starts as PassportType.Passport, which matches the length and required rules the serial
		// and number fields get below.
		addField(
			DriverPassportFields.PASSPORT_TYPE,
			Field(PassportType.Passport)
		)
	}

	private fun addSerialField() {
		val field = Field<String>(null)
		// Each rule is removed by class before it is added, so the rule configured here replaces
		// any of that class instead of joining it; the same pattern runs throughout this class.
		field.removeValidation(RequiredWithMessageValidation::class.java)
		field.addValidation(
			RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_serial))
		)
		field.removeValidation(LengthStringValidation::class.java)
		// Length 4 here and 6 for number match what the Passport branch of onPassportTypeChanged
		// re-adds.
		field.addValidation(LengthStringValidation(4))
		addField(DriverPassportFields.SERIAL, field)
	}

	private fun addNumberField() {
		val field = Field<String>(null)
		field.removeValidation(RequiredWithMessageValidation::class.java)
		field.addValidation(
			RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_number))
		)
		field.removeValidation(LengthStringValidation::class.java)
		field.addValidation(LengthStringValidation(6))
		addField(DriverPassportFields.NUMBER, field)
	}

	/**
	 * Issue date gets three date rules, two of them built from the birthday; only the Russian one
	 * is removed for an international passport.
	 */
	private fun addIssueDateField(birthday: DateTime) {
		val field = Field<String>(null)
		field.removeValidation(RequiredWithMessageValidation::class.java)
		field.addValidation(
			RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_issue_date))
		)
		field.removeValidation(IssueDateValidation::class.java)
		field.addValidation(IssueDateValidation())
		field.removeValidation(PassportIssueDateValidation::class.java)
		field.addValidation(PassportIssueDateValidation(birthday))
		field.removeValidation(RussianPassportIssueDateValidation::class.java)
		field.addValidation(RussianPassportIssueDateValidation(birthday))
		addField(DriverPassportFields.ISSUE_DATE, field)
	}

	private fun addIssueCodeField() {
		// Unlike the other text fields, issue code gets no validation added here.
		addField(
			DriverPassportFields.ISSUE_CODE,
			Field<String>(null)
		)
	}

	private fun addIssueAuthorityField() {
		val field = Field<String>(null)
		field.removeValidation(RequiredWithMessageValidation::class.java)
		field.addValidation(
			RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_issue_authority))
		)
		addField(DriverPassportFields.ISSUING_AUTHORITY, field)
	}

	private fun addPassportFacePageField() {
		val field = Field<UploadableFile>(null).apply {
			// When scans may be skipped, no required rule is added here, so an empty page is not
			// reported by that rule.
			if (!canSkipScans) {
				removeValidation(RequiredWithMessageValidation::class.java)
				addValidation(
					RequiredWithMessageValidation(ResourcesUtils.getString(R.string.label_page_with_photo))
				)
			}
		}
		addField(DriverPassportFields.FACE_PAGE, field)
	}

	private fun addPassportBackPageField() {
		val field = Field<UploadableFile>(null).apply {
			if (!canSkipScans) {
				removeValidation(RequiredWithMessageValidation::class.java)
				addValidation(
					RequiredWithMessageValidation(ResourcesUtils.getString(R.string.label_page_with_registration))
				)
			}
		}
		addField(DriverPassportFields.BACK_PAGE, field)
	}

	/**
	 * Passport re-adds the length, required and Russian issue-date rules. InternationalPassport
	 * only removes them, leaving number's required rule and the other two issue-date rules in
	 * place. Any other type keeps whichever rules were last set. In every case the new type is
	 * stored and all other fields are cleared.
	 */
	fun onPassportTypeChanged(value: PassportType) {
		when (value) {
			PassportType.Passport -> {
				getNumberField().removeValidation(LengthStringValidation::class.java)
				getNumberField().addValidation(LengthStringValidation(6))

				getSerialField().removeValidation(LengthStringValidation::class.java)
				getSerialField().addValidation(LengthStringValidation(4))
				getSerialField().removeValidation(RequiredWithMessageValidation::class.java)
				getSerialField().addValidation(
					RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_serial))
				)

				getIssueAuthorityField().removeValidation(RequiredWithMessageValidation::class.java)
				getIssueAuthorityField().addValidation(
					RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_issue_authority))
				)

				getIssueDateField().removeValidation(RussianPassportIssueDateValidation::class.java)
				getIssueDateField().addValidation(RussianPassportIssueDateValidation(birthday))
			}
			PassportType.InternationalPassport -> {
				getNumberField()
					.removeValidation(LengthStringValidation::class.java)

				getSerialField()
					.removeValidation(LengthStringValidation::class.java)
				getSerialField()
					.removeValidation(RequiredWithMessageValidation::class.java)

				getIssueAuthorityField()
					.removeValidation(RequiredWithMessageValidation::class.java)

				getIssueDateField()
					.removeValidation(RussianPassportIssueDateValidation::class.java)
			}
			else -> {}
		}
		getPassportTypeField().value = value
		clearFields()
	}

	fun getPassportTypeField(): Field<PassportType> {
		return getFieldSafely(DriverPassportFields.PASSPORT_TYPE) as Field<PassportType>
	}

	fun onSerialChanged(value: String?) {
		// Trims surrounding whitespace, so " 4509 " is stored as "4509" before validation; null
		// stays null.
		getSerialField().value = value?.trim()
		getSerialField().validate()
	}

	fun getSerialField(): Field<String> {
		return getFieldSafely(DriverPassportFields.SERIAL) as Field<String>
	}

	/**
	 * Unlike the other setters, this one takes only a non-null value.
	 */
	fun onNumberChanged(value: String) {
		getNumberField().value = value.trim()
		getNumberField().validate()
	}

	fun getNumberField(): Field<String> {
		return getFieldSafely(DriverPassportFields.NUMBER) as Field<String>
	}

	fun onIssueDateChanged(value: String?) {
		// Stored untrimmed, in the same text form that the init block produces from a date.
		getIssueDateField().value = value
		getIssueDateField().validate()
	}

	fun getIssueDateField(): Field<String> {
		return getFieldSafely(DriverPassportFields.ISSUE_DATE) as Field<String>
	}

	fun onIssueCodeChanged(value: String?) {
		getIssueCodeField().value = value?.trim()
		getIssueCodeField().validate()
	}

	fun getIssueCodeField(): Field<String> {
		return getFieldSafely(DriverPassportFields.ISSUE_CODE) as Field<String>
	}

	fun onIssuingAuthorityChanged(issuingAuthority: String?) {
		// Authority text is kept as entered, without trimming.
		getIssueAuthorityField().value = issuingAuthority
		getIssueAuthorityField().validate()
	}

	fun getIssueAuthorityField(): Field<String> {
		return getFieldSafely(DriverPassportFields.ISSUING_AUTHORITY) as Field<String>
	}

	/**
	 * Unlike onIssueCodeChanged, this does not call validate after clearing.
	 */
	fun clearIssueCode() {
		getIssueCodeField().value = null
	}

	/**
	 * Resets every field except the passport type and calls no validate; the scan fields keep
	 * whatever FileMaxSizeValidation they last had.
	 */
	private fun clearFields() {
		getIssueAuthorityField().value = null
		getIssueCodeField().value = null

		getNumberField().value = null
		getSerialField().value = null
		getIssueDateField().value = null

		getFacePageField().value = null
		getBackPageField().value = null
	}

	fun onFacePageChanged(file: UploadableFile?) {
		// The size rule is present only while a local file is attached. A null argument, or an
		// UploadableFile whose file is null, drops FileMaxSizeValidation, so validate then checks
		// only the remaining rules.
		getFacePageField().apply {
			value = file
			if (file?.file != null) {
				removeValidation(FileMaxSizeValidation::class.java)
				addValidation(FileMaxSizeValidation())
			} else {
				removeValidation(FileMaxSizeValidation::class.java)
			}
			validate()
		}
	}

	fun getFacePageField(): Field<UploadableFile> {
		return getFieldSafely(DriverPassportFields.FACE_PAGE) as Field<UploadableFile>
	}

	/**
	 * Mirrors onFacePageChanged for the registration-page scan.
	 */
	fun onBackPageChanged(file: UploadableFile?) {
		getBackPageField().apply {
			value = file
			if (file?.file != null) {
				removeValidation(FileMaxSizeValidation::class.java)
				addValidation(FileMaxSizeValidation())
			} else {
				removeValidation(FileMaxSizeValidation::class.java)
			}
			validate()
		}
	}

	fun getBackPageField(): Field<UploadableFile> {
		return getFieldSafely(DriverPassportFields.BACK_PAGE) as Field<UploadableFile>
	}

	/**
	 * Matches the error key to a field code without regard to case. For example, key "serial" with
	 * ["too short", "invalid"] becomes one UnknownReasonValidation with the message "too short,
	 * invalid" on SERIAL. Keys that match no code are ignored. The new rule replaces any earlier
	 * one of that class and is not validated here.
	 */
	fun setErrorForField(error: Map.Entry<String, List<String>>) {
		val driverPassportField = DriverPassportFields.getDriverPassportFieldByCode(error.key) ?: return
		val field = getField(driverPassportField)
		field.removeValidation(UnknownReasonValidation::class.java)
		field.addValidation(
			UnknownReasonValidation(
				error.value.joinToString()
			)
		)
	}

	/**
	 * Returns null for a valid field; otherwise the first failing rule in the order below wins, so
	 * a field failing both the required and length rules reports the required message. An invalid
	 * field whose failing rules are all of unlisted classes also yields null.
	 */
	fun getErrorByField(field: Field<*>): String? {
		if (field.isValid()) return null
		val requiredWithMessageValidation = field.findInvalidValidation(RequiredWithMessageValidation::class.java)
		val issueDateValidation = field.findInvalidValidation(IssueDateValidation::class.java)
		val dateOfBirthValidation = field.findInvalidValidation(BirthdayStringValidation::class.java)
		val unknownReasonValidation = field.findInvalidValidation(UnknownReasonValidation::class.java)
		val lengthStringValidation = field.findInvalidValidation(LengthStringValidation::class.java)
		val fileMaxSizeValidation = field.findInvalidValidation(FileMaxSizeValidation::class.java)
		val passportIssueDateValidation = field.findInvalidValidation(PassportIssueDateValidation::class.java)
		val russianPassportIssueDateValidation = field.findInvalidValidation(RussianPassportIssueDateValidation::class.java)
		return when {
			requiredWithMessageValidation != null -> requiredWithMessageValidation.message
			issueDateValidation != null -> issueDateValidation.message
			dateOfBirthValidation != null -> dateOfBirthValidation.message
			unknownReasonValidation != null -> unknownReasonValidation.message
			lengthStringValidation != null -> lengthStringValidation.message
			fileMaxSizeValidation != null -> fileMaxSizeValidation.message
			passportIssueDateValidation != null -> passportIssueDateValidation.message
			russianPassportIssueDateValidation != null -> russianPassportIssueDateValidation.message
			else -> null
		}
	}

	/**
	 * Each code is the key that setErrorForField matches against incoming error entries.
	 */
	enum class DriverPassportFields(val code: String) {
		PASSPORT_TYPE("PassportType"),
		SERIAL("Serial"),
		NUMBER("Number"),
		ISSUE_DATE("IssueDate"),
		ISSUE_CODE("IssueCode"),
		ISSUING_AUTHORITY("IssuingAuthority"),
		FACE_PAGE("FacePage"),
		BACK_PAGE("BackPage");

		companion object {
			fun getDriverPassportFieldByCode(code: String?): DriverPassportFields? {
				// A null code yields null without scanning; otherwise this returns the first
				// case-insensitive match, or null when none matches.
				code ?: return null

				return DriverPassportFields.values().firstOrNull { passportField ->
					passportField.code.equals(code, ignoreCase = true)
				}
			}
		}
	}
}

// Property forms of the getters above, as the view models read them
val DriverPassportFieldSet.passportTypeField get() = getPassportTypeField()
val DriverPassportFieldSet.serialField get() = getSerialField()
val DriverPassportFieldSet.numberField get() = getNumberField()
val DriverPassportFieldSet.issueDateField get() = getIssueDateField()
val DriverPassportFieldSet.issueCodeField get() = getIssueCodeField()
val DriverPassportFieldSet.issueAuthorityField get() = getIssueAuthorityField()
val DriverPassportFieldSet.facePageField get() = getFacePageField()
val DriverPassportFieldSet.backPageField get() = getBackPageField()
