/*
 * Lazy list content builder that adds no items, leaving the list empty.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.foundation.lazy.LazyListScope

private object EmptyListScopeBuilder : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
    }
}
