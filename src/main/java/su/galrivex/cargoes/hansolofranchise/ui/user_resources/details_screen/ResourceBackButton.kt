/*
 * Draws a white back-arrow icon button whose click is forwarded straight to the view model's
 * onBackClicked, so what going back means is decided there, not in the UI.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import ui.theme.colors

@Composable
internal fun ResourceBackButton(viewModel: ResourceDetailViewModel) {
    IconButton(
        onClick = viewModel::onBackClicked,
        content = {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
                tint = colors.base.white
            )
        }
    )
}
