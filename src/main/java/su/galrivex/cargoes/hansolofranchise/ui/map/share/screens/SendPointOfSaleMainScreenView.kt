/*
 * Renders the main form for sending a point to drivers: a top bar with a back arrow, and a body
 * whose content depends on the view model's screen state. The main composable collects four state
 * flows from the view model and asks the view model to turn the selected limit id and truck ids
 * into display strings, so the form redraws whenever a selection or a loading flag changes.
 * Picking a limit or trucks navigates to separate routes, while typing a comment and pressing Send
 * are passed straight to the view model. The two private composables only lay out a titled
 * selector row and a titled multi-line input.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.map.share.SendPointOfSaleScreenState
import su.galrivex.cargoes.hansolofranchise.ui.map.share.SendPointOfSaleViewModel
import su.galrivex.cargoes.hansolofranchise.ui.views.LoadingErrorView
import ui.EditTextView
import ui.MonoButton
import ui.MonoButtonColor
import ui.ProgressBar
import ui.theme.colors
import ui.theme.fonts

/**
 * Отображение главного экрана формы "Отправить точку водителям"
 */
@Composable
fun SendPointOfSaleMainScreenView(
        viewModel: SendPointOfSaleViewModel,
        navController: NavHostController,
        onHandleBackPressed: () -> Unit
) {
    // Each collectAsState subscribes this composable to a flow. A new value from any of the four
    // recomposes the screen and re-runs the derived values below.
    val screenState by viewModel.observeScreenState().collectAsState()
    val sendingLoader by viewModel.observeSendingLoader().collectAsState()
    val selectedLimitId by viewModel.observeSelectedLimitId().collectAsState()
    val selectedTruckIds by viewModel.observeSelectedTruckIds().collectAsState()
    // The display names are derived from the collected ids on every recomposition. A selection
    // made on the SelectLimits or SelectTrucks route shows here as soon as the view model emits
    // the new id or ids.
    val limitsName = viewModel.getSelectedLimitName(selectedLimitId)
    val selectedTrucksName = viewModel.getSelectedTrucksName(selectedTruckIds)
    // This is a plain call, not a collected flow, so the comment text is re-read only when this
    // composable recomposes for some other reason.
    val comment = viewModel.getLastCommentText()
    // Send is enabled when a limit name is present or at least one truck id is selected. For
    // example, with no limit chosen (empty name) and two trucks, this is false || true, so the
    // button is enabled. With neither chosen, it stays disabled.
    val enableSendingClick = limitsName.isNotEmpty() || selectedTruckIds.isNotEmpty()
    // The system back gesture and the toolbar arrow call the same callback, so both ways out of
    // the screen behave alike.
    BackHandler(onBack = onHandleBackPressed)
    Scaffold(
            topBar = {
                TopAppBar(
                        title = {
                            Text(
                                    text = stringResource(R.string.title_send_notification),
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier.fillMaxWidth()
                            )
                        },
                        navigationIcon = {
                            IconButton(onClick = onHandleBackPressed) {
                                Icon(
                                        painter = painterResource(R.drawable.ic_arrow_back),
                                        contentDescription = stringResource(R.string.app_name),
                                        tint = colors.base.White
                                )
                            }
                        },
                        backgroundColor = colors.base.DarkBlue,
                        contentColor = colors.base.White,
                        elevation = 0.dp
                )
            },
            content = { paddingValue ->
                Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // In Loading, the outer column holds only a progress bar, and in Error only a
                    // retry view; its centred arrangement places either one in the middle of the
                    // screen. Any other state leaves the column empty.
                    when (screenState) {
                        is SendPointOfSaleScreenState.Loading -> {
                            ProgressBar()
                        }

                        is SendPointOfSaleScreenState.Error -> {
                            // A retry click asks the view model to reload the reference data. The
                            // screen leaves this branch only once screenState emits a different
                            // state.
                            LoadingErrorView(
                                    clicked = {
                                        viewModel.onRepeatLoadNotifyReferenceDataClicked()
                                    },
                                    modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp)
                            )
                        }

                        is SendPointOfSaleScreenState.Success -> {
                            // weight(1f) gives the scrolling form all the height left over after
                            // the Send box. This keeps the button strip at the bottom, and the
                            // form scrolls above it when its content is taller than that space.
                            Column(
                                    modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f)
                                            .verticalScroll(rememberScrollState())
                                            .padding(16.dp),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                            ) {
                                // The heading uses the H6 style with bold weight and a 28sp line
                                // height, copied so the shared theme style is left unchanged.
                                Text(
                                        text = stringResource(R.string.title_select_trucks_for_sent_to_driver),
                                        style = fonts.H6
                                                .copy(
                                                        fontWeight = FontWeight.Bold,
                                                        lineHeight = 28.sp
                                                )
                                )
                                Text(
                                        text = stringResource(R.string.description_selected_point_will_be_sent_to_drivers),
                                        style = fonts.Body2.copy(color = colors.primary.Gray80),
                                        modifier = Modifier.padding(top = 8.dp)
                                )
                                // Tapping the row navigates by a route string. That string must
                                // match a destination in the navigation graph, or navigate throws.
                                ChooseItemView(
                                        title = stringResource(R.string.label_limits),
                                        value = limitsName,
                                        modifier = Modifier.padding(top = 32.dp),
                                        onClick = {
                                            navController.navigate(
                                                    route = "SelectLimits"
                                            )
                                        }
                                )
                                // The value shows the names the view model built from the selected
                                // truck ids. It goes through the same selector layout as the limit
                                // row.
                                ChooseItemView(
                                        title = stringResource(R.string.title_truck_for_sent),
                                        value = selectedTrucksName,
                                        modifier = Modifier.padding(top = 32.dp),
                                        onClick = {
                                            navController.navigate(
                                                    route = "SelectTrucks"
                                            )
                                        }
                                )
                                // Every keystroke is forwarded to the view model. The field shows
                                // the text read from getLastCommentText when this screen last
                                // recomposed.
                                CommentView(
                                        title = stringResource(R.string.title_message_for_driver),
                                        value = comment,
                                        onValueChange = { viewModel.onCommentChange(it) },
                                        modifier = Modifier.padding(top = 32.dp)
                                )
                            }
                            // The shadow modifier comes before the white background, so the button
                            // strip is drawn raised above the scrolling form. The 16dp padding
                            // sits inside that background.
                            Box(
                                    modifier = Modifier
                                            .fillMaxWidth()
                                            .shadow(
                                                    elevation = 8.dp,
                                                    ambientColor = colors.primary.Gray
                                            )
                                            .background(color = colors.base.White)
                                            .padding(16.dp),
                            ) {
                                // isLoading follows the sending flag collected from the view
                                // model, and enabled follows enableSendingClick. Clicks only call
                                // onSendNotificationClicked; what happens next is up to the view
                                // model.
                                MonoButton(
                                        text = stringResource(R.string.button_send),
                                        onClick = {
                                            viewModel.onSendNotificationClicked()
                                        },
                                        isLoading = sendingLoader,
                                        color = MonoButtonColor.Primary,
                                        modifier = Modifier.fillMaxWidth(),
                                        enabled = enableSendingClick
                                )
                            }
                        }

                        else -> Unit
                    }
                }
            }
    )
}

/**
 * Отображение выбора элемента списка выбора
 */
@Composable
private fun ChooseItemView(
        title: String,
        value: String,
        shape: Shape = RoundedCornerShape(4.dp),
        onClick: () -> Unit,
        modifier: Modifier
) {
    // The 8dp spacing separates the bold title from the bordered selector row beneath it.
    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
    ) {
        // The title is kept to one line and cut with an ellipsis, so a long label never wraps
        // above the row.
        Text(
                text = title,
                style = fonts.Body2.copy(fontWeight = FontWeight.Bold),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
        )
        // The modifier order matters. clip comes before clickable so the press ripple stays inside
        // the rounded corners, and the border uses the same shape. Padding is applied last, so the
        // 12dp sits inside the border while the whole row stays tappable.
        Row(
                modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .clip(shape)
                        .clickable(onClick = onClick)
                        .border(
                                width = 1.dp,
                                color = colors.primary.Gray40,
                                shape = shape
                        )
                        .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // weight(1f) lets the value take the width left after the chevron. A long list of
            // truck names is then cut with an ellipsis, and the icon stays visible.
            Text(
                    text = value,
                    style = fonts.Body1,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
            )
            // A null contentDescription marks the chevron as decorative; the title and value text
            // carry the meaning.
            Icon(
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = null,
                    tint = colors.primary.Gray
            )
        }
    }
}

/**
 * Отображение ввода комментария для водителя
 */
@Composable
private fun CommentView(
        title: String,
        value: String,
        onValueChange: (String) -> Unit,
        readOnly: Boolean = false,
        modifier: Modifier
) {
    // Same title-over-field layout as ChooseItemView, with 8dp between the label and the input.
    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
    ) {
        // Unlike the selector title, this label has no line limit and may wrap.
        Text(
                text = title,
                style = fonts.Body2.copy(fontWeight = FontWeight.Bold)
        )
        // The input allows several lines but is fixed at 112dp tall, with its content aligned to
        // the top. readOnly defaults to false, and the only shown caller does not override it, so
        // the field is editable on this screen.
        EditTextView(
                value = value,
                onValueChange = onValueChange,
                readOnly = readOnly,
                singleLine = false,
                contentPadding = PaddingValues(12.dp),
                contentAlignment = Alignment.Top,
                modifier = Modifier
                        .fillMaxWidth()
                        .height(112.dp)
                        .border(
                                width = 1.dp,
                                color = colors.primary.Gray40,
                                shape = RoundedCornerShape(4.dp)
                        )
        )
    }
}
