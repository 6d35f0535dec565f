/*
 * Lists search tabs in declaration order, so ordinal follows this order; each tab carries a string
 * resource id for its title.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.enums

import androidx.annotation.StringRes
import su.galrivex.cargoes.hansolofranchise.R

enum class SearchTab(@StringRes val titleRes: Int) {
    ALL_CARGOS(R.string.title_all_cargos),
    MY_TRADES(R.string.title_my_trades),
    FAVORITES(R.string.label_recommendation_category),
    CARGO_SUBSCRIPTIONS(R.string.title_track),
    LOAD_REQUESTS(R.string.label_load);
}
