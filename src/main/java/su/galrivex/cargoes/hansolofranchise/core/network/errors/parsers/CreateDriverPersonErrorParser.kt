/*
 * Decodes a create-driver-person error body into CreateDriverPersonError; a null body is parsed as
 * empty, and any exception becomes null.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CreateDriverPersonError

internal class CreateDriverPersonErrorParser {
    fun parse(errorBody: String?): CreateDriverPersonError? {
        return try {
            // A fresh Moshi instance is built on each call, so calls share no adapter state.
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(CreateDriverPersonError::class.java)
            adapter.fromJson(errorBody.orEmpty())
        } catch (e: Exception) {
            null
        }
    }
}
