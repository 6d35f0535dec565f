/*
 * Defines the detail screen tabs and their display titles.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Each title is read from string resources once, when the enum class is first initialized.
 */
enum class DetailTabs(val title: String) {
    InfoTab(ResourcesUtils.getString(R.string.title_information)),
    DocumentTab(ResourcesUtils.getString(R.string.title_documents)),
    LimitsTab(ResourcesUtils.getString(R.string.title_limits))
}
