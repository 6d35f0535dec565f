/*
 * Lists the replenishment methods, each with a drawable id and a title string read through
 * ResourcesUtils once, when the enum class is initialised. getOrNull returns the entry whose name
 * matches exactly, or null for a null or unknown name.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

enum class ReplenishmentType(val icon: Int, val title: String) {
    PaymentOrder(R.drawable.ic_text, ResourcesUtils.getString(R.string.title_payment_invoice)),
    Sbp(R.drawable.ic_sbp, ResourcesUtils.getString(R.string.title_replenishment_via_SBP)),
    SberPay(R.drawable.ic_sber_24, ResourcesUtils.getString(R.string.title_replenishment_via_SPay)),
    CardPay(R.drawable.ic_credit_card_grey, ResourcesUtils.getString(R.string.title_replenishment_via_credit_card));

    companion object {
        fun getOrNull(name: String?) = ReplenishmentType.entries.firstOrNull { it.name == name }
    }
}
