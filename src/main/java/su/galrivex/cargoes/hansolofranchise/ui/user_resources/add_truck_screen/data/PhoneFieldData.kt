/*
 * Holds a phone input's region, which defaults to Russian, and its input field, which uses the
 * phone keyboard type.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.data

import androidx.compose.ui.text.input.KeyboardType
import su.galrivex.cargoes.hansolofranchise.core.enums.Region
import ui.InputFieldData

data class PhoneFieldData(
  val region: Region = Region.Russian,
  val field: InputFieldData = InputFieldData(
    type = KeyboardType.Phone,
  ),
)
