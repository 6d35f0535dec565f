/*
 * Builds a screen shell with a top app bar and a body that switches between three states. The bar
 * shows the title on one line with an ellipsis, an optional back arrow and any actions the caller
 * passes. The body shows a progress bar while loading, then an error view with a retry callback,
 * and otherwise the caller's content inside a swipe-to-refresh container. While isUpdating is
 * true, a half-white overlay with a circular spinner covers that content and takes its taps. The
 * caller may pass its own SwipeRefreshState to drive the refresh indicator.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.views.LoadingErrorView

import ui.ProgressBar
import ui.theme.colors
import ui.theme.fonts

/**
 * Базовая вьюха. Включает в себя скаффолд с тулбаром внутри.
 */
@Composable
fun NotificationsScaffoldView(
    state: SwipeRefreshState = rememberSwipeRefreshState(isRefreshing = false),
    title: String,
    isLoading: Boolean,
    isError: Boolean,
    isNavigateUpVisible: Boolean = true,
    isUpdating: Boolean = false,
    swipeEnabled: Boolean = false,
    onRefresh: () -> Unit = {},
    onTryAgain: () -> Unit,
    onBackPressed: () -> Unit,
    actions: @Composable RowScope.() -> Unit = { },
    content: @Composable () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = fonts.h6.copy(
                            color = colors.base.white
                        )
                    )
                },
                navigationIcon = if (isNavigateUpVisible) {
                    {
                        IconButton(onClick = onBackPressed) {
                            androidx.compose.material.Icon(
                                painterResource(id = R.drawable.ic_arrow_back_24),
                                contentDescription = "back"
                            )
                        }
                    }
                } else {
                    // A null navigationIcon leaves the navigation slot empty, so no back arrow is
                    // drawn and onBackPressed can't be triggered from the bar.
                    null
                },
                actions = actions,
                backgroundColor = colors.base.darkBlue,
                contentColor = colors.base.white,
                elevation = 0.dp
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = colors.base.white
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The order of checks sets the priority: if isLoading and isError are both true,
                // only the progress bar shows. Content is composed only when both flags are false,
                // so it leaves composition during loading or error and loses any state it
                // remembered.
                if (isLoading) {
                    ProgressBar()
                } else if (isError) {
                    // The error view fills the width, minus 16dp on each side, and is only as tall
                    // as it needs to be. Its clicked callback is wired to onTryAgain.
                    LoadingErrorView(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        clicked = onTryAgain
                    )
                } else {
                    // Box stacks its children, so the overlay, added after SwipeRefresh, draws on
                    // top of the content.
                    Box {
                        // Pull-to-refresh is off by default because swipeEnabled defaults to
                        // false; the content still shows either way. The indicator follows
                        // state.isRefreshing, which is false in the default remembered state.
                        SwipeRefresh(
                            state = state,
                            onRefresh = onRefresh,
                            swipeEnabled = swipeEnabled,
                            content = content
                        )
                        // isUpdating has an effect only in this branch; while loading or in error
                        // it is ignored.
                        if (isUpdating) {
                            ContentUpdatingView()
                        }
                    }
                }
            }
        }
    )
}

/**
 * Полупрозрачный слой с индикатором загрузки поверх контента.
 */
@Composable
private fun ContentUpdatingView() {
    // The interaction source is remembered so the same instance survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // The empty clickable, with no indication, takes taps without showing a ripple, so content
    // under the overlay can't be tapped while it updates.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {}
            .background(colors.base.white.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        val color = colors.base.white
        // The spinner sits in a white circle with a 4dp shadow, clipped to the circle, with 10dp
        // of padding around the ProgressBar.
        Box(
            modifier = Modifier
                .shadow(4.dp, CircleShape, true, ambientColor = colors.primary.gray)
                .clip(CircleShape)
                .background(color)
                .padding(10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ProgressBar(radius = 30.dp)
        }
    }
}
