/*
 * Supplies three benefit cards, each pairing an icon with a resolved title and description string,
 * in the fixed order quick start, simplify work, improve logistics.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.multiservice

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils.getString
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.BusinessProcessBenefitData

class BusinessProcessBenefitsGenerator {

    /**
     * Builds a new list on every call, so the strings are read from resources each time and
     * callers never share one instance.
     */
    fun createBenefits(): List<BusinessProcessBenefitData> {
        return listOf(
            BusinessProcessBenefitData(
                iconResource = R.drawable.ic_quick,
                title = getString(R.string.title_get_started_quickly),
                description = getString(R.string.description_get_started_quickly)
            ),
            BusinessProcessBenefitData(
                iconResource = R.drawable.ic_check,
                title = getString(R.string.title_simplify_work),
                description = getString(R.string.description_simplify_work)
            ),
            BusinessProcessBenefitData(
                iconResource = R.drawable.ic_logistic,
                title = getString(R.string.title_improve_logistics),
                description = getString(R.string.description_improve_logistics)
            )
        )
    }
}
