/*
 * Builds the rows of the rejection form inside a lazy list: an info card, a disabled
 * request-number field, a reason selector and, only when the chosen reason requires it, a comment
 * input. Values and error messages are read from the state object given at construction. Reason
 * clicks and comment edits go to the fragment's view model, so this class keeps no input of its
 * own.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.SelectionElement

class RejectFormItems(
    private val fragment: TransportationRejectFragment,
    private val state: TransportationRejectScreenState,
) : (LazyListScope) -> Unit {

    override operator fun invoke(lazyColumn: LazyListScope) = lazyColumn.run {

        item {
            InfoCard(
                fragment.fineOfDescription,
                null
            )
        }

        // Request number is shown read-only
        item {
            SelectionElement(
                title = stringResource(id = R.string.title_request_number),
                value = fragment.navArgs.requestNumber,
                trailingIconRes = R.drawable.ic_chevron_down,
                enabled = false,
                onClick = {}
            )
        }

        // The selector is locked while isSending is true, so the reason cannot be changed while a
        // request is being sent.
        item {
            SelectionElement(
                title = stringResource(id = R.string.title_rejection_reason),
                hint = stringResource(id = R.string.hint_select),
                value = state.selectedReason?.name,
                trailingIconRes = R.drawable.ic_chevron_down,
                error = state.reasonError,
                enabled = !state.isSending,
                onClick = fragment.viewModel::onSelectReasonClicked
            )
        }

        // Comparing with true makes a null selected reason count as no comment required, so the
        // comment field stays hidden until a reason with commentRequired set is chosen.
        if (state.selectedReason?.commentRequired == true) {

            item {
                InputField(
                    title = stringResource(id = R.string.title_comment),
                    value = state.comment,
                    minHeight = 132.dp,
                    error = state.commentError,
                    enabled = !state.isSending,
                    onChange = fragment.viewModel::onCommentChanged
                )
            }

        }
    }

}
