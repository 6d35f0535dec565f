/*
 * Pairs a string-keyed summary of untyped values with scans that may be null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Scans

data class DocumentUIData(
    val summary: Map<String, Any>,
    val scans: Scans?,
)
