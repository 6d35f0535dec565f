/*
 * Renders an alert row from a ListItem whose data must be an AlertData; any other data type fails
 * with a ClassCastException in the first setup step. bind stores the item and the optional
 * listener. It then sets the texts, the title color, icon and background that the alert type
 * supplies, the action button, vertical padding from the item's settings, and the click handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.AlertItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.AlertData

class AlertViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(
    layoutInflater,
    parent,
    R.layout.alert_item
) {

    private val binding = AlertItemBinding.bind(itemView)

    private lateinit var listItem: ListItem
    private var listener: ButtonViewHolder.ButtonViewHolderListener? = null

    fun bind(listItem: ListItem, listener: ButtonViewHolder.ButtonViewHolderListener? = null) {
        this.listItem = listItem
        this.listener = listener

        showAlert()
        setupAlertType()
        setupActionButton()
        setupPaddings()
        setupListeners()
    }

    private fun showAlert() {
        val data = listItem.data as AlertData
        binding.titleText.setText(data.title)

        binding.descriptionText.apply {
            // The description view is hidden, not left empty, when the alert has no description.
            visibility = if (data.description != null) View.VISIBLE else View.GONE
            setText(data.description)
        }
    }

    private fun setupAlertType() {
        val data = listItem.data as AlertData
        val alertType = data.alertType

        binding.titleText.setTextColor(ResourcesUtils.getColor(alertType.titleColor))
        binding.iconImage.setImageResource(alertType.iconResource)
        binding.containerView.setBackgroundResource(alertType.backgroundResource)
    }

    private fun setupActionButton() {
        val data = listItem.data as AlertData
        val alertButtonData = data.buttonData

        binding.actionButton.apply {
            // Without button data the button is hidden, and its text and type are set to null.
            visibility = if (data.buttonData != null) View.VISIBLE else View.GONE
            text = alertButtonData?.text
            type = alertButtonData?.type?.code
        }
    }

    private fun setupPaddings() {
        // The settings margins are applied as top and bottom padding on the root, converted from
        // dp to px with null read as 0, and left and right padding are kept. With no settings the
        // padding is left as it was.
        listItem.settings?.let { settings ->
            val marginTopInPx = ResourcesUtils.getPxByDp(settings.marginTopInDp ?: 0)
            val marginBottomInPx = ResourcesUtils.getPxByDp(settings.marginBottomInDp ?: 0)

            binding.root.apply {
                setPadding(paddingLeft, marginTopInPx, paddingRight, marginBottomInPx)
            }
        }
    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener {
            // Reports the whole ListItem, not just the alert data; with no listener the click does
            // nothing.
            listener?.onButtonClicked(listItem)
        }
    }
}
