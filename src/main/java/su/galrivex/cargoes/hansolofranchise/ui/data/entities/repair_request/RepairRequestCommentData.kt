/*
 * Holds one repair-request comment for display; every content field may be null, and the loading
 * and error flags default to false.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities.repair_request

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.Direction

data class RepairRequestCommentData(
    val comment: String?,
    val author: String?,
    val direction: Direction?,
    val createdAt: DateTime?,
    val isLoading: Boolean = false,
    val hasError: Boolean = false
)
