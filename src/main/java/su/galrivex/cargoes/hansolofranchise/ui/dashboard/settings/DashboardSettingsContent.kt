/*
 * Shows a settings screen where each dashboard element can be shown or hidden, driven entirely by
 * the state that the view model exposes. The screen state is collected into a scaffold that
 * handles loading, error with retry, and back navigation. The list shows the enabled elements
 * first, then the disabled ones, and every row reports a toggle to the view model instead of
 * changing itself. A Save button pinned below the list hands the final choice to the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementName
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementSettings

import ui.MonoButton
import ui.MonoButtonColor
import ui.ScreenScaffoldView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun DashboardSettingsContent(viewModel: DashboardSettingsViewModel) {
    // Delegating to collectAsState recomposes the screen on every emission, so the list and the
    // flags always reflect the latest screen state.
    val state by viewModel.screenStateFlow.collectAsState()

    ScreenScaffoldView(
        isLoading = state.isLoading,
        title = stringResource(R.string.title_dashboard_settings),
        isError = state.isError,
        onTryAgain = viewModel::onTryAgain,
        onBackPressed = viewModel::onBackPressed,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Giving the list weight(1f) lets it take only the height left after the save bar
                // is measured, so the button stays on screen however long the list grows.
                LazyColumn(
                    modifier = Modifiers.modifierFillMaxWidth.weight(1f),
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // This empty item has zero height, but spacedBy still adds 8dp on each side of
                    // it. A group therefore starts 16dp below its neighbour instead of 8dp, for
                    // example top padding 8 plus gap 8 before the first enabled row. It is added
                    // only when the group has rows, so an empty group leaves no extra gap.
                    if (state.elementsByEnabled.isNotEmpty()) {
                        item {}
                    }
                    items(state.elementsByEnabled) { settings ->
                        ElementSettingsItemView(
                            settings = settings,
                            onSwitchChanged = viewModel::onSwitchChanged,
                        )
                    }
                    // Same spacer trick as above: it adds an extra 8dp gap before the disabled
                    // group, making the gap between the two groups 16dp.
                    if (state.elementsByDisabled.isNotEmpty()) {
                        item {}
                    }
                    items(state.elementsByDisabled) { settings ->
                        ElementSettingsItemView(
                            settings = settings,
                            onSwitchChanged = viewModel::onSwitchChanged,
                        )
                    }
                }
                // The shadow on a white background sets the save bar apart from the list that
                // scrolls behind it.
                Box(
                    modifier = Modifiers.modifierFillMaxWidth
                        .shadow(8.dp, ambientColor = colors.primary.gray)
                        .background(colors.base.white)
                        .padding(16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    MonoButton(
                        modifier = Modifiers.modifierFillMaxWidth,
                        text = stringResource(R.string.button_save),
                        onClick = viewModel::onSaveSettings,
                        color = MonoButtonColor.Primary,
                    )
                }
            }
        },
    )
}

/**
 * Draws one element as a rounded white row holding its label and a toggle icon. It sends the
 * requested new visibility through onSwitchChanged and keeps no state of its own.
 */
@Composable
private fun ElementSettingsItemView(
    settings: DashboardElementSettings,
    onSwitchChanged: (DashboardElementName, Boolean) -> Unit,
) {
    Row(
        modifier = Modifiers.modifierFillMaxWidth
            .clip(RoundedCornerShape(6.dp))
            .background(colors.base.white)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null label shows as blank text. The weight gives the text all the width the icon
        // leaves, and one line with an ellipsis keeps the rows the same height.
        Text(
            text = settings.elementName.label.orEmpty(),
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = fonts.subtitle1,
        )
        IconButton(
            modifier = Modifiers.modifierWrapContentSize.size(24.dp),
            onClick = { onSwitchChanged(settings.elementName, !settings.isVisible) },
        ) {
            // A visible element shows the delete icon and a hidden one shows the plus icon, so
            // each icon points to the action a tap performs.
            Icon(
                painter = painterResource(
                    if (settings.isVisible) R.drawable.ic_delete else R.drawable.ic_plus,
                ),
                contentDescription = null,
                tint = colors.primary.gray80,
            )
        }
    }
}
