/*
 * Renders one security-check result as a lazy-list item. When the result has a header, it shows a
 * titled card holding a bordered column with one row per check result. The shared
 * DetailScreenState marks which row, if any, is currently being sent. Every row gets the same
 * click callback, which receives the ResourceCheckResult of that row.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceCheckResult
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SecurityCheckResult

import ui.theme.colors

internal class ResourceStatusContent(
    val result: SecurityCheckResult,
    val state: DetailScreenState,
    val onStatusClicked: (ResourceCheckResult) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val header = result.header
        // Without a header nothing is drawn, not even the spacer, even if results exist.
        if (header != null) {
            Spacer(Modifier.height(8.dp))
            CardWithTitle(
                header = header
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp)
                        .border(
                            BorderStroke(1.dp, colors.primary.gray16),
                            RoundedCornerShape(8.dp)
                        ),
                ) {
                    // A null results list leaves the bordered column empty; map is used only to
                    // iterate, and its returned list is discarded.
                    result.results?.map {
                        // A row is flagged when it equals state.sendingResult; while sendingResult
                        // is null, no row is flagged and the third argument is true for all rows.
                        CheckResultItem(
                            it,
                            it == state.sendingResult,
                            state.sendingResult == null,
                            onStatusClicked
                        )
                    }
                }
            }
        }
    }

}
