/*
 * Supplies the advertising fuel URL; implementations may return null.
 */
package su.galrivex.cargoes.hansolofranchise.model.advertising

interface IAdvertisingNotificationsRepository {
    suspend fun getAdvertisingFuelUrl(): String?
}
