/*
 * Sends request-details list building to the generator for the kind of request being shown.
 * createListItems takes the screen data and the loading flags, then branches on the RequestDetails
 * subtype. Transportation requests go to TransportationRequestDetailsGenerator, together with the
 * verification-code flag. Trip requests go to TripDetailsRequestGenerator without that flag. Both
 * sub-generators are created lazily on first use and reused on later calls.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TripRequestDetails
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsScreenData
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder

class RequestDetailsGenerator {

    /**
     * by lazy builds each generator only when its kind of request is first shown; the default lazy
     * mode is synchronized.
     */
    private val transportationGenerator by lazy {
        TransportationRequestDetailsGenerator()
    }
    private val tripGenerator by lazy {
        TripDetailsRequestGenerator()
    }

    fun createListItems(
        screenData: RequestDetailsTabsScreenData,
        isVerificationCodeRequesting: Boolean,
        isOperationInputSettingsLoading: Boolean,
        expandedStateHolder: ExpandedStateHolder
    ): List<ListItem> {
        val requestDetails: RequestDetails = screenData.requestDetails

        // This when is an expression with no else branch. It compiles only because these two cases
        // cover every RequestDetails subtype, so a new subtype needs its own branch here.
        return when(requestDetails) {
            is TransportationRequestDetails -> {
                transportationGenerator.createListItems(
                    requestDetails = requestDetails,
                    supportPhoneNumber = screenData.supportPhoneNumber,
                    isCodeRequesting = isVerificationCodeRequesting,
                    isOperationInputSettingsLoading = isOperationInputSettingsLoading,
                    isOnlyDriver = screenData.isOnlyDriver,
                    expandedStateHolder = expandedStateHolder,
                    isGeolocation = screenData.isGeolocation
                )
            }
            is TripRequestDetails -> {
                // Trip details take no verification-code flag, so isVerificationCodeRequesting
                // matters only for transportation requests.
                tripGenerator.createListItems(
                    requestDetails = requestDetails,
                    supportPhoneNumber = screenData.supportPhoneNumber,
                    isOperationInputSettingsLoading = isOperationInputSettingsLoading,
                    isOnlyDriver = screenData.isOnlyDriver,
                    expandedStateHolder = expandedStateHolder,
                    isGeolocation = screenData.isGeolocation
                )
            }
        }
    }
}
