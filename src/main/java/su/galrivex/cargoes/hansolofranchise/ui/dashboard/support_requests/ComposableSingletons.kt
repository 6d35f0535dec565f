package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import su.galrivex.cargoes.hansolofranchise.R

// Shared composable lambdas used by the support requests screen
internal object `ComposableSingletons$SupportRequestsContentKt` {
  // "Plus" icon content
  internal val lambda_1: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_plus), contentDescription = null)
  }

  // Content shown when the list has no requests
  internal val lambda_2: @Composable BoxScope.() -> Unit = {
    EmptyView()
  }

  // Item shown while the next page of requests is loading
  internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
    NextLoadingRequestsView()
  }
}
