/*
 * Lazy-list item content that draws one FormErrorItem for the error text given at construction;
 * taking a LazyItemScope lets it fill item content slots.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.FormErrorItem

class FormErrorItemContent(private val error: String) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        FormErrorItem(error)
    }
}
