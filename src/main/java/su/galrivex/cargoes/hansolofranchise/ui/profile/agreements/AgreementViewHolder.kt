/*
 * Shows one agreement as a row inflated from the profile link layout, whose root view displays the
 * title and reports the agreement's link when clicked.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.agreements

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.data.api.dto.agreement.Agreement
import su.galrivex.cargoes.hansolofranchise.databinding.ProfileLinkViewBinding

class AgreementViewHolder(
    layoutInflater: LayoutInflater,
    private val parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.profile_link_view) {

    private val binding = ProfileLinkViewBinding.bind(itemView)

    fun bind(agreement: Agreement, listener: OnItemLinkClickListener?) = with(binding) {
        root.text = agreement.title
        // Each bind replaces the row's earlier click listener, so a recycled row reports only its
        // current agreement's link; with a null listener, clicks do nothing.
        root.setOnClickListener {
            listener?.onItemLinkClick(agreement.link)
        }
    }

}
