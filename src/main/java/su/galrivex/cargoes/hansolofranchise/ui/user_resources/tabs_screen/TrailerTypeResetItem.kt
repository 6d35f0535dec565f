/*
 * Lazy-list item content that draws the trailer-type reset button. As a LazyItemScope extension,
 * it can only be invoked inside an item block.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TrailerTypeResetItem(private val onResetClicked: () -> Unit) {

    @Composable
    operator fun LazyItemScope.invoke() {
        TrailerTypeResetBtn(
            onResetClicked = onResetClicked
        )
    }
}
