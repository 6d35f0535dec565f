/*
 * Hands an API key string to Yandex MapKit through MapKitFactory.setApiKey.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map

import com.yandex.mapkit.MapKitFactory

object MapInitializer {
    fun init() {
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
    }
}
