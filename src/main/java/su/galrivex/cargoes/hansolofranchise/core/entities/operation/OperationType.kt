/*
 * A Parcelable pair of a display name and an optional operation status.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.operation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class OperationType(
    val displayName: String?,
    val status: OperationStatus?
) : Parcelable
