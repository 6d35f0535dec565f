package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A manager offered in the transportations filter.
 */
@Parcelize
data class Manager(val id: String, val name: String) : Parcelable
