/*
 * Builds the about-application screen in Compose: a scaffold with a toolbar menu, a scrolling list
 * of title and text pairs read from the view model's state, and a support button pinned below the
 * list. State comes from the view model's state flow, while one-shot events come from its
 * screenEventFlow, where a SendMailToSupportEvent passes its text to ExternalActions.shareText
 * with the current context. Whether the menu is open is kept locally with remember, not in the
 * view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.about_application

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.ui.views.DropdownMenuItemView
import ui.MonoButton
import ui.MonoButtonColor
import ui.ScreenScaffoldView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun AboutApplicationScreen(
    viewModel: AboutApplicationViewModel = viewModel(factory = AboutApplicationViewModel.Factory),
    onBackPressed: () -> Unit
) {
    // collectAsState recomposes the screen on each new state, so the scaffold's isLoading and
    // isUpdating flags and the list always show the latest value.
    val state by viewModel.state.collectAsState()
    // The context is captured during composition so the event collector below can use it, since
    // the coroutine cannot read composition locals itself.
    val context = LocalContext.current

    var showPopupMenu by remember { mutableStateOf(false) }

    // A Unit key starts the collector once when the screen enters composition and cancels it when
    // the screen leaves, so recompositions do not start duplicate collectors.
    LaunchedEffect(Unit) {
        // collectLatest cancels the handling of an earlier event if a newer one arrives before it
        // finishes.
        viewModel.screenEventFlow.collectLatest {
            when (it) {
                is ScreenEvent.SendMailToSupportEvent -> ExternalActions.shareText(
                    context,
                    it.text
                )
            }
        }
    }

    ScreenScaffoldView(
        title = stringResource(R.string.title_about_application),
        backgroundColor = colors.base.white,
        isLoading = state.isLoading,
        isUpdating = state.isUpdating,
        onBackPressed = onBackPressed,
        actions = {
            IconButton(
                onClick = { showPopupMenu = !showPopupMenu },
                content = { Icon(painterResource(R.drawable.ic_more), contentDescription = null) }
            )
            DropdownMenu(
                expanded = showPopupMenu,
                onDismissRequest = { showPopupMenu = false },
                offset = DpOffset(-16.dp, -6.dp)
            ) {
                // The click handler calls the view model first and then closes the menu, so the
                // menu never stays open after a choice.
                DropdownMenuItemView(
                    title = stringResource(R.string.title_check_push_notifications),
                    onClick = {
                        viewModel.onCheckPushNotificationsClicked()
                        showPopupMenu = false
                    }
                )
            }
        },
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the list only the height left after the button card is
                // measured, so a long list scrolls instead of pushing the button out of view.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Each pair is shown with first as the caption and second as the body, so the
                    // pair ("A", "B") shows "A" above "B".
                    items(state.applicationInfoList) {
                        TitledTextItem(it.first, it.second)
                    }
                }
                Card(
                    shape = RectangleShape,
                    elevation = 24.dp
                ) {
                    // The click calls onCopyBtnClicked, and the collector above handles any
                    // SendMailToSupportEvent that results.
                    MonoButton(
                        modifier = Modifiers.modifierFillMaxWidth.padding(16.dp),
                        text = stringResource(R.string.button_report_to_support),
                        onClick = viewModel::onCopyBtnClicked,
                        color = MonoButtonColor.Ghost,
                        leadingIcon = {
                            Icon(
                                modifier = Modifier.padding(end = 8.dp),
                                painter = painterResource(id = R.drawable.ic_circle_mail),
                                contentDescription = null
                            )
                        }
                    )
                }
            }
        }
    )
}

/**
 * Shows a gray caption above its body text with 4.dp between them, for one entry of the info list.
 */
@Composable
fun TitledTextItem(title: String, text: String) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = title,
            style = fonts.caption.copy(color = colors.primary.gray80)
        )
        Text(
            text = text,
            style = fonts.body2
        )
    }
}
