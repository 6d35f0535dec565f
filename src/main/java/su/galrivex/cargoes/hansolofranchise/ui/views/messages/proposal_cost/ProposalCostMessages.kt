/*
 * Shows proposal-cost failures and plain messages through one MessagesShower built from the
 * constructor arguments, with each error mapped to a single text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.messages.proposal_cost

import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner

import su.galrivex.cargoes.hansolofranchise.core.results.proposal_cost.ProposalCostExecutionError
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.search_cargo.ExecutionErrorMapper

class ProposalCostMessages(
    lifecycleOwner: LifecycleOwner,
    view: View,
    inflater: LayoutInflater
) {

    private val messagesShower = MessagesShower(lifecycleOwner, view, inflater)

    fun showMessageByExecutionError(error: ProposalCostExecutionError) {
        // The mapper falls back to the unknown-error string, so even an error without a server
        // message produces text.
        val textId = ExecutionErrorMapper.getProposalCostErrorMessage(error)
        messagesShower.showErrorMessage(textId)
    }

    fun showMessage(message: String?) {
        messagesShower.showMessage(message)
    }

}
