package su.galrivex.cargoes.hansolofranchise.model.advertising

/**
 * The prod implementation never returns an empty string here.
 */
interface AdvertisingNotificationsModel {
    /**
     * Tries to fetch url to advertising page.
     */
    suspend fun getAdvertisingFuelUrl(): String
}
