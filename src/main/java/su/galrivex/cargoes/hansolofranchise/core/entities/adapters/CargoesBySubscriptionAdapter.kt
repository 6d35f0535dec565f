/*
 * Reads a list of CargoesBySubscription that arrives as one JSON string holding embedded JSON, and
 * writes the list back as such a string. Both directions go through an inner list adapter built by
 * createAdapter, which parses or produces the embedded text.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types

import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.CargoesBySubscription
import su.galrivex.cargoes.hansolofranchise.utils.JodaDateJsonAdapter

class CargoesBySubscriptionAdapter {

    @FromJson
    fun fromJson(value: String?): List<CargoesBySubscription>? {
        // A null or empty string gives null without parsing. Any other text is parsed as a list,
        // so "[]" gives an empty list.
        return value.takeUnless { it.isNullOrEmpty() }
            ?.let { createAdapter().fromJson(it) }
    }

    @ToJson
    fun toJson(cargoesBySubscription: List<CargoesBySubscription>?): String? =
        createAdapter().toJson(cargoesBySubscription)

    /**
     * Each call builds a new Moshi that has only JodaDateJsonAdapter added, so adapters registered
     * on the outer Moshi are not used for the embedded list.
     */
    private fun createAdapter(): JsonAdapter<List<CargoesBySubscription>> {
        val moshi = Moshi.Builder()
            .add(JodaDateJsonAdapter())
            .build()

        val type = Types.newParameterizedType(
            List::class.java,
            CargoesBySubscription::class.java
        )
        return moshi.adapter<List<CargoesBySubscription>>(type)
    }
}
