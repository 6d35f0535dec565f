/*
 * Holds the default display settings for the registration certificate form inputs and upload
 * slots. Titles and labels come from string resources, and all three text inputs use a numeric
 * keyboard. The serial and number maxLength values (4 and 6) match the length validations in
 * AddVehicleRegCertFieldSet, and the PIN hint is four zeros.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.vehicle_reg_cert

import androidx.compose.ui.text.input.KeyboardType

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.UploadFileData

import ui.InputFieldData

/**
 * Defaults are evaluated whenever an argument is omitted at construction, while copy() keeps the
 * current values of the properties it is not given.
 */
data class AddVehicleRegCertScreenData(
    val isUpdatingProcess: Boolean = false,
    val serialField: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.title_serial),
        maxLength = 4,
        type = KeyboardType.Number,
    ),
    val numberField: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.title_number),
        maxLength = 6,
        type = KeyboardType.Number,
    ),
    val pinCodeField: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.title_pin_code_for_refueling),
        hint = "0".repeat(4),
        maxLength = 4,
        type = KeyboardType.Number,
    ),
    val facePage: UploadFileData = UploadFileData(description = ResourcesUtils.getString(R.string.label_face_page)),
    val backPage: UploadFileData = UploadFileData(description = ResourcesUtils.getString(R.string.label_back_page)),
)
