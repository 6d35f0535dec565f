/*
 * Shows a launch screen whose picture and greeting come from the view model's state flow, and acts
 * on its one-off events. The authorization event navigates to phone input; the main and search
 * events finish the host activity with an OK result. Before finishing, the code checks or requests
 * the notification permission on Android 13 and later, and creates the notification channel when
 * it is allowed. The activity closes whether or not the permission is granted. Back press finishes
 * the activity with a cancelled result instead.
 */
package su.galrivex.cargoes.hansolofranchise.auth.launch_screen

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.auth.R
import su.galrivex.cargoes.hansolofranchise.auth.databinding.FragmentLaunchBinding
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar

class LaunchFragment : BaseNavigationFragment(R.layout.empty_layout) {

    companion object {
        // Permission request logic
        const val NOTIFICATION_PERMISSION = "android.permission.POST_NOTIFICATIONS"
    }

    private val args: LaunchFragmentArgs by navArgs()

    /**
     * The factory reads the navigation argument, so the view model is built lazily on first
     * access, once the fragment's arguments are available.
     */
    private val viewModel: LaunchViewModel by viewModels {
        LaunchViewModelFactory(args.isDemo)
    }

    // Permission request logic
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                createNotificationChannel()
            }
            // Runs for both outcomes, so a denial only skips channel creation and never keeps the
            // user on this screen.
            closeActivityWithResult()
        }

    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var binding: FragmentLaunchBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_launch, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both flows are collected through the view lifecycle, so binding is always initialized
        // when their handlers run.
        observeStateAndEvents()
        setupBackPressedDispatcher()
    }

    override fun onStart() {
        super.onStart()
        hideActionBar()
    }

    // Permission request logic
    private fun checkPermissionAndCreateNotificationChannel() {
        // The runtime notification permission exists only from API 33, so older devices skip
        // straight to creating the channel and closing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    NOTIFICATION_PERMISSION,
                ) == PackageManager.PERMISSION_GRANTED -> {
                    createNotificationChannel()
                    closeActivityWithResult()
                }

                else -> {
                    // The request is asynchronous, and the callback registered above later creates
                    // the channel and closes the activity.
                    requestNotificationPermission.launch(NOTIFICATION_PERMISSION)
                }
            }
        } else {
            createNotificationChannel()
            closeActivityWithResult()
        }
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26, so below that this does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val channel = NotificationChannel(
            getString(R.string.default_notification_channel_id),
            getString(R.string.default_notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH,
        ).apply {
            // Public visibility lets notifications on this channel show their full content on the
            // lock screen.
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

        // The non-null assertion makes a failed service lookup throw instead of silently skipping
        // the channel.
        val notificationManager = requireContext().getSystemService(NotificationManager::class.java)!!

        // Creating a channel whose ID already exists does not fail, so repeating this on later
        // launches is harmless.
        notificationManager.createNotificationChannel(channel)
    }

    private fun observeStateAndEvents() {
        lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return.
            // The two sibling coroutines let the state and event flows be collected without
            // blocking each other.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.getScreenStateFlow().collect { screenState ->
            when (screenState) {
                is LaunchScreenState.General -> handleGeneralState()
                is LaunchScreenState.Personal -> handlePersonalizedState(screenState)
            }
        }
    }

    private fun isNYPeriod(): Boolean {
        // Joda months run from 1 to 12 in the device's default time zone, so 31 December gives 12
        // and counts as the holiday period, while February gives 2 and does not.
        val month = DateTime.now().monthOfYear
        return month == 1 || month == 12
    }

    private fun handleGeneralState() {
        val imgDrawableId = if (isNYPeriod()) {
            R.drawable.img_welcome_screen_career_ny
        } else {
            R.drawable.img_welcome_screen_career
        }
        binding.imageView.setImageResource(imgDrawableId)

        val greetingTitle = getString(R.string.startingText)
        setTitleText(greetingTitle)
    }

    private fun handlePersonalizedState(screenState: LaunchScreenState.Personal) {
        // The user role picks the driver or career artwork, and the date picks the holiday
        // variant, so a driver seen in January gets img_welcome_screen_driver_ny.
        val imgDrawableId = when (screenState.isDriverUserRole) {
            true -> if (isNYPeriod()) R.drawable.img_welcome_screen_driver_ny else R.drawable.img_welcome_screen_driver
            false -> if (isNYPeriod()) R.drawable.img_welcome_screen_career_ny else R.drawable.img_welcome_screen_career
        }
        binding.imageView.setImageResource(imgDrawableId)

        // A blank name such as "  " trims to empty and is replaced by the generic user label.
        val username = screenState.userName
            .trim()
            .ifEmpty { ResourcesUtils.getString(R.string.label_user) }
        val greetingTitle = getString(R.string.title_personalized_greetings, username)
        setTitleText(greetingTitle)
    }

    private fun setTitleText(title: String) {
        binding.titleTextView.text = title
    }

    private suspend fun observeEvents() {
        viewModel.getScreenEventFlow().collect { event ->
            when (event) {
                is LaunchScreenEvent.ShowAuthorizationScreen -> navigateToAuthorization()
                is LaunchScreenEvent.ShowMainScreen -> handleShowMainScreenEvent()
                is LaunchScreenEvent.ShowSearchScreen -> handleShowSearchScreenEvent()
            }
        }
    }

    /**
     * The search and main events take the same permission-and-close path.
     */
    private fun handleShowSearchScreenEvent() {
        // Permission request logic
        checkPermissionAndCreateNotificationChannel()
    }

    private fun navigateToAuthorization() {
        val action = LaunchFragmentDirections.actionLaunchFragmentToAuthPhoneInputFragment()
        navigate(action)
    }

    private fun handleShowMainScreenEvent() {
        // Permission request logic
        checkPermissionAndCreateNotificationChannel()
    }

    /**
     * The OK result lets the caller tell this close apart from the cancelled result sent on back
     * press.
     */
    private fun closeActivityWithResult() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    private fun finishActivity() {
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    private fun setupBackPressedDispatcher() {
        // The callback is bound to the view lifecycle, so it is removed when the view is
        // destroyed, and it overrides the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            finishActivity()
        }
    }
}
