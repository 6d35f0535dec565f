/*
 * A Parcelable VAT rate option with its label, numeric value and current flag.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VatRate(
    val displayName: String?,
    val value: Double?,
    val isCurrent: Boolean?,
) : Parcelable
