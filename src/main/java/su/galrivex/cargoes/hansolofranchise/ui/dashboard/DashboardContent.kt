package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.elements.DashboardAnonymousElement
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.elements.DashboardMonoAccountElement
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.elements.DashboardMyFinancesElement
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.elements.DashboardServiceElement
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.elements.DashboardTransportationsElement
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.elements.DashboardTripsElement
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.elements.DashboardTruckRatingsElement
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElement
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementName

import ui.MonoButton
import ui.MonoButtonColor
import ui.ScreenScaffoldView
import ui.SectionItemView
import ui.theme.Modifiers.modifierFillMaxSize
import ui.theme.Modifiers.modifierFillMaxWidth
import ui.theme.colors
import ui.theme.fonts

/**
 * The spans 2 and 1 in dynamicGridItemSpan are literals that assume this value is 2, so changing
 * it means changing them too.
 */
private const val MAX_CELLS = 2

private const val KEY_SETTINGS_ITEM = "KEY_SETTINGS_ITEM"

private const val TOP_BAR_HEIGHT = 64

@Composable
fun DashboardContent(
    viewModel: DashboardViewModel
) {
    val listState = rememberLazyGridState()

    val screenStateFlow = viewModel.screenStateFlow

    val screenState = screenStateFlow.collectAsState()

    // The accompanist helper applies isRefreshing again on each recomposition, so the indicator
    // follows screenState without a separate effect.
    val swipeRefreshState = rememberSwipeRefreshState(
        isRefreshing = screenState.value.isLoading
    )

    // A null profile, a null first name and an empty first name all fall back to the generic
    // label. orEmpty turns null into "", which ifEmpty then replaces.
    val userName = screenState.value.userProfile?.firstName.orEmpty().ifEmpty { stringResource(R.string.label_user) }

    ScreenLayout(
        swipeRefreshState = swipeRefreshState,
        title = userName,
        onRefresh = viewModel::onRefreshTriggered,
        onUserProfileClicked = viewModel::onUserProfileClicked,
        actions = {
            IconButton(
                onClick = viewModel::onNotificationsButtonClicked
            ) {
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_messages
                    ),
                    tint = colors.base.white,
                    modifier = Modifier.size(20.dp),
                    contentDescription = null
                )
                (screenState.value.unreadMessageCount?.toIntOrNull() ?: 0).let { unreadMessages ->
                    if (unreadMessages > 0) {
                        Box(
                            modifier = Modifier
                                .padding(start = 9.dp, top = 1.dp)
                        ) {
                            Box(
                                contentAlignment = Alignment.Center,
                                modifier = if (unreadMessages < 10) {
                                    Modifier
                                        .size(14.dp)
                                        .background(colors.semantic.red, CircleShape)
                                } else {
                                    // Padding order matters here. The first 2dp lies outside the
                                    // red shape, and the 5dp after background is inner space
                                    // around the digits.
                                    Modifier
                                        .wrapContentWidth()
                                        .height(14.dp)
                                        .padding(horizontal = 2.dp)
                                        .background(colors.semantic.red, RoundedCornerShape(10.dp))
                                        .padding(horizontal = 5.dp)
                                }
                            ) {
                                Text(
                                    text = if (unreadMessages <= 99) {
                                        unreadMessages.toString()
                                    } else {
                                        "99+"
                                    },
                                    style = fonts.tiny.copy(fontWeight = FontWeight.Bold)
                                )
                            }
                        }
                    }
                }
            }
        }
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(MAX_CELLS),
            state = listState,
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = modifierFillMaxSize.clip(
                RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp
                )
            ).background(colors.primary.gray8)
        ) {
            // The anonymous branch shows a single full-row item and ignores dashboardElements
            // entirely.
            if (screenState.value.isAnonymous) {
                initAnonymous(this, screenState.value.hasCarrierRole, screenState.value.supportPhoneNumber, viewModel)
            } else {
                initElements(this, screenState.value.elements, screenState.value.supportPhoneNumber, viewModel)
            }
        }
    }
}

@Composable
private fun ScreenLayout(
    swipeRefreshState: SwipeRefreshState,
    title: String,
    onRefresh: () -> Unit,
    onUserProfileClicked: () -> Unit,
    actions: @Composable (RowScope.() -> Unit),
    content: @Composable (() -> Unit)
) {
    ScreenScaffoldView(
        state = swipeRefreshState,
        title = title,
        backgroundColor = colors.base.darkBlue,
        swipeEnabled = true,
        onRefresh = onRefresh,
        onBackPressed = {},
        topBar = {
            CustomTopBar(
                title = title,
                onUserProfileClicked = onUserProfileClicked,
                actions = actions
            )
        },
        content = content
    )
}

@Composable
private fun CustomTopBar(
    title: String,
    onUserProfileClicked: () -> Unit,
    actions: @Composable RowScope.() -> Unit
) {
    Box(
        modifier = modifierFillMaxWidth
            .height(TOP_BAR_HEIGHT.dp)
            .background(colors.base.darkBlue)
            .padding(start = 16.dp, end = 4.dp)
    ) {
        // ContentScale.None draws the logo at its own size from the top-end corner, and alpha 0.05
        // keeps it as a faint watermark.
        Image(
            painter = painterResource(R.drawable.ic_logo_white),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd).alpha(0.05f),
            contentScale = ContentScale.None
        )

        Row(
            modifier = Modifier.align(Alignment.TopStart).wrapContentWidth().height(56.dp).clickable(
                interactionSource = remember {
                    MutableInteractionSource()
                },
                indication = null,
                onClick = onUserProfileClicked
            ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified keeps the avatar drawable's own colours instead of tinting it.
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_user_avatar_2
                ),
                tint = Color.Unspecified,
                contentDescription = null
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    Text(
                        text = title,
                        maxLines = 1,
                        style = fonts.h6.copy(color = colors.base.white)
                    )

                    Text(
                        text = stringResource(R.string.title_profile),
                        maxLines = 1,
                        style = fonts.caption.copy(color = colors.primary.gray64)
                    )
                }

                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    tint = colors.primary.gray64,
                    contentDescription = null
                )
            }
        }

        // Declared after the logo, so the action buttons draw above it in the shared Box.
        Row(
            modifier = Modifier.align(Alignment.TopEnd).wrapContentWidth().height(56.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
            content = actions
        )
    }
}

@Composable
private fun SettingsItemView(
    onClicked: () -> Unit
) {
    Row(
        modifier = modifierFillMaxWidth.padding(top = 16.dp)
            .clip(RoundedCornerShape(size = 4.dp))
            .clickable(onClick = onClicked)
            .background(color = colors.primary.gray16)
            .padding(vertical = 12.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_dashboard
            ),
            tint = Color.Unspecified,
            contentDescription = null
        )

        Text(
            text = stringResource(R.string.title_dashboard_settings),
            style = fonts.body1.copy(fontWeight = FontWeight.Bold)
        )
    }
}

@Composable
private fun ElementItemView(
    element: DashboardElement,
    onClicked: () -> Unit
) {
    SectionItemView(
        label = element.title.orEmpty(),
        description = element.description.orEmpty(),
        modifier = modifierFillMaxWidth.padding(
            start = element.itemStartPadding,
            top = element.itemTopPadding,
            end = element.itemEndPadding,
            bottom = element.itemBottomPadding
        ).clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClicked)
            .background(colors.base.white)
            .padding(16.dp),
        iconResId = element.iconRes
    )
}

@Composable
private fun LocationTrackingItemView(
    element: DashboardElement,
    onClicked: () -> Unit
) {
    Row(
        modifier = modifierFillMaxWidth.padding(
            start = element.itemStartPadding,
            top = element.itemTopPadding,
            end = element.itemEndPadding,
            bottom = element.itemBottomPadding
        ).clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClicked)
            .background(colors.base.white)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null icon, the title starts at the left edge of the card.
        element.iconRes?.let { iconRes ->
            Image(
                painter = painterResource(iconRes),
                contentDescription = null
            )
        }

        Text(
            text = element.title.orEmpty(),
            style = fonts.body2.copy(
                color = colors.semantic.blue,
                fontWeight = FontWeight.Bold
            ),
            modifier = Modifier.weight(1f)
        )

        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            tint = colors.semantic.blue,
            contentDescription = null
        )
    }
}

@Composable
private fun MultiServiceBannerItemView(
    element: DashboardElement,
    onClicked: () -> Unit
) {
    Column(
        modifier = modifierFillMaxWidth.padding(
            start = element.itemStartPadding,
            top = element.itemTopPadding,
            end = element.itemEndPadding,
            bottom = element.itemBottomPadding
        ).clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClicked)
            .background(colors.base.white)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null icon, nothing takes the 60dp slot and the text moves up.
        element.iconRes?.let { iconRes ->
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(60.dp)
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            element.title?.let { title ->
                Text(
                    text = title,
                    style = fonts.h6
                )
            }

            Text(
                text = stringResource(R.string.description_multiservice_banner),
                style = fonts.body2.copy(color = colors.primary.gray80),
                textAlign = TextAlign.Center
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The button repeats the card's click handler, so tapping either one has the same
            // effect.
            MonoButton(
                text = stringResource(R.string.button_multiservice_banner),
                modifier = modifierFillMaxWidth,
                onClick = onClicked
            )

            Text(
                text = stringResource(R.string.hint_multiservice_banner),
                style = fonts.caption.copy(color = colors.primary.gray80),

            )
        }
    }
}

@Composable
private fun MultiServiceAppItemView(
    element: DashboardElement,
    onClicked: () -> Unit
) {
    Row(
        modifier = modifierFillMaxWidth.padding(
            start = element.itemStartPadding,
            top = element.itemTopPadding,
            end = element.itemEndPadding,
            bottom = element.itemBottomPadding
        )
            .heightIn(min = 74.dp)
            .clip(RoundedCornerShape(8.dp)).background(colors.base.white)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        element.iconRes?.let { iconRes ->
            Icon(
                painter = painterResource(iconRes),
                tint = Color.Unspecified,
                contentDescription = null
            )
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            element.title?.let { title ->
                Text(
                    text = title,
                    style = fonts.caption
                )
            }

            element.description?.let { description ->
                Text(
                    text = description,
                    style = fonts.subtitle1
                )
            }
        }

        MonoButton(
            minHeight = 36.dp,
            text = stringResource(R.string.title_go),
            color = MonoButtonColor.Secondary,
            shape = RoundedCornerShape(4.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            onClick = onClicked
        )
    }
}

// Elements take the full row unless more than one half-width element is present
private fun dynamicGridItemSpan(
    elementList: List<DashboardElement>,
    element: DashboardElement
): GridItemSpan {
    return GridItemSpan(
        if (elementList.count { !it.itemFullLine } > 1) {
            if (element.itemFullLine) {
                2
            } else {
                1
            }
        } else {
            2
        }
    )
}

private fun LazyGridScope.addCustomItem(key: Any? = null, content: @Composable LazyGridItemScope.() -> Unit) {
    // maxCurrentLineSpan is the space left on the current line, which is 2 at the start of a row.
    // If a half-width item is already on the row, this item takes only the remaining cell instead
    // of moving to a new row.
    item(key, {
        GridItemSpan(
            maxCurrentLineSpan
        )
    }, content = content)
}

private fun initAnonymous(
    lazyGridScope: LazyGridScope,
    hasCarrierRole: Boolean,
    supportPhoneNumber: String?,
    viewModel: DashboardViewModel
) {
    lazyGridScope.addCustomItem {
        DashboardAnonymousElement(
            hasCarrierRole = hasCarrierRole,
            supportPhoneNumber = supportPhoneNumber.orEmpty(),
            onRegistryButtonClick = viewModel::onRegistryButtonClick,
            onCallUsClicked = viewModel::onCallUsClicked
        )
    }
}

private fun initElements(
    lazyGridScope: LazyGridScope,
    dashboardElements: List<DashboardElement>,
    supportPhoneNumber: String?,
    viewModel: DashboardViewModel
) {
    lazyGridScope.items(
        count = dashboardElements.size,
        key = { index ->
            dashboardElements[index].hashCode()
        },
        span = { index ->
            dynamicGridItemSpan(dashboardElements, dashboardElements[index])
        },
        contentType = { index ->
            dashboardElements[index].elementName
        },
        itemContent = { index ->
            val element = dashboardElements[index]
            when (element.elementName) {
                DashboardElementName.MY_FINANCES -> {
                    DashboardMyFinancesElement(
                        element = element,
                        onMyFinancesClicked = viewModel::onMyFinancesClicked,
                        onSingleAccountClicked = viewModel::onSingleAccountClicked,
                        onPaymentScheduleClicked = viewModel::onPaymentScheduleClicked,
                        onShowHelpDialog = viewModel::onShowHelpDialog
                    )
                }
                DashboardElementName.MONO_ACCOUNT -> {
                    DashboardMonoAccountElement(
                        element = element,
                        onReplenishClicked = viewModel::onReplenishClicked,
                        onFuelAccountDetailsClicked = viewModel::onFuelAccountDetailsClicked
                    )
                }
                DashboardElementName.TRUCK_RATINGS -> {
                    DashboardTruckRatingsElement(
                        element = element,
                        onTruckRatingsClicked = viewModel::onTruckRatingsClicked
                    )
                }
                DashboardElementName.TRANSPORTATIONS -> {
                    DashboardTransportationsElement(
                        element = element,
                        onSearchCargosButtonClicked = viewModel::onSearchCargosButtonClicked,
                        onTransportationClicked = viewModel::onTransportationClicked,
                        onObligatoryTransportationClicked = viewModel::onObligatoryTransportationClicked,
                        onShowAllButtonClicked = viewModel::onShowAllButtonClicked,
                        onShowCompletedOrdersButtonClicked = viewModel::onShowCompletedOrdersButtonClicked
                    )
                }
                DashboardElementName.TRIPS -> {
                    DashboardTripsElement(
                        element = element,
                        onTripClicked = viewModel::onTripClicked,
                        onShowAllButtonClicked = viewModel::onShowAllButtonClicked,
                        onShowCompletedOrdersButtonClicked = viewModel::onShowCompletedOrdersButtonClicked
                    )
                }
                DashboardElementName.MAP_SERVICES -> {
                    DashboardServiceElement(
                        element = element,
                        onClicked = viewModel::onMapServicesClicked
                    )
                }
                DashboardElementName.MY_PARK -> {
                    DashboardServiceElement(
                        element = element,
                        onClicked = viewModel::onMyParkClicked
                    )
                }
                DashboardElementName.CALL_US -> {
                    // A null supportPhoneNumber becomes an empty description in ElementItemView.
                    // The key was computed from the unmodified list entry, so this copy does not
                    // change it.
                    ElementItemView(
                        element = element.copy(
                            description = supportPhoneNumber
                        ),
                        onClicked = viewModel::onCallUsClicked
                    )
                }
                DashboardElementName.MAIL_US -> {
                    ElementItemView(
                        element = element,
                        onClicked = viewModel::onMailUsClicked
                    )
                }
                DashboardElementName.LOCATION_TRACKING -> {
                    LocationTrackingItemView(
                        element = element,
                        onClicked = viewModel::onLocationTrackingClicked
                    )
                }
                DashboardElementName.MULTISERVICE_BANNER -> {
                    MultiServiceBannerItemView(
                        element = element,
                        onClicked = viewModel::onMultiServiceBannerClicked
                    )
                }
                DashboardElementName.MULTISERVICE_APP -> {
                    MultiServiceAppItemView(
                        element = element,
                        onClicked = viewModel::onMultiServiceAppClicked
                    )
                }
                else -> {
                }
            }
        }
    )

    // The settings row is appended after all elements and always takes the full row. Its String
    // key cannot equal the Int keys used for elements.
    if (viewModel.isDashboardSettingsAvailable()) {
        lazyGridScope.addCustomItem(
            key = KEY_SETTINGS_ITEM
        ) {
            SettingsItemView(
                onClicked = viewModel::onDashboardSettingsClicked
            )
        }
    }
}
