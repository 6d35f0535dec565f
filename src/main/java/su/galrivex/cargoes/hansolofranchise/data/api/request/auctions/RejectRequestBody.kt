/*
 * Wraps a single Joda DateTime version stamp in a data class.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.auctions

import org.joda.time.DateTime

data class RejectRequestBody(
    val versionStamp: DateTime
)
