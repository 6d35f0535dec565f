/*
 * Wraps ScreenScaffoldView for the ratings screen with errorFullScreen fixed to true and the other
 * arguments passed through. The caller's content runs inside a full-size Column, so it gets a
 * ColumnScope and can use weight.
 */
package su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.ScreenScaffoldView

@Composable
fun TruckRatingsScaffoldView(
    title: String,
    isLoading: Boolean,
    isError: Boolean,
    onTryAgain: () -> Unit,
    onBackPressed: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) = ScreenScaffoldView(
    title = title,
    isLoading = isLoading,
    isError = isError,
    errorFullScreen = true,
    onTryAgain = onTryAgain,
    onBackPressed = onBackPressed,
) {
    Column(Modifier.fillMaxSize(), content = content)
}
