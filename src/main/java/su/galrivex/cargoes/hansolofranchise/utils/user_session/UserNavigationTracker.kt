/*
 * Extends the user session through UserSessionModel when the user moves to a new screen, either a
 * navigation destination or a ViewPager2 page. Each setup overload registers a listener that
 * decides whether a change counts, and each counting change calls extendUserSession. The launch,
 * initialization and unsupported-app destinations never count, and neither does the first
 * destination reached after a dialog. The dialog flag lives on the object, so every NavController
 * passed to setup shares it.
 */
package su.galrivex.cargoes.hansolofranchise.utils.user_session

import androidx.navigation.NavController
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.utils.isDialog
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

object UserNavigationTracker {

    private val coroutineScope: CoroutineScope = MainScope()

    private var isLastDestinationDialog: Boolean = false

    private val ignoreDestinationIds = listOf(
        R.id.launchFragment,
        R.id.initializationFragment,
        R.id.appNotSupportFragment,
    )

    private val userSessionModel: UserSessionModel = provideModel()

    fun setup(navController: NavController, isFirstLaunch: Boolean) {
        // On a non-first launch, the first destination that passes the earlier checks is not
        // counted. On a first launch, that destination extends the session.
        var skipFirstDestinationChange = !isFirstLaunch

        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id in ignoreDestinationIds) {
                return@addOnDestinationChangedListener
            }

            if (destination.isDialog()) {
                isLastDestinationDialog = true

                return@addOnDestinationChangedListener
            }

            // A non-dialog destination right after a dialog is taken as the dialog closing. It
            // only clears the flag, and the pending first-change skip stays pending.
            if (isLastDestinationDialog) {
                isLastDestinationDialog = false

                return@addOnDestinationChangedListener
            }

            if (skipFirstDestinationChange) {
                skipFirstDestinationChange = false

                return@addOnDestinationChangedListener
            }

            extendUserSession()
        }
    }

    fun setup(viewPager: ViewPager2) {
        // Each registered callback has its own flag. Its first onPageSelected call is ignored, and
        // every later one extends the session.
        var skipFirstPageChange = true

        viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (skipFirstPageChange.not()) {
                        extendUserSession()
                    }

                    skipFirstPageChange = false
                }
            }
        )
    }

    private fun extendUserSession() {
        // The launched job runs on the shared MainScope and is neither awaited nor kept, so
        // navigation never waits for the extension.
        coroutineScope.launch {
            userSessionModel.extendUserSession()
        }
    }
}
