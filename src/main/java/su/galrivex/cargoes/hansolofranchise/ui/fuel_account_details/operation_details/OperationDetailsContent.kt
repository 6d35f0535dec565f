/*
 * Renders the operation details screen from the view model's state flow. While loading it shows a
 * centered progress bar. On error it shows an error view whose click asks the view model to retry.
 * On success it shows a scrollable column with a header and then one entry per operation row item,
 * in list order. Empty items become dividers, map-type items become links that hand a point id
 * back to the view model, and all other items become plain title and value rows. Each new emitted
 * state triggers recomposition.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details.views.OperationHeaderView
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details.views.OperationLinkRowView
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details.views.OperationRowView
import su.galrivex.cargoes.hansolofranchise.ui.views.LoadingErrorView
import ui.ProgressBar
import ui.theme.colors

@Composable
fun OperationDetailsContent(viewModel: OperationDetailsViewModel) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = colors.base.white)) {
        // Binding the collected value to `state` lets each branch smart-cast it, so the Success
        // branch can read its fields directly.
        when (val state = viewModel.screenStateFlow.collectAsState().value) {
            is OperationDetailsScreenState.Loading -> {
                ProgressBar(modifier = Modifier.align(Alignment.Center))
            }
            is OperationDetailsScreenState.Error -> {
                LoadingErrorView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .padding(horizontal = 16.dp),
                    clicked = {
                        viewModel.onRepeatLoadTransactionDetailsClicked()
                    }
                )
            }
            is OperationDetailsScreenState.Success -> {
                // verticalScroll comes before the padding, so the 16dp vertical padding scrolls
                // with the content. spacedBy puts 16dp between the header, dividers and rows.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    OperationHeaderView(
                        categoryName = state.categoryName,
                        creationDate = state.creationDate,
                        totalCost = state.totalCost,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    for (item in state.operationRowItems) {
                        // Branch order matters. isEmpty is checked first, so an empty item becomes
                        // a divider even if its type is ViewPointOfSaleOnMap.
                        when {
                            item.isEmpty -> {
                                Divider(color = colors.primary.gray16)
                            }
                            item.type == OperationRowType.ViewPointOfSaleOnMap -> {
                                // The point id comes from OperationLinkRowView's callback. This
                                // screen only forwards it to the view model.
                                OperationLinkRowView(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    displayName = item.title,
                                    value = item.value,
                                    onClick = { pointId ->
                                        viewModel.navigateToMapByPointId(pointId)
                                    }
                                )
                            }
                            else -> {
                                // Every non-empty item that is not the map type falls through to a
                                // plain row showing its title and value.
                                OperationRowView(
                                    displayName = item.title,
                                    value = item.value,
                                    modifier = Modifier.padding(horizontal = 16.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
