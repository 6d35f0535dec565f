/*
 * Holds an alert's title and type, with an optional description and button that both default to
 * null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

import su.galrivex.cargoes.hansolofranchise.ui.data.constants.AlertType

data class AlertData(
    val title: String,
    val alertType: AlertType,
    val description: String? = null,
    val buttonData: ButtonData? = null,
)
