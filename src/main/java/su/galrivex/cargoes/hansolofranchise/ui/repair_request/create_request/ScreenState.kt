package su.galrivex.cargoes.hansolofranchise.ui.repair_request.create_request

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.SwitchValueItemData
import ui.InputFieldData

/**
 * availableTypes must not be empty unless currentType is passed, since first() throws on an empty
 * list. Defaults run only when an argument is omitted, so copy() keeps the current field values.
 * Both comments allow up to 512 characters and show at least four lines.
 */
data class ScreenState(
    val isLoading: Boolean = false,
    val availableTypes: List<SwitchValueItemData>,
    val currentType: SwitchValueItemData = availableTypes.first(),
    val selectedTruck: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.label_truck_reg_number),
        hint = ResourcesUtils.getString(R.string.hint_select),
    ),
    val selectedTrailer: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.label_trailer_reg_number),
        hint = ResourcesUtils.getString(R.string.hint_select),
    ),
    val truckComment: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.label_comment),
        hint = ResourcesUtils.getString(R.string.hint_describe_problem),
        singleLine = false,
        maxLength = 512,
        minLines = 4
    ),
    val trailerComment: InputFieldData = InputFieldData(
        title = ResourcesUtils.getString(R.string.label_comment),
        hint = ResourcesUtils.getString(R.string.hint_describe_problem),
        singleLine = false,
        maxLength = 512,
        minLines = 4
    )
)
