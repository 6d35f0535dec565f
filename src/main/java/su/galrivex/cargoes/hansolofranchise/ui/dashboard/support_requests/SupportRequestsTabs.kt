/*
 * Defines the two support request tabs, each with a label from string resources.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Labels are read once, when the enum first initializes; declaration order sets each tab's index.
 */
enum class SupportRequestsTabs(val label: String) {
    InProgress(label = ResourcesUtils.getString(R.string.label_in_work)),
    Closed(label = ResourcesUtils.getString(R.string.label_closed)),
}
