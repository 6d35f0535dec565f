/*
 * Builds the push-notification settings screen from two view-model flows: one screen state
 * (loading, error, a notifications-disabled-in-settings flag, a master flag and the group list)
 * and one map of item id to checked value. The screen state drives the scaffold and a lazy list:
 * an optional banner, the master switch, then one card per group with one row per item. Every
 * switch is controlled: it shows the value it is given and only reports changes back through
 * view-model callbacks. So a switch moves only after the view model emits new state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.settings.PushGroupItemResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.settings.PushGroupResponse
import su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.views.NotificationsScaffoldView

import ui.MonoButton
import ui.MonoButtonColor
import ui.theme.colors
import ui.theme.fonts

/**
 * Shared by all cards. Padding comes before the callers' clip and background, so the 8dp gaps stay
 * outside the white rounded card and show the gray list background between cards.
 */
private val modifierItem = Modifier
    .padding(top = 8.dp)
    .padding(horizontal = 8.dp)
    .wrapContentHeight()
    .fillMaxWidth()

@Composable
fun PushSettingsContent(
    viewModel: PushSettingsViewModel,
    onBackPressed: () -> Unit,
) {
    // Each emission of either flow recomposes the screen. Toggle values come from their own flow,
    // not from the group items.
    val screenState by viewModel.screenStateFlow.collectAsState()
    val toggleState by viewModel.toggleStateFlow.collectAsState()
    NotificationsScaffoldView(
        title = stringResource(R.string.title_notifications_settings),
        isLoading = screenState.isLoading,
        isError = screenState.isError,
        onTryAgain = { viewModel.onTryAgain() },
        onBackPressed = onBackPressed,
    ) {
        LazyColumn(
            modifier = Modifier
                .background(colors.primary.gray8)
                .fillMaxSize(),
            contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp)
        ) {
            // The banner is a list item of its own and is shown only while the settings flag is
            // set, so it sits above the master switch.
            if (screenState.isNotificationsDisabledInSettings) {
                item {
                    AreNotificationsDisabledBannerView(
                        onSettingsClicked = { viewModel.onNotificationsSettingsClicked() }
                    )
                }
            }
            item {
                // The master switch is locked while the settings flag is set, but it still shows
                // its stored value.
                AllPushNotificationsItemView(
                    checked = screenState.isAllPushNotificationsEnabled,
                    enabled = !screenState.isNotificationsDisabledInSettings,
                    onCheckedChange = { viewModel.onAllPushNotificationsToggleChange(it) }
                )
            }
            // One card per group, in list order. An empty list leaves only the banner and master
            // switch.
            items(screenState.items) {
                PushGroupItemView(
                    response = it,
                    toggleState = toggleState,
                    enabled = screenState.isAllPushNotificationsEnabled && !screenState.isNotificationsDisabledInSettings,
                    onCheckedChange = { id, checked ->
                        viewModel.onPushNotificationToggleChange(id, checked)
                    }
                )
            }
        }
    }
}

/**
 * Shows two texts and a ghost-style button whose click is passed straight to the caller.
 */
@Composable
private fun AreNotificationsDisabledBannerView(
    onSettingsClicked: () -> Unit,
) {
    Column(
        modifier = modifierItem
            .clip(RoundedCornerShape(6.dp))
            .background(colors.base.white)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(R.string.label_enable_notifications),
            style = fonts.h6
        )
        Text(
            text = stringResource(R.string.description_enable_notifications),
            style = fonts.body2
        )
        MonoButton(
            modifier = Modifier
                .padding(top = 8.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            text = stringResource(R.string.label_go_to_settings),
            onClick = onSettingsClicked,
            color = MonoButtonColor.Ghost,
        )
    }
}

@Composable
private fun AllPushNotificationsItemView(
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The text has weight 1f, so it takes all width the switch leaves, which pins the switch to
    // the right edge.
    Row(
        modifier = modifierItem
            .clip(RoundedCornerShape(6.dp))
            .background(colors.base.white)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.label_receive_notifications),
            modifier = Modifier.weight(1f),
            style = fonts.body1.copy(fontWeight = FontWeight.Bold)
        )
        // The checked value comes only from the caller, so flipping the switch has no effect until
        // the caller passes a new value.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = colors.switch.checkedThumb,
                checkedTrackColor = colors.switch.checkedTrack,
                uncheckedThumbColor = colors.switch.uncheckedThumb,
                uncheckedTrackColor = colors.switch.uncheckedTrack,
                disabledCheckedThumbColor = colors.switch.disabledCheckedThumb,
                disabledCheckedTrackColor = colors.switch.disabledCheckedTrack,
                disabledUncheckedThumbColor = colors.switch.disabledUncheckedThumb,
                disabledUncheckedTrackColor = colors.switch.disabledUncheckedTrack,
            )
        )
    }
}

/**
 * Draws a group card: a caption header, then the group's items in a single column sharing one
 * white rounded background.
 */
@Composable
private fun PushGroupItemView(
    response: PushGroupResponse,
    toggleState: Map<String, Boolean>,
    enabled: Boolean,
    onCheckedChange: (id: String, value: Boolean) -> Unit,
) {
    Column(
        modifier = modifierItem
            .clip(RoundedCornerShape(6.dp))
            .background(colors.base.white)
    ) {
        // A null group name gives an empty caption. The caption keeps its padding, so the card's
        // top spacing stays the same.
        Text(
            text = response.name ?: "",
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 4.dp,
                ),
            style = fonts.caption
        )
        // Divider rule: every row but the last gets one. With three items, lastIndex is 2, so
        // dividers follow rows 0 and 1 only.
        response.items.forEachIndexed { index, item ->
            PushItemView(
                response = item,
                checked = isPushToggleChecked(
                    id = item.id ?: "",
                    toggleState = toggleState
                ),
                enabled = enabled,
                showDivider = index != response.items.lastIndex,
                onCheckedChange = onCheckedChange
            )
        }
    }
}

/**
 * Draws one item: the name and switch on one row, an optional description below, and an optional
 * divider at the bottom.
 */
@Composable
private fun PushItemView(
    response: PushGroupItemResponse,
    checked: Boolean,
    enabled: Boolean,
    showDivider: Boolean,
    onCheckedChange: (id: String, value: Boolean) -> Unit,
) {
    Column {
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 15.dp
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = response.name ?: "",
                    modifier = Modifier.weight(1f),
                    style = fonts.body1.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
                Switch(
                    checked = checked,
                    onCheckedChange = { onCheckedChange(response.id ?: "", it) },
                    enabled = enabled,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = colors.switch.checkedThumb,
                        checkedTrackColor = colors.switch.checkedTrack,
                        uncheckedThumbColor = colors.switch.uncheckedThumb,
                        uncheckedTrackColor = colors.switch.uncheckedTrack,
                        disabledCheckedThumbColor = colors.switch.disabledCheckedThumb,
                        disabledCheckedTrackColor = colors.switch.disabledCheckedTrack,
                        disabledUncheckedThumbColor = colors.switch.disabledUncheckedThumb,
                        disabledUncheckedTrackColor = colors.switch.disabledUncheckedTrack,
                    )
                )
            }
            val description = response.description ?: ""
            // The description text is left out when it is null or empty, so the column has no
            // extra 16dp gap.
            if (description.isNotEmpty()) {
                Text(
                    text = description,
                    style = fonts.body2
                )
            }
        }
        // The divider is outside the padded column, so it spans the card's full width.
        if (showDivider) {
            Divider(
                color = colors.primary.gray16,
                modifier = Modifier.padding(bottom = 4.dp),
            )
        }
    }
}

/**
 * An id missing from the map counts as off. With the map {"a" to true}, id "b" gives false and "a"
 * gives true.
 */
private fun isPushToggleChecked(
    id: String,
    toggleState: Map<String, Boolean>,
) = toggleState[id] ?: false
