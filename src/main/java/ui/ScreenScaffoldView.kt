/*
 * Builds screen chrome in Compose. ScreenScaffoldView wraps a Material Scaffold and uses either a
 * caller-supplied top bar or DefaultTopAppBar. Its body is a progress bar, an error view or
 * swipe-to-refresh content, with an optional click-blocking spinner overlay on top.
 * TopBarWithTabBar stacks the same DefaultTopAppBar above a TabRow whose indicator follows
 * selectedTabIndex. Both public functions share DefaultTopAppBar's colours and zero elevation, so
 * their bars look the same.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FabPosition
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import su.galrivex.cargoes.hansolofranchise.design.R

import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * The body is picked by priority: isLoading beats isError, which beats the refreshable content.
 * For example, isLoading=true with isError=true shows only the progress bar, and the error view
 * and content are not composed at all.
 */
@Composable
fun ScreenScaffoldView(
    state: SwipeRefreshState = rememberSwipeRefreshState(isRefreshing = false),
    title: String? = null,
    navigateUpPainter: Painter = painterResource(id = R.drawable.ic_arrow_left),
    backgroundColor: Color = colors.primary.gray8,
    isLoading: Boolean = false,
    isError: Boolean = false,
    isNavigateUpVisible: Boolean = true,
    isUpdating: Boolean = false,
    isFloatingActionButtonDocked: Boolean = false,
    errorFullScreen: Boolean = false,
    swipeEnabled: Boolean = false,
    onRefresh: () -> Unit = {},
    onTryAgain: () -> Unit = {},
    onBackPressed: () -> Unit = {},
    snackbarHost: @Composable (SnackbarHostState) -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    topBar: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit,
) {
    Scaffold(
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        isFloatingActionButtonDocked = isFloatingActionButtonDocked,
        topBar = {
            if (topBar != null) {
                // A non-null topBar replaces the default bar completely. In that case title,
                // navigateUpPainter, isNavigateUpVisible, onBackPressed and actions have no
                // effect.
                topBar()
            } else {
                // A null title becomes an empty string, so the bar still renders, just without
                // text.
                DefaultTopAppBar(
                    title = (title ?: ""),
                    navigateUpPainter = navigateUpPainter,
                    isNavigateUpVisible = isNavigateUpVisible,
                    onBackPressed = onBackPressed,
                    actions = actions,
                )
            }
        },
    ) { _ ->
        Box(
            modifier = Modifiers.modifierFillMaxSize
                .background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) {
                //loading
                ProgressBar()
            } else if (isError) {
                //error
                UniversalErrorOnScreen(
                    modifier = Modifiers.modifierFillMaxWidth
                        .padding(16.dp),
                    fullScreen = errorFullScreen,
                    onTryAgain
                )
            } else {
                // Content is only reachable here, so SwipeRefresh and its state exist only while
                // neither loading nor error is set. swipeEnabled defaults to false, so the pull
                // gesture is off unless a caller opts in.
                SwipeRefresh(
                    state = state,
                    onRefresh = onRefresh,
                    swipeEnabled = swipeEnabled,
                    content = content,
                )
            }
            // The overlay is declared after the body in the same centred Box, so it draws above
            // it. It is skipped while loading, because a progress bar is already shown. It still
            // appears over the error view: isUpdating=true with isError=true gives the error view
            // dimmed under the spinner.
            if (isUpdating && !isLoading) {
                ContentUpdatingView()
            }
        }
    }
}

/**
 * selectedTabIndex must be a valid index into the tabs that the tabs lambda emits. The indicator
 * reads tabPositions[selectedTabIndex], and an out-of-range value throws when the indicator
 * composes.
 */
@Composable
fun TopBarWithTabBar(
    title: String,
    navigateUpPainter: Painter = painterResource(id = R.drawable.ic_arrow_left),
    selectedTabIndex: Int,
    isNavigateUpVisible: Boolean = true,
    onBackPressed: () -> Unit = {},
    tabs: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DefaultTopAppBar(
            title = title,
            navigateUpPainter = navigateUpPainter,
            isNavigateUpVisible = isNavigateUpVisible,
            onBackPressed = onBackPressed,
            actions = actions,
        )

        // The TabRow uses the same dark blue background as DefaultTopAppBar, whose elevation is
        // zero. This means no shadow separates the bar from the tabs.
        TabRow(
            selectedTabIndex = selectedTabIndex,
            backgroundColor = colors.base.darkBlue,
            contentColor = colors.base.white,
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[selectedTabIndex]),
                    color = colors.base.yellow
                )
            },
            tabs = tabs,
        )
    }
}

@Composable
private fun ContentUpdatingView() {
    // The remembered source and null indication make the empty click handler consume taps without
    // a ripple. This stops touches from reaching the content underneath while it updates.
    val interactionSource = remember { MutableInteractionSource() }
    // Semi-transparent overlay that swallows clicks while content is updating
    Box(
        modifier = Modifier.fillMaxSize()
            .clickable(interactionSource = interactionSource, indication = null) {}
            .background(colors.base.white.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        // A white circular card holds the spinner. The shadow clips to the circle, and the
        // explicit clip keeps the white background and padding inside the same circle.
        Box(
            modifier = Modifier
                .shadow(
                    elevation = 4.dp,
                    shape = CircleShape,
                    clip = true,
                    ambientColor = colors.primary.gray
                )
                .clip(CircleShape)
                .background(colors.base.white)
                .padding(10.dp),
        ) {
            ProgressBar(radius = 30.dp)
        }
    }
}

@Composable
private fun DefaultTopAppBar(
    title: String,
    navigateUpPainter: Painter,
    isNavigateUpVisible: Boolean,
    onBackPressed: () -> Unit,
    actions: @Composable (RowScope.() -> Unit),
) {
    // Zero elevation lets a TabRow placed directly below, as in TopBarWithTabBar, blend with the
    // bar without a shadow line.
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifiers.modifierFillMaxWidth.padding(end = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = fonts.h6.copy(color = colors.base.white)
            )
        },
        navigationIcon = if (isNavigateUpVisible) {
            {
                // The back button calls onBackPressed directly. Its default in both public
                // functions is an empty lambda, so tapping does nothing unless a handler is
                // passed.
                IconButton(
                    onClick = onBackPressed,
                ) {
                    Icon(
                        painter = navigateUpPainter,
                        contentDescription = null
                    )
                }
            }
        } else {
            // Passing null instead of an empty lambda means TopAppBar creates no navigation slot.
            // The title then starts at the bar's normal inset rather than after an empty icon
            // area.
            null
        },
        actions = actions,
        backgroundColor = colors.base.darkBlue,
        contentColor = colors.base.white,
        elevation = 0.dp
    )
}
