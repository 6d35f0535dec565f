/*
 * Lists every event the dashboard screen can raise, as subclasses of one sealed class. Data
 * objects carry no payload, while data classes carry the values a handler needs, such as an
 * account balance, a URL, a phone number or a trip.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.Trip
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

/**
 * Being sealed lets a `when` over these events be exhaustive without an else branch, so adding a
 * subclass makes each such exhaustive `when` fail to compile until it handles the new case.
 */
sealed class DashboardScreenEvent {

    /**
     * A data object gets type-based equals and toString, so two emissions of the same object
     * compare equal.
     */
    data object ShowSearchCargos : DashboardScreenEvent()

    data object ShowNotifications : DashboardScreenEvent()

    /**
     * transportationsType defaults to null, so this event can be raised without choosing a type.
     */
    data class ShowTransportationsScreen(val transportationsType: TransportationsType? = null) :
        DashboardScreenEvent()

    data class ShowTripsScreen(val tripsType: TripsType? = null) : DashboardScreenEvent()

    data object ShowMapServices : DashboardScreenEvent()

    data object ShowMyFinances : DashboardScreenEvent()

    data object ShowTruckRatings : DashboardScreenEvent()

    /**
     * Carries the same AccountBalance payload as ShowFuelAccountDetails, so only the subclass type
     * tells a handler which action was requested.
     */
    data class ShowReplenish(val accountBalance: AccountBalance) : DashboardScreenEvent()

    data object ShowMailUsScreen : DashboardScreenEvent()

    data class ShowRegistryScreen(val registryUrl: String) : DashboardScreenEvent()

    data class ShowFuelAccountDetails(val accountBalance: AccountBalance) : DashboardScreenEvent()

    data object ShowMyPark : DashboardScreenEvent()

    data object ShowUserProfile : DashboardScreenEvent()

    data class ShowTransportation(
        val transportation: Transportation
    ) : DashboardScreenEvent()

    /**
     * Only accountId is required; accountType falls back to AccountType.Unknown and
     * startDestination to null.
     */
    data class ShowSingleAccount(
        val accountId: String,
        val accountType: AccountType = AccountType.Unknown,
        val startDestination: String? = null
    ) : DashboardScreenEvent()

    data class ShowTrip(val trip: Trip) : DashboardScreenEvent()

    data class ShowHelpDialog(val data: HelpHintData) : DashboardScreenEvent()

    data object ShowDashboardSettings : DashboardScreenEvent()

    data object ExplainForbiddenError : DashboardScreenEvent()

    data class CallToSupport(
        val supportPhoneNumber: String
    ) : DashboardScreenEvent()

    data object RequestLocationPermission : DashboardScreenEvent()

    data class SuggestNewsSubscription(val contactsPolicyUrl: String) : DashboardScreenEvent()

    data object OpenMultiServiceLink : DashboardScreenEvent()

    data object OpenMultiServiceApp : DashboardScreenEvent()

    data class ShowObligatoryTransportation(val transportation: Transportation) : DashboardScreenEvent()
}
