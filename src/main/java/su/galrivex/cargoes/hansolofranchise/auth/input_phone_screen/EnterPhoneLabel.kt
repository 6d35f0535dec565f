/*
 * Shows the localized login phone prompt as a lazy list item.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_phone_screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import su.galrivex.cargoes.hansolofranchise.auth.R
import ui.theme.fonts

@Composable
fun LazyItemScope.EnterPhoneLabel() {
    // Uses the h6 style from the shared theme's fonts.
    Text(stringResource(R.string.label_enter_phone_for_login), style = fonts.h6)
}
