/*
 * A shared spinner lambda (28dp, 8dp padding) that AuctionFragment exposes as progressContent.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ui.ProgressBar

internal val refreshProgressContent: @Composable () -> Unit = { ProgressBar(Modifier.padding(8.dp), 28.dp) }
