/*
 * Shows a list row with a bonuses switch. bind stores the row's BonusesSwitchData and both
 * listeners, then setupSwitch draws the switch, icon, text color and formatted bonus cost, and
 * setListener attaches the handlers. setupSwitch must run first: it clears the switch listener
 * before setting isChecked, and setListener reattaches it afterwards, so only user toggles reach
 * onSwitchStateChanged. Tapping the help text passes on the row's help hint data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.CargoBonusesSwitchItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.BonusesSwitchData
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.OnHelpClickListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.switches.SwitchViewHolder

class BonusesSwitchViewHolder(
    layoutInflater: LayoutInflater, parent: ViewGroup
) : BaseViewHolder(
    layoutInflater, parent, R.layout.cargo_bonuses_switch_item
) {

    private val binding: CargoBonusesSwitchItemBinding = CargoBonusesSwitchItemBinding.bind(itemView)
    private var data: BonusesSwitchData? = null
    private var listener: SwitchViewHolder.SwitchViewHolderListener? = null
    private var helpClickListener: OnHelpClickListener? = null

    fun bind(item: ListItem, listener: SwitchViewHolder.SwitchViewHolderListener?, onHelpClickListener: OnHelpClickListener?) {
        // The `as` cast throws if item.data is null or not a BonusesSwitchData.
        this.data = item.data as BonusesSwitchData
        this.listener = listener
        this.helpClickListener = onHelpClickListener
        setupSwitch()
        setListener(item)
    }

    private fun setupSwitch() {
        // Detach the listener so restoring the checked state doesn't report a change
        binding.bonusesSwitch.setOnCheckedChangeListener(null)
        // Missing data shows as unchecked, with the disabled icon and colorGrey80.
        val isSelected = data?.isSelected ?: false
        binding.bonusesSwitch.isChecked = isSelected

        val icon = if (isSelected) R.drawable.ic_bonuses else R.drawable.ic_disabled_bonuses
        binding.bonusIcon.setImageResource(icon)

        val color = if (isSelected) R.color.colorGrey else R.color.colorGrey80
        binding.bonusesSum.setTextColor(ResourcesUtils.getColor(color))
        binding.bonusesSum.text = FormatUtils.formatNumberWithSpaceThousandSeparator(data?.bonuses?.cost)
    }

    private fun setListener(item: ListItem) {
        // Each bind replaces this handler, so a recycled holder reports its latest item with the
        // new checked state.
        binding.bonusesSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.onSwitchStateChanged(item, isChecked)
        }
        binding.clickableText.setOnClickListener {
            // The tap does nothing when data, helpHintData or the help listener is null.
            data?.helpHintData?.let {
                helpClickListener?.onHelpClick(it)
            }
        }
    }
}
