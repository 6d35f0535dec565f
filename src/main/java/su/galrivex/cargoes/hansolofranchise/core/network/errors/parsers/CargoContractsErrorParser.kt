/*
 * Parses a cargo contracts error body into CargoContractsError with a reflective Moshi adapter; a
 * null body is read as an empty string, and any parse exception yields null.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoContractsError

internal class CargoContractsErrorParser {
    fun parse(errorBody: String?): CargoContractsError? {
        return try {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(CargoContractsError::class.java)
            adapter.fromJson(errorBody.orEmpty())
        } catch (e: Exception) {
            null
        }
    }
}
