/*
 * Renders one request version row in a list. bind stores the list item, its RequestVersion payload
 * and the click listener in lateinit fields. It then fills the status, number and date, applies
 * optional margins, and wires the row click. Every helper reads those fields, so bind must run
 * before any of them.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVersion
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.RequestVersionItemBinding
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toTransportationStatusTextColorResource

class RequestVersionViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.request_version_item) {

    private val binding = RequestVersionItemBinding.bind(itemView)

    private lateinit var listener: RequestVersionViewHolderListener
    private lateinit var listItem: ListItem
    private lateinit var requestVersion: RequestVersion

    fun bind(listItem: ListItem, listener: RequestVersionViewHolderListener) {
        this@RequestVersionViewHolder.listItem = listItem
        // The cast throws ClassCastException if the item's data is not a RequestVersion.
        this@RequestVersionViewHolder.requestVersion = listItem.data as RequestVersion
        this@RequestVersionViewHolder.listener = listener

        showVersionInfo()
        setupMargins()
        setupListeners()
    }

    private fun showVersionInfo() {
        val status = requestVersion.status
        // The color comes from the possibly null status through the extension, so that mapping
        // also decides the color when there is no status.
        val statusColor = ResourcesUtils.getColor(status.toTransportationStatusTextColorResource())
        binding.statusText.setTextColor(statusColor)
        binding.statusText.text = status?.displayName
        binding.versionText.text = requestVersion.number
        // When statusChangeDate is null the text is set to null, which clears any date left from a
        // recycled row.
        binding.creationDateText.text = requestVersion.statusChangeDate?.let { JodaFormatPatterns.dayMonthYearHoursMinutes(it) }
    }

    private fun setupMargins() {
        // Without settings the layout params are not touched at all.
        val settings = listItem.settings ?: return

        // Missing values fall back to 0. For example, top 8 with bottom null gives a top margin of
        // getPxByDp(8) and a bottom margin of 0.
        val marginTopInDp = settings.marginTopInDp ?: 0
        val marginBottomInDp = settings.marginBottomInDp ?: 0

        val marginTopPx = ResourcesUtils.getPxByDp(marginTopInDp)
        val marginBottomPx = ResourcesUtils.getPxByDp(marginBottomInDp)

        binding.root.updateLayoutParams<MarginLayoutParams> {
            topMargin = marginTopPx
            bottomMargin = marginBottomPx
        }
    }

    private fun setupListeners() {
        binding.root.setOnClickListener {
            // Id and number are read at click time from the currently bound version, and !! throws
            // NullPointerException if either is null.
            listener.onRequestVersionClicked(requestVersion.id!!, requestVersion.number!!)
        }
    }

    interface RequestVersionViewHolderListener {

        fun onRequestVersionClicked(requestId: String, requestNumber: String)
    }
}
