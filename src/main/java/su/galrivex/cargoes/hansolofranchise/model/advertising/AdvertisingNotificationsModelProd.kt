/*
 * Returns the advertising fuel URL from the repository. It falls back to a built-in default
 * whenever the repository yields null or an empty string, so callers always get a non-empty URL.
 */
package su.galrivex.cargoes.hansolofranchise.model.advertising

class AdvertisingNotificationsModelProd(
    private val advertisingNotificationsRepository: IAdvertisingNotificationsRepository
) :
    AdvertisingNotificationsModel {

    override suspend fun getAdvertisingFuelUrl(): String =
        advertisingNotificationsRepository.getAdvertisingFuelUrl().let {
            if (it.isNullOrEmpty()) {
                DEFAULT_ADVERTISING_FUEL_URL
            } else {
                it
            }
        }

    private companion object {

        const val DEFAULT_ADVERTISING_FUEL_URL = "https://fuel-ads.example"
    }
}
