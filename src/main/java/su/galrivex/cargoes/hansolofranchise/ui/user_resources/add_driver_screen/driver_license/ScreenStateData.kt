/*
 * Describes what the license form screen shows: a loading flag, an optional error text and one
 * display descriptor for each input and scan page. Hints and descriptions are read from string
 * resources each time a default value is built. The 20-character limits on serial and number match
 * the MaxLengthStringValidation in DriverLicenseFieldSet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.driver_license

import androidx.compose.ui.text.input.KeyboardType

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.DateInputFieldData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.UploadFileData

import ui.InputFieldData

data class ScreenStateData(
    val isLoading: Boolean = false,
    val error: String? = null,
    val serial: InputFieldData = InputFieldData(hint = ResourcesUtils.getString(R.string.title_serial), type = KeyboardType.Text, maxLength = 20),
    val number: InputFieldData = InputFieldData(hint = ResourcesUtils.getString(R.string.title_number), type = KeyboardType.NumberPassword, maxLength = 20),
    val issueDate: DateInputFieldData = DateInputFieldData(hint = ResourcesUtils.getString(R.string.title_issue_date)),
    val firstPage: UploadFileData = UploadFileData(description = ResourcesUtils.getString(R.string.label_face_page)),
    val secondPage: UploadFileData = UploadFileData(description = ResourcesUtils.getString(R.string.label_back_page))
)
