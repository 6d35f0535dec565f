/*
 * Builds a two-field form for the face and back pages of a vehicle passport from
 * VehiclePassportData. The init block registers both fields and gives each a required check unless
 * skipScanValidation is set. It then loads any existing scans through the page change handlers.
 * Each handler stores the file, attaches a size check while a file is present and revalidates.
 * getErrorByField turns a failing field into the one message to show.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.vehicle_passport

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.FileMaxSizeValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.RequiredWithMessageValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.VehiclePassportData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.toUploadableFile

class AddVehiclePassportFieldSet(
    private val data: VehiclePassportData
) : FieldSet(), Cloneable {

    /**
     * code is the string key of each page; getField maps a key back to its entry.
     */
    enum class Fields(val code: String) {
        FACE_PAGE("VehiclePassportFace"),
        BACK_PAGE("VehiclePassportBack");

        companion object {
            /**
             * A linear scan over both entries, so "VehiclePassportBack" gives BACK_PAGE, while a
             * null or unknown code gives null.
             */
            fun getField(code: String?): Fields? {
                if (code != null) {
                    for (eachField in values()) {
                        if (eachField.code == code) {
                            return eachField
                        }
                    }
                    return null
                }
                return null
            }
        }
    }

    /**
     * Both fields must be added before initialization runs, because the change handlers look them
     * up through getFieldSafely.
     */
    init {
        addFacePageField()
        addBackPageField()
        initialization()
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super<FieldSet>.clone()
    }

    /**
     * The value is set before validate() so the check sees the new file; a null argument, or one
     * whose file is null, drops the size check and leaves only the required check, if any, to
     * judge it.
     */
    fun onFacePageChanged(file: UploadableFile?) {
        getFacePageField().apply {
            value = file
            if (file?.file != null) {
                val validation = FileMaxSizeValidation()
                // Removing by class before adding keeps repeated picks from stacking size checks.
                removeValidation(FileMaxSizeValidation::class.java)
                addValidation(validation)
            } else {
                removeValidation(FileMaxSizeValidation::class.java)
            }
            validate()
        }
    }

    /**
     * Mirrors onFacePageChanged for BACK_PAGE, so any rule change must be made in both.
     */
    fun onBackPageChanged(file: UploadableFile?) {
        getBackPageField().apply {
            value = file
            if (file?.file != null) {
                val validation = FileMaxSizeValidation()
                removeValidation(FileMaxSizeValidation::class.java)
                addValidation(validation)
            } else {
                removeValidation(FileMaxSizeValidation::class.java)
            }
            validate()
        }
    }

    fun getFacePageField(): Field<UploadableFile> {
        // The cast holds because addFacePageField registers this key with a Field<UploadableFile>.
        return getFieldSafely(Fields.FACE_PAGE) as Field<UploadableFile>
    }

    fun getBackPageField(): Field<UploadableFile> {
        return getFieldSafely(Fields.BACK_PAGE) as Field<UploadableFile>
    }

    /**
     * A valid field gives null; for an invalid one the required message wins over the size
     * message, and a failure of any other validation class also gives null.
     */
    fun getErrorByField(field: Field<*>): String? {
        return if (!field.isValid) {
            val requiredValidation = field.findInvalidValidation(RequiredWithMessageValidation::class.java)
            val maxSizeValidation = field.findInvalidValidation(FileMaxSizeValidation::class.java)
            when{
                requiredValidation != null -> requiredValidation.message
                maxSizeValidation != null -> maxSizeValidation.message
                else -> null
            }
        } else null
    }

    private fun addFacePageField() {
        // The page starts empty, so with skipScanValidation set it may stay empty without an
        // error.
        val field = Field<UploadableFile>(null)
        addField(Fields.FACE_PAGE, field)
        if(!data.skipScanValidation) {
            // The message is built from the page label resource.
            val validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.label_face_page))
            field.apply {
                removeValidation(RequiredWithMessageValidation::class.java)
                addValidation(validation)
            }
        }
    }

    private fun addBackPageField() {
        val field = Field<UploadableFile>(null)
        addField(Fields.BACK_PAGE, field)
        if(!data.skipScanValidation) {
            val validation = RequiredWithMessageValidation(ResourcesUtils.getString(R.string.label_back_page))
            field.apply {
                removeValidation(RequiredWithMessageValidation::class.java)
                addValidation(validation)
            }
        }
    }

    private fun initialization() {
        // Runs only when scans exist, so prefilled pages get their size check and validation at
        // once.
        data.scans?.let { scans ->
            onFacePageChanged(scans.firstPage.toUploadableFile())
            onBackPageChanged(scans.secondPage.toUploadableFile())
        }
    }

}

// Property forms of the getters above, as the view models read them
val AddVehiclePassportFieldSet.facePageField get() = getFacePageField()
val AddVehiclePassportFieldSet.backPageField get() = getBackPageField()
