package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Коды подразделений фмс
 */
@Parcelize
data class FmsSubdivision(
    val value: String,
    val displayName: String
) : Parcelable
