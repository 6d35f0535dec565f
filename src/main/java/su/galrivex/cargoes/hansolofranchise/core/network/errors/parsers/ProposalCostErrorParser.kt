/*
 * Decodes a proposal cost error body into ProposalCostError; a null body is parsed as empty, and
 * any parse exception yields null.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import su.galrivex.cargoes.hansolofranchise.core.network.errors.ProposalCostError

class ProposalCostErrorParser {

    fun parse(errorBody: String?): ProposalCostError? {
        return try {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(ProposalCostError::class.java)
            adapter.fromJson(errorBody.orEmpty())
        } catch (e: Exception) {
            null
        }
    }
}
