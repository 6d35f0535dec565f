/*
 * Holds a suggested trailer and driver, plus an autoFill flag, as a Parcelable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer

/**
 * autoFill defaults to false when omitted but still accepts an explicit null.
 */
@Parcelize
data class SuggestResources(
    val autoFill: Boolean? = false,
    val trailer: Trailer?,
    val driver: Driver?
) : Parcelable
