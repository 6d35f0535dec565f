/*
 * Stores cargo sort methods, VAT rates and a refresh timestamp in the shared KeyValueStore. The
 * two lists are turned into JSON with the injected Moshi instance. Each setter wraps its list in a
 * container type before encoding it. Each getter decodes that same container and returns an empty
 * list when the key has no value or decoding fails. isNeedRefreshSortAndDisplay reads the
 * timestamp that setTimestampForSortAndDisplay writes.
 */
package su.galrivex.cargoes.hansolofranchise.model.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRatesData
import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethod
import su.galrivex.cargoes.hansolofranchise.data.api.response.SortMethodsResponse
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore

class SettingsLocalDataSource(private val moshi: Moshi) {

    /**
     * The nullable list goes into SortMethodsResponse as is, so a null argument is still written
     * as an encoded response.
     */
    fun setCargosSortMethods(sortMethods: List<SortMethod>?) {
        val response = SortMethodsResponse(sortMethods)
        val adapter = createSortMethodAdapter()
        val dataString = adapter.toJson(response)
        KeyValueStore.set(CARGOS_SORT_METHODS_KEY, dataString)
    }

    fun getCargosSortMethods(): List<SortMethod> {
        val dataString = KeyValueStore.get(CARGOS_SORT_METHODS_KEY)
            ?: return emptyList()

        // Any Exception thrown while decoding, such as one from malformed JSON, becomes an empty
        // list, so callers never see a parse failure.
        return try {
            createSortMethodAdapter().fromJson(dataString)?.sortMethods ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun setVatRatesToLocal(vatRates: List<VatRate>) {
        val vatRatesData = VatRatesData(vatRates)
        val adapter = createVatRatesAdapter()
        val vatRatesString = adapter.toJson(vatRatesData)
        KeyValueStore.set(VAT_RATES_KEY, vatRatesString)
    }

    fun getVatRatesFromLocal(): List<VatRate> {
        val dataString = KeyValueStore.get(VAT_RATES_KEY)
            ?: return emptyList()

        // runCatching catches every Throwable, which is wider than the Exception catch used for
        // sort methods. A null decoded container or a null vatRates also yields an empty list.
        return runCatching {
            createVatRatesAdapter().fromJson(dataString)?.vatRates
        }.getOrNull() ?: emptyList()
    }

    /**
     * Returns true when no timestamp is stored or it can't be parsed, and otherwise when the
     * stored time plus MAX_HOURS has passed. With a stored time of 10:00 and now at 11:30, the
     * limit of 11:00 is before now, so the result is true; with now at 10:40 it is false.
     */
    fun isNeedRefreshSortAndDisplay(): Boolean {
        val value = KeyValueStore.get(SORT_AND_DISPLAY_TIMESTAMP_KEY)
            ?: return true

        // An unparsable timestamp means a refresh is needed
        return runCatching {
            DateTime.parse(value).plusHours(MAX_HOURS)
        }.getOrNull()?.isBeforeNow ?: true
    }

    fun setTimestampForSortAndDisplay() {
        // Stored as the ISO-8601 text from DateTime.toString, so DateTime.parse can read it back.
        val timestamp = DateTime.now().toString()

        KeyValueStore.set(SORT_AND_DISPLAY_TIMESTAMP_KEY, timestamp)
    }

    /**
     * Writes an empty string to each of the three keys instead of deleting them.
     */
    fun clearCargosSearchLocalData() {
        KeyValueStore.set(CARGOS_SORT_METHODS_KEY, "")
        KeyValueStore.set(VAT_RATES_KEY, "")
        KeyValueStore.set(SORT_AND_DISPLAY_TIMESTAMP_KEY, "")
    }

    /**
     * A new adapter is requested from Moshi on every call, and the same container type serves both
     * encoding and decoding so that stored JSON stays readable.
     */
    private fun createSortMethodAdapter(): JsonAdapter<SortMethodsResponse> {
        return moshi.adapter(SortMethodsResponse::class.java)
    }

    private fun createVatRatesAdapter(): JsonAdapter<VatRatesData> {
        return moshi.adapter(VatRatesData::class.java)
    }

    private companion object {
        const val CARGOS_SORT_METHODS_KEY = "CARGOS_SORT_METHODS_KEY"
        const val VAT_RATES_KEY = "VAT_RATES_KEY"
        const val SORT_AND_DISPLAY_TIMESTAMP_KEY = "SORT_AND_DISPLAY_TIMESTAMP_KEY"
        /**
         * The number of hours that a stored sort-and-display timestamp counts as fresh.
         */
        const val MAX_HOURS = 1
    }
}
