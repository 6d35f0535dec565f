/*
 * Holds one shared composable lambda that fills a Box scope with an empty-result view built from
 * two localized strings.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import su.galrivex.cargoes.hansolofranchise.R

/**
 * As an object property, the lambda is created once and the same instance is handed to every
 * caller.
 */
object LoadRequestsFragmentSingletons {
    // Empty-state content shown when the load request search returns nothing
    internal val emptyContent: @Composable BoxScope.() -> Unit = {
        LoadEmptyView(
            stringResource(R.string.label_nothing_found),
            stringResource(R.string.description_try_to_choose_filter)
        )
    }
}
