/*
 * Parcelable holder of created request ids, with Parcelize generating the parceling code.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.loads

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoadRequestCreatedData(
    val ids: List<String>
) : Parcelable
