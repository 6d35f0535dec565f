/*
 * Lists which dashboard elements a user may toggle in settings, based on their feature flags.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementName

object DashboardUtils {

    fun getDashboardElementsForSettings(userFeaturesModel: UserFeaturesModel): List<DashboardElementName> {
        // Anonymous carriers and users without the carrier dashboard get an empty list. Otherwise
        // MONO_ACCOUNT follows the generator's mono account rule: a non-business account with
        // isViewBalance true includes it.
        if (userFeaturesModel.isAnonymousCarrier ||
            !userFeaturesModel.isViewCarrierDashboard) {
            return emptyList()
        }

        return listOfNotNull(
            userFeaturesModel.isBusinessAccountView.takeIf { !it && userFeaturesModel.isViewBalance }
                ?.let { DashboardElementName.MONO_ACCOUNT },
            DashboardElementName.MAP_SERVICES.takeIf { userFeaturesModel.isViewPointOfSalesMap },
            DashboardElementName.MY_PARK.takeIf { userFeaturesModel.isTransportResources },
        )
    }
}
