/*
 * Holds two lazy list item lambdas, contractScansDivider and paymentScansDivider, with the same
 * output: each draws a full-width Divider with 16 dp of top padding.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.usage_contract

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ui.theme.Modifiers

/**
 * Kept as object fields so each lambda is built once and the same instance is reused.
 */
internal object ComposableSingletonsAddUsageContractScreenKt {
    internal val contractScansDivider: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifiers.modifierFillMaxWidth.padding(top = 16.dp))
    }

    internal val paymentScansDivider: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifiers.modifierFillMaxWidth.padding(top = 16.dp))
    }
}
