/*
 * Holds alert texts and a RequestVersion; descriptionClickablePart is kept apart from description,
 * and previousVersion has no default and cannot be null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVersion

data class RequestConditionsAlertData(
    val title: String,
    val description: String,
    val descriptionClickablePart: String,
    val previousVersion: RequestVersion
)
