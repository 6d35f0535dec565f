/*
 * Shows the individual-limit section of a details screen as a lazy list built from
 * state.individualLimitDetails, picking a row view for each entry by its content type. Header rows
 * get the callback that opens limit editing modes, and the other row views get the entry's payload
 * cast to their data class.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.DetailScreenState
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.data.IndividualLimitItemData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.data.IndividualLimitTagsData

@Composable
internal fun IndividualLimitContent(
  state: DetailScreenState,
  onShowLimitEditingModes: () -> Unit
) {  val individualLimitDetails = state.individualLimitDetails
  LazyColumn(
    modifier = Modifier.fillMaxSize(),
    contentPadding = PaddingValues(bottom = 16.dp),
  ) {
    // Keys must be unique across the list, or LazyColumn throws at runtime. contentType lets
    // Compose reuse row compositions only between rows of the same kind.
    items(
      count = individualLimitDetails.size,
      key = { individualLimitDetails[it].key },
      contentType = { individualLimitDetails[it].contentType }
    ) {
      val item = individualLimitDetails[it]
      when (item.contentType) {
        LazyContentType.Header -> LimitHeaderView(onShowLimitEditingModes)
        LazyContentType.Undefined -> LimitUndefinedView()
        // Limit and Item rows both carry IndividualLimitItemData but use different views. A
        // payload of any other type throws ClassCastException here.
        LazyContentType.Limit -> LimitView(item.data as IndividualLimitItemData)
        LazyContentType.Item -> LimitItemView(item.data as IndividualLimitItemData)
        LazyContentType.Tags -> LimitTagsView(item.data as IndividualLimitTagsData)
        else -> Unit // other content types render nothing
      }
    }
  }
}
