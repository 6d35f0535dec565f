/*
 * Shows a support contact card with an icon, label and description, and reports taps to a
 * listener. bind saves the item, its SupportContactData and the listener before calling the show
 * and setup steps. Those steps read the saved fields instead of taking parameters. The click
 * handler reads the saved item when the tap happens, so it reports the id of the item bound most
 * recently.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.SupportContactItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.SupportContactData

class SupportContactViewHolder(
	layoutInflater: LayoutInflater,
	parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.support_contact_item) {

	private val binding = SupportContactItemBinding.bind(itemView)
	/**
	 * The item is kept so that both the padding step and the click handler can reach its settings
	 * and id.
	 */
	private var item: ListItem? = null

	private var supportContactData: SupportContactData? = null

	private var listener: SupportContactViewHolderListener? = null

	//region bind методы
	fun bind(item: ListItem, listener: SupportContactViewHolderListener) {
		this.item = item
		// This is a hard cast, so data that is not SupportContactData throws here, before the
		// listener or any view is updated.
		supportContactData = item.data as SupportContactData

		this.listener = listener

		showIcon()
		showLabelAndDescription()
		setupPaddings()
		setupListener()
	}

	private fun showIcon() {
		supportContactData?.let { data ->
			binding.iconImage.setImageResource(data.iconResource)
		}
	}

	private fun showLabelAndDescription() {
		binding.labelText.setText(supportContactData?.label)
		binding.descriptionText.setText(supportContactData?.description)
	}

	private fun setupPaddings() {
		// When the item has no settings or no marginBottomInDp, the bottom padding falls back to 0
		// dp. That value is applied as bottom padding on the root, not as a margin.
		val paddingBottomInDp = item?.settings?.marginBottomInDp ?: DEFAULT_PADDING_BOTTOM_IN_DP

		val paddingBottomPx = ResourcesUtils.getPxByDp(paddingBottomInDp)
		with (binding.root) {
			// Left, top and right keep their current values, so only the bottom changes. It is set
			// again on every bind, so a recycled row never keeps the previous item's padding.
			setPadding(
				paddingLeft,
				paddingTop,
				paddingRight,
				paddingBottomPx
			)
		}
	}

	private fun setupListener() {
		binding.contentView.setOnClickListener {
			// The click sends null when the item or its id is missing. If no listener is set, the
			// tap does nothing.
			listener?.onSupportContactClicked(item?.id)
		}
	}
	//endregion

	interface SupportContactViewHolderListener {
		fun onSupportContactClicked(itemId: String?)
	}

	private companion object {
		/**
		 * This is the bottom padding, in dp, used when the item gives none.
		 */
		const val DEFAULT_PADDING_BOTTOM_IN_DP = 0
	}
}
