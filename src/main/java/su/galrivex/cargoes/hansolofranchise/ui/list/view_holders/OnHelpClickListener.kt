/*
 * Callback that hands the tapped row's help hint data to its handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

fun interface OnHelpClickListener {
    fun onHelpClick(listItem: HelpHintData)
}
