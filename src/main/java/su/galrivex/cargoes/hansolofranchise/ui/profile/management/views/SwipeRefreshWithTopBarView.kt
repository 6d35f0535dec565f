/*
 * Wraps a screen's content in a Scaffold whose top bar shows a logo, an optional back arrow and a
 * logout action, and whose body is a pull-to-refresh container. The caller owns the
 * SwipeRefreshState and every callback. The bar only forwards taps to onNavigationUp and
 * onLogoutPressed, and a pull gesture calls onRefresh.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.management.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.utils.app_bar.AppBarConfigurator

import ui.theme.colors

/**
 * Вью с содержимым и акбаром.
 *
 * @param content - блок для вставки активити
 */
@Composable
fun SwipeRefreshWithTopBarView(
    state: SwipeRefreshState,
    onRefresh: () -> Unit,
    onNavigationUp: () -> Unit,
    onLogoutPressed: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Read on each composition of this view. When it returns false, navigationIcon is null and the
    // bar shows no back arrow.
    val hasSupportHomeButtonInProfile = AppBarConfigurator.hasSupportHomeButtonInProfile()

    // The caller's modifier is not applied to the Scaffold. It goes to the SwipeRefresh inside the
    // body, so size or padding set by the caller affects only the refreshable area under the bar.
    Scaffold(topBar = {
        TopAppBar(
            title = {
                Image(
                    modifier = Modifier
                        .size(144.dp, 24.dp),
                    painter = painterResource(id = R.drawable.ic_logo_navbar),
                    contentDescription = null,
                )
            },
            navigationIcon =
            if (hasSupportHomeButtonInProfile)
                ({
                    // The arrow only calls onNavigationUp, so the caller decides what going up
                    // means.
                    IconButton(onClick = onNavigationUp) {
                        Icon(Icons.Filled.ArrowBack, null)
                    }
                })
            else
                null,
            actions = {
                IconButton(onClick = onLogoutPressed) {
                    // The logout icon is shown whatever hasSupportHomeButtonInProfile returns.
                    Icon(
                        painterResource(R.drawable.ic_exit),
                        null
                    )
                }
            },
            backgroundColor = colors.base.darkBlue,
            contentColor = colors.base.white,
            elevation = 0.dp
        )
    },
        content = {
            SwipeRefresh(
                state = state,
                onRefresh = onRefresh,
                modifier = modifier,
                content = content,
            )
        }
    )
}
