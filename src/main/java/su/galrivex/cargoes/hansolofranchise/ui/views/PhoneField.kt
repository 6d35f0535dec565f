/*
 * Wraps the shared phone input composable with the selected region's prefix, mask and icon, and
 * passes every edit through Region.parsePhoneNumberIfNeed, which is given the previous value,
 * before reporting it upward. The last parsed number lives in remembered state seeded from
 * field.value on first composition. Later changes to field.value do not reset it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import su.galrivex.cargoes.hansolofranchise.core.enums.Region

import ui.InputFieldData
import su.galrivex.cargoes.hansolofranchise.ui.views.PhoneField

@Composable
fun PhoneField(
    field: InputFieldData,
    region: Region,
    enabled: Boolean = true,
    trailingIcon: @Composable (() -> Unit)? = null,
    onRegionClicked: () -> Unit,
    onPhoneChanged: (String) -> Unit
) {
    var phoneNumber = remember { mutableStateOf(field.value) }
    // The handler is rebuilt only when region or onPhoneChanged changes, so after a region switch
    // later edits are parsed against the new region while keeping the stored number.
    val onHandlePhoneChanged: (String) -> Unit =
        remember(region, onPhoneChanged) {
            { newValue: String ->
                phoneNumber.value = Region.parsePhoneNumberIfNeed(
                    phoneNumber.value,
                    newValue,
                    region
                )
                // A null parse result is reported as an empty string.
                onPhoneChanged(phoneNumber.value ?: "")
            }
        }

    ui.PhoneField(
        field = field,
        prefix = region.code,
        mask = region.mask,
        regionIconRes = region.iconRes,
        enabled = enabled,
        trailingIcon = trailingIcon,
        onRegionClicked = onRegionClicked,
        onValueChange = onHandlePhoneChanged
    )
}
