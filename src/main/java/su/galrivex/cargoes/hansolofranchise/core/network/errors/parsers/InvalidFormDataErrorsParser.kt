/*
 * Decodes form validation errors into InvalidFormDataErrors, returning null when the body cannot
 * be parsed.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.ResourceTypeCodeAdapter
import su.galrivex.cargoes.hansolofranchise.core.network.errors.InvalidFormDataErrors

internal class InvalidFormDataErrorsParser {
    fun parse(errorBody: String): InvalidFormDataErrors? {
        // ResourceTypeCodeAdapter is added before the reflective factory, so Moshi checks it first
        // for the types it handles and falls back to reflection for the rest.
        val moshi = Moshi.Builder()
            .add(ResourceTypeCodeAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
        val adapter = moshi.adapter(InvalidFormDataErrors::class.java)
        return runCatching { adapter.fromJson(errorBody) }
            .getOrNull()
    }
}
