/*
 * Holds one operation as Moshi parses it, and lets Android pass it between components as a
 * Parcelable through the implementation that Parcelize generates.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.operation

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.DateTimeInterval
import su.galrivex.cargoes.hansolofranchise.core.entities.request.Review
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TotalReviewPoints

/**
 * Every field is nullable, so any of them may be absent. The JSON keys factEnd, factStart and
 * planStart fill the three time fields, and the other properties take their own names as keys.
 */
@Parcelize data class Operation(
    val operationId: String?,
    val address: String?,
    val city: String?,
    val contractor: String?,
    val customerComment: String?,

    @Json(name = "factEnd") val factEndTime: DateTime?,
    @Json(name = "factStart") val factStartTime: DateTime?,
    @Json(name = "planStart") val planStartTime: DateTime?,

    val type: OperationType?,
    val isCurrent: Boolean?,
    val signature: String?,
    val dateTimeInterval: DateTimeInterval?,
    val review: Review?,
    val totalReviewPoints: TotalReviewPoints?,
    val fineDescription: String?
) : Parcelable
