/*
 * Compose building blocks for the auth screens: a debug panel for choosing a base URL and version,
 * a tech-support and version footer, and a "code sent to phone" line. State is hoisted to the
 * caller. Each composable receives values and reports changes through callbacks, and only the
 * dropdown's open flag is kept locally in DebugMenuItem.
 */
package su.galrivex.cargoes.hansolofranchise.auth.compose_views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import su.galrivex.cargoes.hansolofranchise.auth.R
import ui.CheckListItem
import ui.CustomOutlinedTextField
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * Stored as a composable lambda so it can be passed wherever an icon slot is expected. The null
 * contentDescription marks it as decorative for accessibility services.
 */
internal val chevronDownIcon: @Composable () -> Unit = {
      Icon(
        painter = painterResource(id = R.drawable.ic_chevron_down),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
      )
    }

@Composable
internal fun DebugMenuItem(
    baseUrl: String,
    urls: List<String>,
    version: String,
    isUseSandboxRealBankApp: Boolean,
    onBaseUrlChanged: (String) -> Unit,
    onVersionChanged: (String) -> Unit,
    onIsUseSandboxRealBankApp: (Boolean) -> Unit,
) {
    // This flag survives recomposition. The trailing icon button sets it to true, and dismissing
    // the menu or picking an item sets it back to false.
    var expanded by remember { mutableStateOf(false) }
    Box(contentAlignment = Alignment.TopStart) {
        // The menu is composed only while the flag is true, so passing expanded = true below is
        // enough. Marking the popup as non-focusable leaves input focus with the text field.
        if (expanded) {
            DropdownMenu(
                properties = PopupProperties(focusable = false, excludeFromSystemGesture = false),
                expanded = true,
                onDismissRequest = {
                    expanded = false
                },
            ) {
                // Each URL in the list gets one item, and an empty list opens an empty menu. A
                // pick reports the URL through the same callback that typing uses, then closes the
                // menu.
                for (url in urls) {
                    DropdownMenuItem(onClick = {
                        onBaseUrlChanged(url)
                        expanded = false
                    }) {
                        Text(text = url, style = fonts.body1)
                    }
                }
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Edits typed into the field and picks from the menu both go through onBaseUrlChanged,
            // so the caller sees the two paths the same way.
            CustomOutlinedTextField(
                value = baseUrl,
                onValueChange = onBaseUrlChanged,
                modifier = Modifiers.modifierFillMaxWidth,
                trailingIcon = {
                    IconButton(
                        modifier = Modifier.size(24.dp),
                        onClick = {
                            expanded = true
                        },
                    ) {
                        Icon(
                            modifier = Modifier.size(16.dp),
                            painter = painterResource(R.drawable.ic_default_arrow_right),
                            contentDescription = "baseUrl menu",
                        )
                    }
                },
            )
            // The version is edited as free text and passed back unchanged through
            // onVersionChanged.
            CustomOutlinedTextField(
                value = version,
                onValueChange = onVersionChanged,
                modifier = Modifiers.modifierFillMaxWidth,
            )
            // The checkbox state comes from the caller and is only reported back; nothing here
            // stores it.
            CheckListItem(
                title = stringResource(R.string.label_use_sandbox_real_bank_app),
                value = isUseSandboxRealBankApp,
                onChange = onIsUseSandboxRealBankApp,
            )
        }
    }
}

@Composable
internal fun SupportWithVersionBlock(
    versionText: String,
    onVersionTextClicked: () -> Unit,
    onTechSupportClicked: () -> Unit,
) {
    Column(
        modifier = Modifiers.modifierFillMaxWidth,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This interaction source is used only by the version text. Pairing it with indication =
        // null makes taps on the version show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier.padding(vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The support number is clickable with the default indication and forwards taps to
            // onTechSupportClicked.
            Text(
                text = stringResource(R.string.default_support_number),
                style = fonts.body2.copy(color = colors.semantic.blue),
                modifier = Modifier.clickable {
                    onTechSupportClicked()
                },
            )
            Text(
                text = stringResource(R.string.description_24_hours_support),
                style = fonts.caption.copy(color = colors.primary.gray80),
            )
        }

        // The version text reacts to clicks without any visual feedback and calls
        // onVersionTextClicked on each tap.
        Text(
            text = versionText,
            style = fonts.caption.copy(color = colors.primary.gray64),
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onVersionTextClicked()
                },
            ),
        )
    }
}

@Composable
internal fun CodeSendedText(phone: String) {
    // The result is one Text: the resource message, a space, then the phone in bold. All three
    // parts share the same gray color, so only the weight marks the phone.
    Text(
        text = buildAnnotatedString {
            // Only the span part of this style is applied, through toSpanStyle, so it changes the
            // phone's weight and keeps the surrounding paragraph settings.
            val bold = fonts.body2.copy(
                color = colors.primary.gray80,
                fontWeight = FontWeight.Bold,
            )

            // stringResource can be called here because the builder lambda runs directly inside
            // this composable call.
            append(stringResource(R.string.code_was_sent_to_phone))
            append(" ")
            withStyle(style = bold.toSpanStyle()) {
                append(phone)
            }
        },
        style = fonts.body2.copy(color = colors.primary.gray80),
    )
}
