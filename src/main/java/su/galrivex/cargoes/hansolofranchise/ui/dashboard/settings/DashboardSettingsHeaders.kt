/*
 * Supplies two composable header lambdas for items in a lazy list. Each shows a localized label as
 * wrap-content text with 16dp above, 8dp below, and body2 style in gray80. Both are vars, so any
 * code with internal access can swap in a different header.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

internal object DashboardSettingsHeaders {

    /**
     * Header for displayed widgets; padding and style match addWidgetsHeader so both sections line up.
     */
    internal var displayedWidgetsHeader: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.label_displayed_widgets), modifier
            = Modifiers.modifierWrapContentSize.padding(top = 16.dp, bottom = 8.dp),
            style = fonts.body2.copy(color = colors.primary.gray80))
    }

    /**
     * Differs from displayedWidgetsHeader only in the string resource. Changing padding or style
     * here alone would misalign the two headers.
     */
    internal var addWidgetsHeader: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.label_add_widgets), modifier
            = Modifiers.modifierWrapContentSize.padding(top = 16.dp, bottom = 8.dp),
            style = fonts.body2.copy(color = colors.primary.gray80))
    }
}
