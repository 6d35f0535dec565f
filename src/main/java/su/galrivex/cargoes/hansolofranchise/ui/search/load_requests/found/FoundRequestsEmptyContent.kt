package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.found

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.LoadEmptyView

// Content shown when the search returned no requests
internal val foundRequestsEmptyContent: @Composable BoxScope.() -> Unit = {
    LoadEmptyView(
        title = stringResource(id = R.string.applications_not_found),
        description = null
    )
}
