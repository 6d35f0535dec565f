/*
 * Binds one service contract as a card row in a list. bind stores the contract, the row settings
 * and the listener in fields, and every private helper reads those fields, so they must be set
 * before the setup and show calls run. Whether the contract is active decides the text colors,
 * whether the file row shows and whether clicks are wired. The settings' last-row flag decides
 * elevation, divider visibility and bottom padding.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.service_contracts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.service_contract.ServiceContract
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthNameYear
import su.galrivex.cargoes.hansolofranchise.databinding.ServiceContractItemBinding
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class ServiceContractViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(layoutInflater, parent, R.layout.service_contract_item) {

    private val binding: ServiceContractItemBinding = ServiceContractItemBinding.bind(itemView)

    /**
     * Nullable fields hold the state of the current bind; each bind overwrites them, so a recycled
     * holder only reflects the latest item.
     */
    private var contract: ServiceContract? = null
    private var listener: ServiceContractViewHolderListener? = null

    private var settings: Settings? = null

    /**
     * Casting item.data throws ClassCastException if the item does not carry a ServiceContract.
     */
    fun bind(item: ListItem, listener: ServiceContractViewHolderListener) {
        contract = item.data as ServiceContract
        settings = item.settings
        this.listener = listener

        setupPadding()
        setupElevationAndDividerVisibility()
        setupColors()

        showNumber()
        showOrganisationName()
        showType()
        showFileUrl()
        showSigningDate()

        setupListener()
    }

    /**
     * The last row gets elevation 2f and no divider; every other row gets elevation 0 and a
     * visible divider, so recycled rows lose any earlier styling.
     */
    private fun setupElevationAndDividerVisibility() {
        val isLastContract: Boolean = isLastContract()
        val elevation = if (isLastContract) DEFAULT_ELEVATION else .0F
        binding.dividerView.isVisible = !isLastContract
        binding.root.cardElevation = elevation
    }

    private fun setupPadding() {
        // The last row gets 16 dp of bottom padding, turned into pixels by
        // ResourcesUtils.getPxByDp. Other rows get 0, which resets padding left over from a
        // recycled last row. Left, top and right padding are kept as they are.
        val bottomPadding = if (isLastContract()) LAST_CONTRACT_BOTTOM_PADDING_IN_DP else 0
        binding.contentView.setPadding(
            binding.contentView.paddingLeft,
            binding.contentView.paddingTop,
            binding.contentView.paddingRight,
            ResourcesUtils.getPxByDp(bottomPadding)
        )
    }

    private fun setupColors() {
        val mainColor = getMainColor()
        val secondaryColor = getSecondaryColor()

        binding.numberText.setTextColor(mainColor)
        binding.typeText.setTextColor(mainColor)
        binding.signingDateText.setTextColor(secondaryColor)
        binding.organisationNameText.setTextColor(secondaryColor)
    }

    private fun showNumber() {
        // Cleared first, so a recycled view does not keep the previous contract's number when this
        // contract has none.
        binding.numberText.text = null
        contract?.number?.let {
            binding.numberText.text = ResourcesUtils.getString(R.string.number_without_separator, it)
        }
    }

    private fun showOrganisationName() {
        binding.organisationNameText.text = contract?.organization
    }

    private fun showType() {
        binding.typeText.text = contract?.contractType
    }

    private fun showFileUrl() {
        // The file row is shown only for active contracts, but the file name text is set either
        // way.
        binding.fileUrlView.isVisible = isContractActive()
        binding.fileNameText.text = contract?.file?.fileName
    }

    private fun showSigningDate() {
        // Cleared before formatting for the same reason as the number: a null signing date must
        // leave the text empty.
        binding.signingDateText.text = null
        contract?.signingDate?.let {
            binding.signingDateText.text = JodaFormatPatterns.dayShortMonthNameYear(it)
        }
    }

    private fun setupListener() {
        // Inactive contracts remove both click listeners, so a recycled view cannot report clicks
        // with an id from an earlier active contract.
        if (!isContractActive()) {
            binding.root.setOnClickListener(null)
            binding.fileNameText.setOnClickListener(null)
            return
        }

        // Both the whole card and the file name report the same contract id through the listener.
        contract?.id?.let { contractId ->
            binding.root.setOnClickListener { listener?.onContractClicked(contractId) }
            binding.fileNameText.setOnClickListener { listener?.onContractClicked(contractId) }
        }
    }

    private fun getMainColor(): Int {
        // An active contract uses colorGrey for number and type; an inactive one moves to
        // colorGrey80.
        val uiColor = if (isContractActive()) R.color.colorGrey else R.color.colorGrey80
        return ResourcesUtils.getColor(uiColor)
    }

    private fun getSecondaryColor(): Int {
        // Secondary texts follow the same step: colorGrey80 when active, colorGrey64 when
        // inactive.
        val uiColor = if (isContractActive()) R.color.colorGrey80 else R.color.colorGrey64
        return ResourcesUtils.getColor(uiColor)
    }

    private fun isContractActive(): Boolean {
        // A missing contract counts as inactive.
        return contract?.isActive ?: false
    }

    /**
     * Missing settings count as not the last row.
     */
    private fun isLastContract(): Boolean = settings?.isLast ?: false

    interface ServiceContractViewHolderListener {
        fun onContractClicked(contractId: String)
    }

    private companion object {
        const val LAST_CONTRACT_BOTTOM_PADDING_IN_DP: Int = 16

        const val DEFAULT_ELEVATION: Float = 2f
    }
}
