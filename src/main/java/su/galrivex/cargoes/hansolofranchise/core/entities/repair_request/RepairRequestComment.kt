/*
 * One repair request comment; every field, including its Joda DateTime timestamp, may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.repair_request

import org.joda.time.DateTime

data class RepairRequestComment(
    val author: String?,
    val direction: Direction?,
    val createdAt: DateTime?,
    val comment: String?
)
