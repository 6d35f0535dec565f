/*
 * Inserts 16dp of empty vertical space; like ViewsDivider it needs a LazyItemScope receiver, so it
 * fits only inside lazy list item blocks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.filters_screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ViewsSpacer() {
    Spacer(
        modifier = Modifier.height(16.dp)
    )
}
