/*
 * Holds a fuel contract's id, name and number, and can be passed between Android components as a
 * Parcelable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * Moshi fills id from the JSON key contractId, and the other fields keep their own names.
 */
@Parcelize
data class FuelContract(@Json(name = "contractId") val id: String?,
                        val name: String?,
                        val number: String?): Parcelable
