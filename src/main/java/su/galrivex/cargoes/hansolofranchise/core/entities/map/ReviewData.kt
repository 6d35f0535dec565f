/*
 * Holds one review's rating, comment, author identifiers and Joda-Time posting moment, all
 * nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

import org.joda.time.DateTime

data class ReviewData(
    val id: String?,
    val rating: Int?,
    val comment: String?,
    val authorPhoneNumber: String?,
    val authorRegNumber: String?,
    val postedAt: DateTime?
)
