/*
 * Holds what the screen shows for both inputs: empty hints, and a time input capped at 4
 * characters and opened with a numeric keypad.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.planned_arrival_time

import androidx.compose.ui.text.input.KeyboardType

import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.DateInputFieldData

import ui.InputFieldData

data class PlannedArrivalTimeScreenData(
    val dateField: DateInputFieldData = DateInputFieldData(
        hint = ""
    ),
    val timeField: InputFieldData = InputFieldData(
        hint = "",
        maxLength = 4,
        type = KeyboardType.NumberPassword
    )
)
