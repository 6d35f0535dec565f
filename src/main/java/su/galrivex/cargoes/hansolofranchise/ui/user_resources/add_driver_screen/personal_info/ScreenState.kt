/*
 * Holds one immutable snapshot of a driver personal-data form: two phone region choices, a loading
 * flag, optional error text, text input descriptors, a date input and two checkbox descriptors.
 * Every field has a default, and each text default takes its title, and sometimes a hint or
 * description, from string resources through ResourcesUtils. The twelve-character field uses the
 * NumberPassword keyboard type, while the other text fields set only a title.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import androidx.compose.ui.text.input.KeyboardType

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.enums.Region
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.CheckFieldData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.DateInputFieldData

import ui.InputFieldData

/**
 * Default arguments run only for parameters left out of a constructor call, so each such
 * construction reads the strings again. copy() passes the current values along, so copies reuse
 * existing titles and do not read resources.
 */
data class ScreenState(
    val mainPhoneRegion: Region = Region.Russian,
    val additionalPhoneRegion: Region = Region.Russian,
    val isLoading: Boolean = false,
    val error: String? = null,
    val phone: InputFieldData = InputFieldData(title = ResourcesUtils.getString(R.string.title_phone_number)),
    val additionalPhone: InputFieldData = InputFieldData(title = ResourcesUtils.getString(R.string.title_additional_phone_number)),
    val firstName: InputFieldData = InputFieldData(title = ResourcesUtils.getString(R.string.title_first_name)),
    val lastName: InputFieldData = InputFieldData(title = ResourcesUtils.getString(R.string.title_last_name)),
    val middleName: InputFieldData = InputFieldData(title = ResourcesUtils.getString(R.string.title_middle_name)),
    val number: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.title_inn),
        hint = ResourcesUtils.getString(R.string.description_inn),
        description =  ResourcesUtils.getString(R.string.description_inn_hint),
        maxLength = 12,
        type = KeyboardType.NumberPassword
    ),
    val birthday: DateInputFieldData = DateInputFieldData(
        title = ResourcesUtils.getString(R.string.title_birthday),
        hint = ResourcesUtils.getString(R.string.description_birthday),
    ),
    val isMiddleNameEmpty: CheckFieldData = CheckFieldData(title = ResourcesUtils.getString(R.string.label_no_middle_name)),
    val isInnEmpty: CheckFieldData = CheckFieldData(title = ResourcesUtils.getString(R.string.label_driver_not_have_inn)),
)
