package su.galrivex.cargoes.hansolofranchise.model.update_notifications

import kotlinx.coroutines.flow.MutableStateFlow

class RefreshNotificationsModelProd : RefreshNotificationsModel {

    private val hasNewInformationNotifications = MutableStateFlow(false)

    override fun setHasNewInformationNotifications(hasNewNotifications: Boolean) {
        hasNewInformationNotifications.value = hasNewNotifications
    }
}
