/*
 * A bottom sheet fragment that navigates through a NavController looked up once its view is
 * created, and filters each request first. A request passes only when the action exists on the
 * current destination or in the graph. The same action id is dropped if it repeats within 400 ms
 * of the last accepted one. Exceptions from navigation, including use before onViewCreated sets
 * navController, are printed rather than thrown.
 */
package su.galrivex.cargoes.hansolofranchise.core.base.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.joda.time.DateTime

open class BaseNavigationBottomSheetFragment : BottomSheetDialogFragment() {

    private var lastActionTimeInMilliseconds: Long = 0
    private var lastActionId: Int? = null
    private lateinit var navController: NavController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initNavigationController()
    }

    protected fun navigate(action: NavDirections) {

        runCatching {
            if (checkNavigationDirections(action)) {
                navController.navigate(action)
            }
        }.onFailure { it.printStackTrace() }
    }

    private fun checkNavigationDirections(navDirections: NavDirections): Boolean {

        // With no current destination there is nothing to navigate from, so the request is
        // rejected.
        val currentDestination = navController.currentDestination ?: return false

        val actionId = navDirections.actionId

        val globalAction  = navController.graph.getAction(actionId)
        val currentAction = currentDestination.getAction(actionId)
        // A destination-level action takes precedence, but either one is enough to accept the
        // request.
        val validAction = currentAction ?: globalAction

        val timeNow: Long = DateTime.now().millis

        val timeDelta = timeNow - lastActionTimeInMilliseconds

        // ignore the same action repeated within 400 ms
        if (timeDelta < 400 && lastActionId != null) {
            if (lastActionId == actionId) {
                return false
            }
        }
        // Only accepted actions update the time and id, so rejected ones don't restart the window.
        // Example: action 5 is accepted at t=1000. Repeated at t=1300, it is dropped (delta 300).
        // At t=1450 it is accepted again, because delta is 450 from the last accepted time.
        if (validAction != null) {
            lastActionTimeInMilliseconds = timeNow
            lastActionId = actionId
            return true
        }
        return false
    }

    private fun initNavigationController() {
        navController = findNavController()
    }
}
