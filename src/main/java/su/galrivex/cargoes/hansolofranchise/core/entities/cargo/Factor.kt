/*
 * Parcelable named numeric value, where either the name or the value may be absent.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Factor(
    val displayName: String?,
    val value: Double?,
) : Parcelable
