/*
 * Shows a list row with a VAT-rate hint by drawing a Compose Text inside the root view of an
 * inflated layout. Each bind builds new Compose content from the item's VatTypeData. The text
 * comes from VatRateUtils, using the current VAT rate of the preview payments. Colours and fonts
 * come from the FuelTheme composition.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.VatRateUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ComposeItemViewBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.VatTypeData

import ui.theme.FuelTheme
import ui.theme.colors
import ui.theme.fonts

class VatTypeViewHolder(
	layoutInflater: LayoutInflater,
	parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.compose_item) {

	private val binding = ComposeItemViewBinding.bind(itemView)

	fun bind(listItem: ListItem) {
		// This is a hard cast, so an item whose data is not VatTypeData throws ClassCastException
		// here and nothing is drawn.
		val data = listItem.data as VatTypeData

		// setContent replaces any earlier composition, so a recycled holder shows only the text of
		// the item it was last bound to.
		binding.root.setContent {
			FuelTheme {
				// When previewPayments is null, a null rate is passed on, and VatRateUtils decides
				// what hint to show.
				Text(
					text = VatRateUtils.getHintPricesWithVatRate(
						data.previewPayments?.currentVatRate
					),
					modifier = Modifier
						.wrapContentHeight()
						.fillMaxWidth()
						.background(colors.primary.gray8)
						.padding(8.dp),
					style = fonts.tiny.copy(
						color = colors.semantic.blue,
						fontWeight = FontWeight.Bold
					),
					textAlign = TextAlign.Center
				)
			}
		}
	}
}
