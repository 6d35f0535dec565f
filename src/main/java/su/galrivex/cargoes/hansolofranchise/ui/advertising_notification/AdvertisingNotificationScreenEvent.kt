package su.galrivex.cargoes.hansolofranchise.ui.advertising_notification

sealed class AdvertisingNotificationScreenEvent {
    /**
     * url is null when no link is configured.
     */
    data class NavigateToSite(val url: String?) : AdvertisingNotificationScreenEvent()
}
