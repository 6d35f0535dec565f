package su.galrivex.cargoes.hansolofranchise.model.update_notifications

/**
 * Tells whether the information notifications changed and their list should be loaded again.
 */
interface RefreshNotificationsModel {

    fun setHasNewInformationNotifications(hasNewNotifications: Boolean)
}
