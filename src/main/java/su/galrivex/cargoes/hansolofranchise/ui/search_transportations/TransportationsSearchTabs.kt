/*
 * Lists the search tabs; their declaration order is the tab order, and each carries a string
 * resource for its title.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations

import androidx.annotation.StringRes
import su.galrivex.cargoes.hansolofranchise.R

enum class TransportationsSearchTabs(@StringRes val titleRes: Int) {
    SEARCH_BY_FILTERS(R.string.title_by_options),
    SEARCH_BY_NUMBER(R.string.title_by_number);
}
