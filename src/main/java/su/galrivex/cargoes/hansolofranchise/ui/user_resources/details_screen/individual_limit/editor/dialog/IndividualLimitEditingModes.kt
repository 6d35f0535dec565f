/*
 * Lists the three ways an individual limit can be edited, each with a display title and
 * description taken from string resources. The strings are read once, when the enum is first
 * initialized, not on each use.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.dialog

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

enum class IndividualLimitEditingModes(
    val title: String,
    val description: String
) {
    /**
     * Declaration order is the order in which the picker shows the modes.
     */
    CreateLimit(
        title = ResourcesUtils.getString(R.string.title_create_limit),
        description = ResourcesUtils.getString(R.string.description_create_limit)
    ),
    ExistingLimit(
        title = ResourcesUtils.getString(R.string.title_select_existing_limit),
        description = ResourcesUtils.getString(R.string.description_existing_limit_2)
    ),
    NotSetLimit(
        title = ResourcesUtils.getString(R.string.title_not_set_limit),
        description = ResourcesUtils.getString(R.string.description_not_set_limit)
    )
}
