/*
 * Fragment that hosts the user's profile screen in a ComposeView and acts as its listener. Section
 * clicks arrive as tags: the location tracking tag starts a permission request, other known tags
 * navigate, and unknown tags are ignored. Events from the profile view model open the registry
 * link in an external app, show an error toast or log out through the app router. The permission
 * checker is created in onCreate, and the screen asks it whether the permission is granted through
 * a function reference.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.receiveAsFlow
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.repeatOnViewLifecycleStart
import su.galrivex.cargoes.hansolofranchise.location.permission_checker.LocationPermissionChecker
import su.galrivex.cargoes.hansolofranchise.location.permission_checker.PermissionRequestResult
import su.galrivex.cargoes.hansolofranchise.router.IAppRouter
import su.galrivex.cargoes.hansolofranchise.ui.profile.ProfileScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.profile.ProfileViewModel
import su.galrivex.cargoes.hansolofranchise.ui.profile.ProfileViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import ui.theme.FuelTheme

/**
 * The user's profile: sections, subscription to news or the platform's services, logout.
 */
class UserProfileFragment : BaseNavigationFragment(R.layout.compose_item_view), UserProfileListener {

    private val viewModel by viewModels<ProfileViewModel> { ProfileViewModelFactory() }
    /**
     * Nullable, so logout does nothing when no router is provided.
     */
    private val appRouter: IAppRouter? by provideDependency()

    // Registered during creation, before the fragment is started.
    private lateinit var locationPermissionChecker: LocationPermissionChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The checker is given this fragment as its owner.
        locationPermissionChecker = LocationPermissionChecker(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            FuelTheme {
                // The permission check is passed as a function, so the content gets the current
                // answer each time it calls it.
                UserProfileContent(
                    viewModel = viewModel,
                    listener = this@UserProfileFragment,
                    hasLocationPermissionGranted = locationPermissionChecker::isPermissionGranted
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repeatOnViewLifecycleStart {
            // Collection restarts each time the view starts.
            viewModel.eventChannel.receiveAsFlow().collect(::handleEvent)
        }
    }

    override fun onStart() {
        super.onStart()
        hideActionBar()
    }

    private fun handleEvent(event: ProfileScreenEvent) {
        when (event) {
            is ProfileScreenEvent.ShowRegistryScreen ->
                ExternalActions.openExternalApp(requireContext(), event.registryUrl)

            ProfileScreenEvent.ShowErrorDialogEvent ->
                Toast.makeText(requireContext(), R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show()

            // With no router the logout event has no effect.
            ProfileScreenEvent.ShowUserLoggedOut -> appRouter?.logout()
        }
    }

    override fun onSectionItemClicked(tag: String) {
        // The location tracking tag asks for permission and never navigates.
        if (tag == UserProfileConst.TAG_REQUEST_LOCATION_TRACKING) {
            requestLocationPermission()
            return
        }
        // The other tags are compared with a constant and with the names of UserProfileSectionItem
        // entries; any other tag returns without navigating.
        val direction = when (tag) {
            // The onboarding is opened with the flag set to true.
            UserProfileConst.TAG_WHATS_NEW -> UserProfileFragmentDirections.actionToOnBoarding(true)
            UserProfileSectionItem.CONTACTS.name -> UserProfileFragmentDirections.actionUserProfileFragmentToContactFragment()
            UserProfileSectionItem.CONTRACTS.name -> UserProfileFragmentDirections.actionUserProfileFragmentToContractsPagerFragment()
            UserProfileSectionItem.COMPANY.name -> UserProfileFragmentDirections.actionUserProfileFragmentToCompaniesFragment()
            UserProfileSectionItem.PUSH_SETTINGS.name -> UserProfileFragmentDirections.actionToPushSettings()
            UserProfileSectionItem.REPORTS.name -> UserProfileFragmentDirections.actionUserProfileToReports()
            UserProfileSectionItem.SUBSCRIPTIONS.name -> UserProfileFragmentDirections.actionUserProfileFragmentToSubscriptionsFragment()
            UserProfileSectionItem.DOCUMENTS.name -> UserProfileFragmentDirections.actionUserProfileFragmentToAgreementsFragment()
            UserProfileSectionItem.ABOUT_APPLICATION.name -> UserProfileFragmentDirections.actionUserProfileToAboutApplication()
            // Rating is opened for the app itself.
            UserProfileSectionItem.RATE_APP.name -> UserProfileFragmentDirections.actionToRateApp(RatingType.AppRating)
            else -> return
        }
        navigate(direction)
    }

    override fun onNavigationUp() {
        onBackPressed()
    }

    private fun requestLocationPermission() {
        // A permanently denied permission sends the user to the app's system settings; any other
        // result updates the request flag, e.g. true after a plain denial and false after a grant.
        locationPermissionChecker.requestPermission { result ->
            when (result) {
                PermissionRequestResult.DENIED_PERMANENT ->
                    ExternalActions.openApplicationSettings(requireContext())

                else -> viewModel.updateLocationTrackingRequest(result != PermissionRequestResult.GRANTED)
            }
        }
    }
}
