package su.galrivex.cargoes.hansolofranchise.ui.request_details.rating

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

// Shared list item lambdas that draw a default divider
internal object `ComposableSingletons$RatingFragmentKt` {

  /**
   * Each var holds its own lambda, so replacing one leaves the other drawing a Divider.
   */
  internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
    Divider()
  }

  internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
    Divider()
  }
}
