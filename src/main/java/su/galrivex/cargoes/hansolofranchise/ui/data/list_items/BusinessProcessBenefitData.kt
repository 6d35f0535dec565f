/*
 * Groups an icon resource id with a title and a description text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

data class BusinessProcessBenefitData(
    val iconResource: Int,
    val title: String,
    val description: String,
)
