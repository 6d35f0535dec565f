/*
 * Nullable Joda DateTime bounds, written under the JSON keys from and to, so either end may be
 * left open.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

import com.squareup.moshi.Json
import org.joda.time.DateTime

data class PeriodRequestBody(
    @Json(name = "from")
    val periodStart: DateTime?,
    @Json(name = "to")
    val periodEnd: DateTime?
)
