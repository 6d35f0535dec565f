/*
 * Builds a DashboardViewModel for ViewModelProvider from the flag given to the constructor, models
 * from provideModel and an update checker from provideDependency. These lookups run on each call
 * to create, so every new view model gets whatever they return at that moment.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.agreemnets.AgreementModel
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardModel
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.remote_config.RemoteConfigModel
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountModel
import su.galrivex.cargoes.hansolofranchise.model.truck_ratings.TruckRatingsModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

/**
 * needExplainForbiddenError is the only input set per factory, and it is passed unchanged as the
 * first positional argument to each view model this factory creates.
 */
class DashboardViewModelFactory(
    private val needExplainForbiddenError: Boolean,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so the result is always a DashboardViewModel cast to T. The cast is
     * unchecked under erasure, so asking for another class fails only where the caller uses the
     * result as that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = DashboardViewModel(
        needExplainForbiddenError,
        userModel = provideModel<UserModel>(),
        userFeaturesModel = provideModel<UserFeaturesModel>(),
        dashboardModel = provideModel<DashboardModel>(),
        unreadNotificationsModel = provideModel<UnreadNotificationsModel>(),
        agreementModel = provideModel<AgreementModel>(),
        remoteConfigModel = provideModel<RemoteConfigModel>(),
        updateChecker = provideDependency<IUpdateChecker>().value,
        businessAccountModel = provideModel<BusinessAccountModel>(),
        truckRatingsModel = provideModel<TruckRatingsModel>(),
        notificationsModel = provideModel<NotificationsModel>(),
    ) as T
}
