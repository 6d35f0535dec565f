/*
 * A three-state presence filter: None has an empty label, while Yes and No read theirs from string
 * resources through ResourcesUtils.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

enum class FilterPresence(
    val displayName: String
) {

    None(
        displayName = ""
    ),

    Yes(
        displayName = ResourcesUtils.getString(R.string.label_in_stock)
    ),

    No(
        displayName = ResourcesUtils.getString(R.string.label_out_of_stock)
    )

}
