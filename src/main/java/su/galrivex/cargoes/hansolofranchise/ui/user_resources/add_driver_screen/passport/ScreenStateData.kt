/*
 * Holds the immutable UI state for the passport step of adding a driver: loading and error status,
 * the document-type choice, input fields for serial, number, issue date and issuing authority, and
 * two page-photo uploads. As a data class it is updated through copy(), so the defaults here are
 * the form's initial look.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.passport

import androidx.compose.ui.text.input.KeyboardType
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PassportType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.DateInputFieldData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.SwitchValueItemData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.UploadFileData
import ui.InputFieldData

/**
 * Defaults run at construction whenever an argument is omitted, so ResourcesUtils.getString is
 * called then; currentType starts as key "Passport" even while availableTypes is empty, and serial
 * and number take at most 4 and 6 characters on a NumberPassword keyboard.
 */
data class ScreenStateData(
    val isLoading: Boolean = false,
    val error: String? = null,

    val availableTypes: List<SwitchValueItemData> = listOf(),
    val currentType: SwitchValueItemData = SwitchValueItemData(
        key = "Passport",
        displayName = PassportType.Passport.displayName
    ),

    val serial: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.title_serial),
        type = KeyboardType.NumberPassword,
        maxLength = 4
    ),

    val number: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.title_number),
        type = KeyboardType.NumberPassword,
        maxLength = 6
    ),

    val issueDate: DateInputFieldData = DateInputFieldData(
        title = ResourcesUtils.getString(R.string.title_issue_date)
    ),

    val issueCode: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.title_issue_authority),
        hint = ResourcesUtils.getString(R.string.description_issue_authority)
    ),

    val firstPage: UploadFileData = UploadFileData(
        description = ResourcesUtils.getString(R.string.label_page_with_photo)
    ),
    val secondPage: UploadFileData = UploadFileData(
        description = ResourcesUtils.getString(R.string.label_page_with_registration)
    )
)
