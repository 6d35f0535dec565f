/*
 * Shows the details of one transportation or trip request as pages in a ViewPager2 with a synced
 * TabLayout, backed by a view model built from the navigation arguments. observeState collects
 * screen states. Loading and Error hide the tab strip, while Success rebuilds the tab list, turns
 * tab visibility and swiping on or off, refreshes the documents badge and fills the overflow popup
 * menu. observeEvents turns one-shot view model events into navigation, messages, file downloads,
 * phone calls and the location permission flow, and fragment results from other screens are
 * relayed back to the view model. Some destinations get their data as JSON put into NavObjectStore
 * under the destination's "id" argument just before navigating.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.OperationsRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.AvailableOperations
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TripRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Question
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.RequestDetailsTabsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.OperationDataInputScreenData
import su.galrivex.cargoes.hansolofranchise.location.LocationUtils
import su.galrivex.cargoes.hansolofranchise.location.permission_checker.LocationPermissionChecker
import su.galrivex.cargoes.hansolofranchise.location.permission_checker.PermissionRequestResult
import su.galrivex.cargoes.hansolofranchise.location.provider.implementation.GoogleLocationAvailabilityChecker
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.RequestDetailsMenuItems
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.RequestDetailsTabs
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.PopupMenuItem
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.cargo_request.EditRequestDetails
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.verification.TransportationRequestVerificationScreenData
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.map.location.UserLocationProvidersChecker
import su.galrivex.cargoes.hansolofranchise.ui.views.PopupMenuView
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.RequestMessages
import su.galrivex.cargoes.hansolofranchise.utils.downloads.FileDownloader
import su.galrivex.cargoes.hansolofranchise.core.extensions.repeatOnViewLifecycleStart
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserNavigationTracker

/**
 * Serves as the listener for the overflow PopupMenuView and as the MenuProvider registered with
 * the host activity in setupAppBar.
 */
class RequestDetailsTabsFragment :
    BaseNavigationFragment(R.layout.request_details_tabs_fragment),
    PopupMenuView.PopupMenuViewListener,
    MenuProvider {

    /**
     * requestType decides whether the overflow menu is built and which list screen
     * navigateToMyTrips returns to, and requestNumber feeds the title and navigation fallbacks.
     */
    private val args by navArgs<RequestDetailsTabsFragmentArgs>()
    /**
     * The factory receives the same navigation args, so the view model is created lazily on first
     * access and scoped to this fragment.
     */
    private val viewModel by viewModels<RequestDetailsTabsViewModel> {
        RequestDetailsTabsViewModelFactory(navArgs = args)
    }
    /**
     * Bound to the fragment's view, so it may only be touched between onViewCreated and
     * onDestroyView.
     */
    private val binding by viewBinding(RequestDetailsTabsFragmentBinding::bind)

    /**
     * The host activity must implement MenuHost; otherwise the cast throws on every access.
     */
    private val menuHost: MenuHost
        get() = requireActivity() as MenuHost

    /**
     * Reads the adapter's current tab list on each access. The result is empty when no
     * RequestDetailsTabsAdapter is set, so indexOf returns -1 and every documents-tab helper below
     * does nothing.
     */
    private val requestDetailsTabs: List<RequestDetailsTabs>
        get() = (binding.viewPager.adapter as? RequestDetailsTabsAdapter)?.getTabs()
            .orEmpty()

    /**
     * messages, requestMessages, fileDownloader, popupMenuView and both location checkers are
     * reset to null in onDestroyView, and every use goes through ?. so calls are skipped while
     * they are unset.
     */
    private var messages: MessagesShower? = null
    private var requestMessages: RequestMessages? = null
    private var fileDownloader: FileDownloader? = null
    /**
     * Only created from onCreateMenu, which inflates the menu just for TRANSPORTATION requests;
     * for trips it stays null and setupAvailableMenuItems has no effect.
     */
    private var popupMenuView: PopupMenuView? = null
    /**
     * Replaced on every tab rebuild by refreshTabLayoutMediator, which detaches the previous
     * instance first.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var locationPermissionChecker: LocationPermissionChecker? = null
    private var locationAvailabilityChecker: GoogleLocationAvailabilityChecker? = null
    /**
     * Registered in onResume and unregistered in onPause, so provider changes are only reported
     * while the screen is resumed.
     */
    private var locationProvidersChecker: UserLocationProvidersChecker? = null
    /**
     * Keeps the latest availability check so that checkLocationAvailability can cancel a
     * still-running one before starting another.
     */
    private var checkLocationAvailabilityJob: Job? = null

    /**
     * The order matters: the adapter and mediator must exist and the message views must be created
     * before observeStateAndEvents starts, because a Success or error state uses them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
        setupViewPager()
        setupFileDownloader()
        setupNavigationTracker()
        setupMessages()
        setupListeners()
        observeStateAndEvents()
        setupLocationPermissionChecker()
    }

    /**
     * locationProvidersChecker is created in onViewCreated, so it is already set when the first
     * onResume runs.
     */
    override fun onResume() {
        super.onResume()
        registerProvidersChangedReceiver()
    }

    /**
     * Paired with onResume so the receiver is never left registered while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        unregisterProvidersChangedReceiver()
    }

    /**
     * Detaching the mediator stops the TabLayout from following the ViewPager2 adapter once the
     * view is gone; the references are cleared before super so nothing reaches the destroyed view.
     */
    override fun onDestroyView() {
        messages = null
        requestMessages = null
        popupMenuView = null
        fileDownloader = null
        locationPermissionChecker = null
        locationAvailabilityChecker = null
        tabMediator?.detach()
        super.onDestroyView()
    }

    /**
     * The cast holds because setupAvailableMenuItems only hands the popup items taken from
     * RequestDetailsMenuItems.entries; the popup is dismissed after any click, whatever the item.
     */
    override fun onPopupMenuItemClicked(popupMenuItem: PopupMenuItem) {
        when (popupMenuItem as RequestDetailsMenuItems) {
            RequestDetailsMenuItems.EDIT -> viewModel.onEditButtonClicked()
            RequestDetailsMenuItems.DOWNLOAD_REQUEST -> viewModel.onDownloadRequest()
            RequestDetailsMenuItems.HISTORY -> viewModel.onTransportationHistoryClicked()
            RequestDetailsMenuItems.REJECT -> viewModel.onRejectButtonClicked()
            RequestDetailsMenuItems.DOWNLOAD_INSURANCE_POLICY -> viewModel.onDownloadInsurancePolicy()
            RequestDetailsMenuItems.DOWNLOAD_INSURANCE_STATEMENT -> viewModel.onDownloadInsuranceStatement()

            else -> Unit
        }
        popupMenuView?.dismiss()
    }

    /**
     * Trip requests get no overflow button, so their popup menu is never created.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (args.requestType == RequestType.TRANSPORTATION) {
            menuInflater.inflate(R.menu.more_menu, menu)
            setupMenu(menu)
        }
    }

    /**
     * Only the Up arrow is consumed here, and returning false for other items lets other providers
     * or the activity handle them.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> false
        }
    }

    private fun registerProvidersChangedReceiver() {
        locationProvidersChecker?.registerReceiver()
    }

    private fun unregisterProvidersChangedReceiver() {
        locationProvidersChecker?.unregisterReceiver()
    }

    /**
     * Opens the transportation history for the event's requestId.
     */
    private fun navigateToTransportationHistory(
        event: RequestDetailsTabsScreenEvent.NavigateToTransportationHistory,
    ) {
        // Prefers the number from the navigation args and falls back to the event's. For example,
        // args "" and event "A-17" give "A-17", and when both are null or empty the result is "".
        val requestNumber = args.requestNumber.ifEmpty { event.requestNumber.orEmpty() }
        val directions = RequestDetailsTabsFragmentDirections.actionRequestDetailsTabsToTransportationHistory(
            event.requestId,
            requestNumber,
        )
        navigate(directions)
    }

    /**
     * Callbacks from the download: an already existing file is opened in an external app, but only
     * when its uri is non-null, and the start of a download shows a message containing the file
     * name.
     */
    private fun setupFileDownloader() {
        fileDownloader = FileDownloader(
            listener = object : FileDownloader.FileDownloaderListener {
                override fun onFileExists(uri: Uri?, mimeType: String?) {
                    if (uri == null) return

                    ExternalActions.openFile(context = requireContext(), uri = uri, mimeType = mimeType)
                }

                // The message is built from a string resource with the file name as its argument
                // and is shown only while messages is set.
                override fun onDownloadingStarted(fileName: String) {
                    val message =
                        ResourcesUtils.getString(R.string.description_file_downloading_started, fileName)
                    messages?.showMessage(message)
                }
            },
        )
    }

    /**
     * Because the provider is added with viewLifecycleOwner, it is removed together with the view;
     * the title is formatted from args.requestNumber even before any details load.
     */
    private fun setupAppBar() {
        menuHost.addMenuProvider(this, viewLifecycleOwner)
        showActionBar()
        setActionBarTitle(
            ResourcesUtils.getString(R.string.title_application_with_arguments, args.requestNumber),
        )
    }

    /**
     * Only transportation details have an overflow menu.
     */
    private fun setupAvailableMenuItems(requestDetails: RequestDetails) {
        if (requestDetails !is TransportationRequestDetails) return

        // Posted to the root view's queue, so it runs after the current pass; if popupMenuView is
        // still null at that point, the items are not applied.
        binding.root.post {
            val menuActions = getAvailableMenuItems(requestDetails.availableOperations)

            popupMenuView?.setup(popupMenuItems = menuActions, listener = this)
        }
    }

    /**
     * Builds the popup items in enum order. DOWNLOAD_REQUEST is always included; every other item
     * needs its flag to be exactly true, so null operations or a null flag hides it. For example,
     * edit = true with all other flags null gives [EDIT, DOWNLOAD_REQUEST].
     */
    private fun getAvailableMenuItems(
        operations: AvailableOperations?,
    ): List<PopupMenuItem> {
        val isAvailableToEdit = operations?.edit == true
        val isAvailableToHistory = operations?.history == true
        val isAvailableToReject = operations?.reject == true
        val isAvailableToDownloadInsurancePolicy = operations?.downloadInsurancePolicy == true
        val isAvailableToDownloadInsuranceStatement =
            operations?.downloadInsuranceStatement == true

        return RequestDetailsMenuItems.entries.filter { tripActionOption ->
            when (tripActionOption) {
                RequestDetailsMenuItems.EDIT -> isAvailableToEdit
                RequestDetailsMenuItems.DOWNLOAD_REQUEST -> true
                RequestDetailsMenuItems.HISTORY -> isAvailableToHistory
                RequestDetailsMenuItems.REJECT -> isAvailableToReject
                RequestDetailsMenuItems.DOWNLOAD_INSURANCE_POLICY -> isAvailableToDownloadInsurancePolicy
                RequestDetailsMenuItems.DOWNLOAD_INSURANCE_STATEMENT -> isAvailableToDownloadInsuranceStatement
            }
        }
    }

    /**
     * The more_button's action view is both the click target and the popup anchor; without an
     * action view neither the popup nor the click listener is created.
     */
    private fun setupMenu(menu: Menu) {
        val moreButton = menu.findItem(R.id.more_button)
        val moreButtonActionView = moreButton.actionView

        moreButtonActionView?.let { anchorView ->
            setupPopupMenu(anchorView)

            anchorView.setOnClickListener {
                popupMenuView?.show()
            }
        }
    }

    private fun setupPopupMenu(anchorView: View) {
        popupMenuView = PopupMenuView(
            layoutInflater = layoutInflater,
            anchorView = anchorView,
            0,
        )
    }

    /**
     * Two message presenters share the same view and lifecycle: RequestMessages only shows
     * verification code errors, and MessagesShower handles every other message and error.
     */
    private fun setupMessages() {
        messages = MessagesShower(
            lifecycleOwner = viewLifecycleOwner,
            view = requireView(),
            layoutInflater = layoutInflater,
        )
        requestMessages = RequestMessages(
            lifecycleOwner = viewLifecycleOwner,
            view = requireView(),
            inflater = layoutInflater,
        )
    }

    /**
     * The adapter is created once per view, and later tab changes go through its updateTabs
     * instead of a new adapter.
     */
    private fun setupViewPager() {
        binding.viewPager.adapter = RequestDetailsTabsAdapter(fragment = this)
        setupTabLayoutMediator()
    }

    /**
     * When needShowTabs is false, the tab strip is hidden and swiping is disabled, so the user
     * stays on the current page. The offscreen limit equals the tab count so that every page is
     * kept alive.
     */
    private fun setupTabs(requestDetails: RequestDetails) {
        val needShowTabs = needShowTabs(requestDetails = requestDetails)

        binding.tabLayout.isVisible = needShowTabs
        binding.viewPager.isUserInputEnabled = needShowTabs
        binding.viewPager.offscreenPageLimit = requestDetailsTabs.size

        refreshTabBadge(requestDetails = requestDetails)
    }

    /**
     * Decides whether the documents tab gets a red badge. The result is true when there are no
     * carrier documents, no customer documents and no scans validation, which includes
     * shippingDocuments being null, or when the scans validation has non-empty remarks. For
     * example, empty document lists with a null validation give true, while one carrier document
     * with empty remarks gives false. Detail types other than transportation and trip always give
     * false.
     */
    private fun isNeedAttention(details: RequestDetails): Boolean {
        val shippingDocuments = when (details) {
            is TransportationRequestDetails -> details.shippingDocuments

            is TripRequestDetails -> details.shippingDocuments

            else -> return false
        }

        val isAnyDocumentsUploaded = shippingDocuments?.carrierDocuments.isNullOrEmpty() &&
                shippingDocuments?.customerDocuments.isNullOrEmpty() &&
                shippingDocuments?.tsdScansValidation == null
        return isAnyDocumentsUploaded || !shippingDocuments?.tsdScansValidation?.remarks.isNullOrEmpty()
    }

    /**
     * getOrCreateBadge reuses an existing badge, so visibility is toggled instead of removing it;
     * the negative horizontal offset moves the badge left by TAB_BADGE_HORIZONTAL_OFFSET_IN_DP
     * converted to pixels.
     */
    private fun setupTabBadge(tab: TabLayout.Tab, badgeVisibility: Boolean) {
        tab.getOrCreateBadge().also {
            it.horizontalOffset =
                -ResourcesUtils.getPxByDp(dpValue = TAB_BADGE_HORIZONTAL_OFFSET_IN_DP)
            it.verticalOffset = ResourcesUtils.getPxByDp(dpValue = TAB_BADGE_VERTICAL_OFFSET_IN_DP)
            it.backgroundColor = ResourcesUtils.getColor(R.color.colorRed)
            it.isVisible = badgeVisibility
        }
    }

    /**
     * The providers checker reports straight to viewModel.onLocationTrackingEnabled whenever it is
     * registered and the location providers change.
     */
    private fun setupLocationPermissionChecker() {
        locationPermissionChecker = LocationPermissionChecker(fragment = this)
        locationAvailabilityChecker = GoogleLocationAvailabilityChecker(fragment = this)
        locationProvidersChecker = UserLocationProvidersChecker(
            context = requireContext(),
            onLocationAvailability = viewModel::onLocationTrackingEnabled,
        )
    }

    /**
     * On GRANTED it either checks availability when location is off, or reports tracking as
     * enabled. On DENIED_PERMANENT it opens the app settings, and any other result does nothing.
     */
    private fun requestPermission() {
        locationPermissionChecker?.requestPermission { permissionRequestResult ->
            if (permissionRequestResult == PermissionRequestResult.GRANTED) {
                if (!LocationUtils.isLocationEnabled()) {
                    checkLocationAvailability()
                } else {
                    viewModel.onLocationTrackingEnabled(isEnabled = true)
                }
            }
            if (permissionRequestResult == PermissionRequestResult.DENIED_PERMANENT) {
                ExternalActions.openApplicationSettings(requireContext())
            }
        }
    }

    /**
     * Runs in the view lifecycle scope, so the check is cancelled with the view. A null checker
     * yields a null result, which is still passed to the view model.
     */
    private fun checkLocationAvailability() {
        checkLocationAvailabilityJob?.cancel()

        checkLocationAvailabilityJob = viewLifecycleOwner.lifecycleScope.launch {
            val isLocationEnabled = locationAvailabilityChecker?.checkLocationAvailability()
            viewModel.onLocationTrackingEnabled(isEnabled = isLocationEnabled)
        }
    }

    /**
     * Triggered by the RequestLocation event. When the permission is already granted and location
     * is on, nothing is reported from here.
     */
    private fun handleRequestLocationPermission() {
        if (!LocationUtils.isLocationPermissionGranted()) {
            requestPermission()
        } else if (!LocationUtils.isLocationEnabled()) {
            checkLocationAvailability()
        }
    }

    /**
     * Tabs are shown for a transportation when it has documents or insurance to show, and for a
     * trip only when scans validation may be sent; other detail types show no tabs.
     */
    private fun needShowTabs(requestDetails: RequestDetails): Boolean {
        return when (requestDetails) {
            is TransportationRequestDetails ->
                needShowDocumentsForCarrier(requestDetails) ||
                        needShowInsuranceForCarrier(requestDetails)

            is TripRequestDetails -> needShowDocumentsForDriver(requestDetails)

            else -> false
        }
    }

    /**
     * True only when sendScansValidationRequest is exactly true; a null availableOperations gives
     * false.
     */
    private fun needShowDocumentsForDriver(requestDetails: TripRequestDetails): Boolean {
        return requestDetails.availableOperations?.sendScansValidationRequest == true
    }

    /**
     * True when scans validation may be sent, or otherwise when at least one of the two document
     * lists is non-empty. For example, null carrier documents with one customer document gives
     * true, and both empty or null gives false.
     */
    private fun needShowDocumentsForCarrier(requestDetails: TransportationRequestDetails): Boolean {
        if (requestDetails.availableOperations?.sendScansValidationRequest == true) return true
        val carrierDocuments = requestDetails.shippingDocuments?.carrierDocuments
        val customerDocuments = requestDetails.shippingDocuments?.customerDocuments
        return !(carrierDocuments.isNullOrEmpty() && customerDocuments.isNullOrEmpty())
    }

    /**
     * Any non-null insurance object is enough to show the insurance tab.
     */
    private fun needShowInsuranceForCarrier(requestDetails: TransportationRequestDetails): Boolean {
        return requestDetails.insurance != null
    }

    /**
     * Filters every RequestDetailsTabs entry: DOCUMENTS and INSURANCE depend on the details, and
     * all other tabs are always kept. Insurance only ever applies to transportation requests.
     */
    private fun setupRequestDetailsTabs(requestDetails: RequestDetails) {
        val needShowDocuments = when (requestDetails) {
            is TransportationRequestDetails -> needShowDocumentsForCarrier(requestDetails)

            is TripRequestDetails -> needShowDocumentsForDriver(requestDetails)

            else -> false
        }
        val needShowInsurance = requestDetails is TransportationRequestDetails &&
                needShowInsuranceForCarrier(requestDetails)
        val filter: (RequestDetailsTabs) -> Boolean = { tab ->
            when (tab) {
                RequestDetailsTabs.DOCUMENTS -> needShowDocuments
                RequestDetailsTabs.INSURANCE -> needShowInsurance
                else -> true
            }
        }
        val tabs = RequestDetailsTabs.entries.filter { filter.invoke(it) }.toList()
        (binding.viewPager.adapter as? RequestDetailsTabsAdapter)?.updateTabs(tabs)
        // The mediator is rebuilt so tab titles come from the new list; attaching it repopulates
        // the TabLayout with new tab views, so the documents click listener has to be attached
        // again next.
        refreshTabLayoutMediator()
        setupDocumentsTabClickListener()
    }

    /**
     * Titles are looked up by position in the current tab list; a position outside the list gets a
     * null title rather than an exception.
     */
    private fun setupTabLayoutMediator() {
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text =
                requestDetailsTabs.getOrNull(position)?.titleResourcesId?.let(::getString)
        }
        tabMediator?.attach()
    }

    private fun setupNavigationTracker() {
        UserNavigationTracker.setup(binding.viewPager)
    }

    /**
     * Two separate coroutines let the state and event collectors run side by side, so one long
     * collection does not hold up the other.
     */
    private fun observeStateAndEvents() {
        repeatOnViewLifecycleStart {
            launch { observeState() }
            launch { observeEvents() }
        }
    }

    /**
     * Each emission first hides the loading and error views, so only the branch for the new state
     * turns its own view back on.
     */
    internal suspend fun observeState() {
        viewModel.screenStateFlow.collect { state ->
            setupInitialState()

            when (state) {
                is RequestDetailsTabsScreenState.Loading -> handleLoadingState()
                is RequestDetailsTabsScreenState.Error -> handleErrorState(state = state)
                is RequestDetailsTabsScreenState.Success -> handleSuccessState(state = state)

                else -> Unit
            }
        }
    }

    private fun setupInitialState() {
        binding.loadingView.isVisible = false
        binding.errorView.root.isVisible = false
    }

    /**
     * Only the tab strip is hidden; the pager keeps its pages underneath the loading view.
     */
    private fun handleLoadingState() {
        binding.tabLayout.isVisible = false
        binding.loadingView.isVisible = true
    }

    /**
     * Order matters: setupTabs and the badge read requestDetailsTabs, so the adapter has to
     * receive the new tab list first.
     */
    private fun handleSuccessState(state: RequestDetailsTabsScreenState.Success) {
        val requestDetails = state.screenData.requestDetails
        setupRequestDetailsTabs(requestDetails = requestDetails)
        setupTabs(requestDetails = requestDetails)
        setupAvailableMenuItems(requestDetails = requestDetails)
    }

    /**
     * The error view's repeat button calls onRepeatButtonClicked (see setupListeners), and the
     * error is also shown as a message.
     */
    private fun handleErrorState(state: RequestDetailsTabsScreenState.Error) {
        binding.tabLayout.isVisible = false

        binding.errorView.root.isVisible = true
        messages?.showMessageByExecutionError(error = state.error)
    }

    /**
     * Routes each one-shot event to a single handler; events without data are objects and are
     * matched without is.
     */
    internal suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is RequestDetailsTabsScreenEvent.DownloadRequestDetailsFile ->
                    handleDownloadRequestDetailsFileEvent(event)

                is RequestDetailsTabsScreenEvent.NavigateToTransportationHistory ->
                    navigateToTransportationHistory(event)

                is RequestDetailsTabsScreenEvent.NavigateToTransportationReject ->
                    navigateToTransportationReject(event)

                is RequestDetailsTabsScreenEvent.TransportationRequestRejected ->
                    handleRequestRejectedEvent(event)

                is RequestDetailsTabsScreenEvent.NavigateToRequestVerification ->
                    navigateToRequestVerification(event)

                is RequestDetailsTabsScreenEvent.RequestVerificationCodeError ->
                    handleRequestVerificationCodeError(event)

                is RequestDetailsTabsScreenEvent.LoadingError ->
                    handleLoadingErrorEvent(event)

                is RequestDetailsTabsScreenEvent.CallToSupport ->
                    handleCallToSupportEvent(event)

                is RequestDetailsTabsScreenEvent.NavigateToMailUs ->
                    handleNavigateToMailUsEvent(event)

                is RequestDetailsTabsScreenEvent.NavigateToTechnicalSupport ->
                    handleNavigateToTechnicalSupportEvent()

                is RequestDetailsTabsScreenEvent.NavigateToOperationDataInput ->
                    handleNavigateToOperationDataInputEvent(event)

                is RequestDetailsTabsScreenEvent.NavigateToRequest ->
                    navigateToRequest(event)

                is RequestDetailsTabsScreenEvent.NavigateToEditRequestDetails ->
                    navigateToEditRequestDetails(event)

                is RequestDetailsTabsScreenEvent.NavigateToAddDocuments ->
                    navigateToAddDocuments(event)

                // Switches to the documents page only when that tab is in the current list.
                RequestDetailsTabsScreenEvent.NavigateToDocumentsPage ->
                    navigateToDocumentPage()

                is RequestDetailsTabsScreenEvent.NavigateToReview -> {
                    navigateToReviewScreen(event)
                }

                is RequestDetailsTabsScreenEvent.ShowHelpDialog -> showHelpDialog(event.helpHintData)

                RequestDetailsTabsScreenEvent.NavigateToMyTrips -> navigateToMyTrips()

                RequestDetailsTabsScreenEvent.ShowLocationDialog -> showLocationDialog()

                RequestDetailsTabsScreenEvent.RequestLocation -> handleRequestLocationPermission()

                is RequestDetailsTabsScreenEvent.ShowEKC -> showEKCDialog(event.question)

                is RequestDetailsTabsScreenEvent.DownloadFileStarted ->
                    showMessage(event.message)

                is RequestDetailsTabsScreenEvent.DownloadFileSuccess ->
                    showMessage(event.message)

                is RequestDetailsTabsScreenEvent.DownloadFileFailure ->
                    showErrorMessage(event.errorMessage)

                else -> Unit
            }
        }
    }

    /**
     * Opens the dialog destination with the event's Question as its argument.
     */
    private fun showEKCDialog(question: Question) {
        val direction = RequestDetailsTabsFragmentDirections.actionToEkc(question)
        navigate(direction)
    }

    private fun showLocationDialog() {
        val direction = RequestDetailsTabsFragmentDirections.actionToLocationTrackingDialog()
        navigate(direction)
    }

    /**
     * Passes all rating details from the event straight through as navigation arguments.
     */
    private fun navigateToReviewScreen(event: RequestDetailsTabsScreenEvent.NavigateToReview) {
        val direction = RequestDetailsTabsFragmentDirections.actionRequestDetailsToCargoRatings(
            templateId = event.templateId,
            reviewObjectId = event.reviewObjectId,
            orderKeySt = event.orderKeySt,
            rating = event.rating,
            isCompletedTrip = event.isCompletedTrip,
        )
        navigate(direction)
    }

    /**
     * The dialog is opened with the fixed result key "HELP_HINT" and the hint data from the event.
     */
    private fun showHelpDialog(data: HelpHintData) {
        val direction = MainNavigationDirections.actionToHelpHintDialog(
            resultKey = "HELP_HINT",
            helpHintDialogData = data
        )
        navigate(direction)
    }

    /**
     * Selects both the tab and the pager item so the strip and the page change together; if
     * DOCUMENTS is not in the list, nothing happens.
     */
    private fun navigateToDocumentPage() {
        requestDetailsTabs
            .indexOf(RequestDetailsTabs.DOCUMENTS)
            .takeIf { it != -1 }
            ?.let { position ->
                val tabToSwitch = binding.tabLayout.getTabAt(position)
                binding.tabLayout.selectTab(tabToSwitch, true)
                binding.viewPager.currentItem = position
            }
    }

    /**
     * Opens the document upload screen for the request id and number carried by the event.
     */
    private fun navigateToAddDocuments(
        event: RequestDetailsTabsScreenEvent.NavigateToAddDocuments,
    ) {
        val directions = RequestDetailsTabsFragmentDirections.actionRequestDetailsToUploadDocuments(
            requestId = event.requestId,
            requestNumber = event.requestNumber,
        )
        navigate(directions)
    }

    /**
     * Verification code errors go through RequestMessages, unlike other errors, which use
     * MessagesShower.
     */
    private fun handleRequestVerificationCodeError(
        event: RequestDetailsTabsScreenEvent.RequestVerificationCodeError,
    ) {
        requestMessages?.showMessageByExecutionError(error = event.error)
    }

    private fun handleLoadingErrorEvent(
        event: RequestDetailsTabsScreenEvent.LoadingError,
    ) {
        messages?.showMessageByExecutionError(error = event.error)
    }

    /**
     * Starts a phone call to the support number from the event.
     */
    private fun handleCallToSupportEvent(event: RequestDetailsTabsScreenEvent.CallToSupport) {
        ExternalActions.call(context = requireContext(), phone = event.supportPhoneNumber)
    }

    /**
     * Opens the mail screen for the event's tripId.
     */
    private fun handleNavigateToMailUsEvent(event: RequestDetailsTabsScreenEvent.NavigateToMailUs) {
        val directions = RequestDetailsTabsFragmentDirections.actionRequestDetailsTabsToMailUs(
            tripId = event.tripId,
        )
        navigate(directions)
    }

    private fun handleNavigateToTechnicalSupportEvent() {
        val directions = RequestDetailsTabsFragmentDirections
            .actionRequestDetailsTabsToTechnicalSupport()
        navigate(directions)
    }

    /**
     * Builds the input screen data from the event and hands it over through NavObjectStore. If
     * checkNavigationDirections returns false, nothing is stored and no navigation happens. If the
     * destination has no "id" argument, or serialization fails and gives an empty string,
     * navigation still happens without stored data. Any exception is printed and swallowed.
     */
    private fun handleNavigateToOperationDataInputEvent(
        event: RequestDetailsTabsScreenEvent.NavigateToOperationDataInput,
    ) {
        val inputData =
            OperationInputDataGenerator().generate(
                requestDetails = event.requestDetails,
                inputSettings = event.inputSettings,
                operationState = event.operationState,
                requestType = event.requestType,
            )
        val arrivalScreenDirection =
            RequestDetailsTabsFragmentDirections.actionRequestDetailsTabsToOperationDataInput()

        try {
            val isNeedToNavigate = checkNavigationDirections(
                navDirections = arrivalScreenDirection,
            )

            if (isNeedToNavigate) {
                // Screen data is handed over as JSON stored under the destination's "id" argument
                val fragmentArgumentsId = arrivalScreenDirection.arguments.getString("id").orEmpty()
                if (fragmentArgumentsId.isNotEmpty()) {
                    val jsonAdapter =
                        NavObjectStore.getJsonAdapter(OperationDataInputScreenData::class.java)
                    // A serialization failure becomes an empty string through runCatching, so it
                    // does not reach the outer catch.
                    val json = runCatching { jsonAdapter.toJson(inputData) }.getOrNull().orEmpty()
                    if (json.isNotEmpty()) NavObjectStore.setJson(id = fragmentArgumentsId, json)
                }

                // Uses navController directly instead of navigate, because
                // checkNavigationDirections has already been consulted.
                navController.navigate(arrivalScreenDirection)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same NavObjectStore handoff as handleNavigateToOperationDataInputEvent, with the
     * verification data built from the event.
     */
    private fun navigateToRequestVerification(
        event: RequestDetailsTabsScreenEvent.NavigateToRequestVerification
    ) {
        val tripData = TransportationRequestVerificationScreenData(
            requestId = event.requestId,
            requestVerification = event.requestVerification,
            operationsRequestBody = event.operationsRequestBody,
            transportationStatusName = event.transportationStatusName
        )
        val requestVerificationDirection =
            RequestDetailsTabsFragmentDirections.actionRequestDetailsTabsToTransportationRequestVerification()

        try {
            val isNeedToNavigate = checkNavigationDirections(
                navDirections = requestVerificationDirection,
            )

            if (isNeedToNavigate) {
                val fragmentArgumentsId =
                    requestVerificationDirection.arguments.getString("id").orEmpty()
                if (fragmentArgumentsId.isNotEmpty()) {
                    val jsonAdapter = NavObjectStore.getJsonAdapter(
                        TransportationRequestVerificationScreenData::class.java,
                    )
                    val json = runCatching { jsonAdapter.toJson(tripData) }.getOrNull().orEmpty()
                    if (json.isNotEmpty()) NavObjectStore.setJson(id = fragmentArgumentsId, json)
                }

                navController.navigate(requestVerificationDirection)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Opens another request's details with its own id, number and type.
     */
    private fun navigateToRequest(event: RequestDetailsTabsScreenEvent.NavigateToRequest) {
        val directions =
            RequestDetailsTabsFragmentDirections.actionRequestDetailsTabsToRequestDetails(
                requestId = event.requestId,
                requestNumber = event.requestNumber,
                requestType = event.requestType,
            )
        navigate(directions)
    }

    /**
     * Uses the same NavObjectStore handoff as the other JSON navigations, passing only contractId
     * as a regular argument and the converted edit details as JSON.
     */
    private fun navigateToEditRequestDetails(
        event: RequestDetailsTabsScreenEvent.NavigateToEditRequestDetails,
    ) {
        val contractId = event.contractId
        val editDetails = convertRequestDetailsToEditDetails(
            requestDetails = event.requestDetails,
            operationsRequestBody = event.operationsRequestBody,
        )
        val requestVerificationDirection =
            RequestDetailsTabsFragmentDirections.actionRequestDetailsTabsToEditRequestDetails(
                contractId = contractId,
            )

        try {
            val isNeedToNavigate = checkNavigationDirections(
                navDirections = requestVerificationDirection,
            )

            if (isNeedToNavigate) {
                val fragmentArgumentsId =
                    requestVerificationDirection.arguments.getString("id").orEmpty()
                if (fragmentArgumentsId.isNotEmpty()) {
                    val jsonAdapter = NavObjectStore.getJsonAdapter(EditRequestDetails::class.java)
                    val json = runCatching { jsonAdapter.toJson(editDetails) }.getOrNull().orEmpty()
                    if (json.isNotEmpty()) NavObjectStore.setJson(id = fragmentArgumentsId, json)
                }

                navController.navigate(requestVerificationDirection)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a message formatted with the first and last city of the rejected transportation.
     */
    private fun handleRequestRejectedEvent(
        event: RequestDetailsTabsScreenEvent.TransportationRequestRejected
    ) {
        val message = ResourcesUtils.getString(
            R.string.description_request_declined,
            event.firstCity,
            event.lastCity,
        )
        messages?.showMessage(message)
    }

    /**
     * Uses the same request number fallback as navigateToTransportationHistory: args first, then
     * the event's number, else "".
     */
    private fun navigateToTransportationReject(
        event: RequestDetailsTabsScreenEvent.NavigateToTransportationReject,
    ) {
        val requestNumber = args.requestNumber.ifEmpty { event.requestNumber.orEmpty() }
        val directions =
            RequestDetailsTabsFragmentDirections.actionRequestDetailsTabsToTransportationReject(
                requestId = event.requestId,
                requestNumber = requestNumber,
                fineOfDescription = event.fineOfDescription,
                isAfterLoadingPayment = event.isAfterLoadingPayment,
            )
        navigate(directions)
    }

    /**
     * Downloads the PDF; the FileDownloader listener set up in setupFileDownloader handles the
     * started and already-existing cases.
     */
    private fun handleDownloadRequestDetailsFileEvent(
        event: RequestDetailsTabsScreenEvent.DownloadRequestDetailsFile,
    ) {
        fileDownloader?.downloadPDF(url = event.url, fileName = event.fileName)
    }

    /**
     * Each fragment result key is relayed to the view model, except "EXIT", which leaves to the
     * list screen for the current request type. Result payloads are ignored; only the arrival of
     * the key matters.
     */
    private fun setupListeners() {
        setupDocumentsTabClickListener()

        binding.errorView.repeatButton.setOnClickListener {
            viewModel.onRepeatButtonClicked()
        }

        setFragmentResultListener("TRANSPORTATION_REJECTED") { _, _ ->
            viewModel.onTransportationRejected()
        }
        setFragmentResultListener("UPDATE_CARGO") { _, _ ->
            viewModel.onRequestUpdated()
        }
        setFragmentResultListener("RESULT") { _, _ ->
            viewModel.onTsdScanValidationChanged()
        }
        setFragmentResultListener("TRANSPORTATION_COMPLETED") { _, _ ->
            viewModel.onTransportationCompleted()
        }

        setFragmentResultListener("UPLOAD_DOCS") { _, _ ->
            viewModel.onAddDocumentsClicked()
        }

        setFragmentResultListener("EXIT") { _, _ ->
            navigateToMyTrips()
        }

        setFragmentResultListener("BOTTOM_SHEET_RESULT") { _, _ ->
            viewModel.onLocationTrackingClicked()
        }
    }

    /**
     * Called once at view creation and again after every tab rebuild, because the mediator creates
     * new tab views; it does nothing while DOCUMENTS is not in the list.
     */
    private fun setupDocumentsTabClickListener() {
        requestDetailsTabs
            .indexOf(RequestDetailsTabs.DOCUMENTS)
            .takeIf { it != -1 }
            ?.let { position ->
                binding.tabLayout.getTabAt(position)?.view?.setOnClickListener {
                    viewModel.onDocumentsTabClicked()
                }
            }
    }

    /**
     * Missing id, order placement id or status name become "", while resources, fuelAfterLoading
     * and versionStamp keep their possibly null values.
     */
    private fun convertRequestDetailsToEditDetails(
        requestDetails: TransportationRequestDetails,
        operationsRequestBody: OperationsRequest,

        ): EditRequestDetails {
        val requestId = requestDetails.id.orEmpty()
        val orderPlacementId = requestDetails.info?.orderPlacementId.orEmpty()
        val statusName = requestDetails.info?.status?.name.orEmpty()
        val resources = requestDetails.resources
        val fuelAfterLoading = requestDetails.fuelAfterLoading
        val versionStamp = requestDetails.info?.versionStamp

        return EditRequestDetails(
            requestId = requestId,
            orderPlacementId = orderPlacementId,
            transportationStatusName = statusName,
            resources = resources,
            fuelAfterLoading = fuelAfterLoading,
            versionStamp = versionStamp,
            operationsRequestBody = operationsRequestBody
        )
    }

    /**
     * Exhaustive over both request types, so adding a new RequestType makes this function fail to
     * compile until it is handled.
     */
    private fun getNavigationAction(requestType: RequestType): NavDirections {
        return when (requestType) {
            RequestType.TRANSPORTATION -> RequestDetailsTabsFragmentDirections.actionToTransportationsTabs()
            RequestType.TRIP -> RequestDetailsTabsFragmentDirections.actionToTripsTabs()
        }
    }

    /**
     * Returns to the transportations or trips list, chosen by the request type from the args, not
     * by the loaded details.
     */
    private fun navigateToMyTrips() {
        val direction = getNavigationAction(args.requestType)
        navigate(direction)
    }

    /**
     * Only the documents tab gets a badge, and it is shown or hidden according to isNeedAttention.
     */
    private fun refreshTabBadge(requestDetails: RequestDetails) {
        requestDetailsTabs
            .indexOf(RequestDetailsTabs.DOCUMENTS)
            .takeIf { it != -1 }
            ?.let { position ->
                binding.tabLayout.getTabAt(position)?.let { tab ->
                    setupTabBadge(
                        tab = tab,
                        badgeVisibility = isNeedAttention(details = requestDetails),
                    )
                }
            }
    }

    /**
     * The old mediator is detached first so that two mediators never drive the same TabLayout.
     */
    private fun refreshTabLayoutMediator() {
        tabMediator?.detach()
        setupTabLayoutMediator()
    }

    private fun showMessage(message: String) {
        messages?.showMessage(message = message)
    }

    /**
     * Shows a download failure through MessagesShower's error style, unlike the plain messages
     * above.
     */
    private fun showErrorMessage(message: String) {
        messages?.showErrorMessage(message = message)
    }

    private companion object {

        /**
         * Both offsets are in dp and converted to pixels in setupTabBadge, and the horizontal one
         * is applied negated.
         */
        const val TAB_BADGE_HORIZONTAL_OFFSET_IN_DP = 8
        const val TAB_BADGE_VERTICAL_OFFSET_IN_DP = 2
    }
}
