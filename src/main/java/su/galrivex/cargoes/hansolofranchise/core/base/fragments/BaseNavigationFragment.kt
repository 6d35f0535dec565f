/*
 * A base fragment that adds guarded navigation on a NavController found once the view is created.
 * Each NavDirections navigation first passes checkNavigationDirections, which accepts an action
 * known to the current destination or the graph and drops the same action id repeated within 400
 * ms. One overload also stores an object as JSON in NavObjectStore under the action's "id"
 * argument. navDataByArgId reads that JSON back lazily on the destination side, using its own "id"
 * argument. The toolbar home item acts as back, which pops the back stack or finishes the activity
 * when nothing is left.
 */
package su.galrivex.cargoes.hansolofranchise.core.base.fragments

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.contains
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore

open class BaseNavigationFragment(
    @LayoutRes contentLayoutId: Int
) : BaseFragment(contentLayoutId) {

    var canNavigate = true
    private var lastActionTimeInMilliseconds: Long = 0
    private var lastActionId: Int? = null
    /**
     * Assigned in onViewCreated. Reading it earlier throws, which every navigate overload catches
     * and prints.
     */
    lateinit var navController: NavController
        protected set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initNavigationController()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed(shouldHideKeyboard: Boolean) {
        super.onBackPressed(shouldHideKeyboard)

        // popBackStack returns false when nothing was popped, and in that case the host activity
        // is closed.
        if (navController.popBackStack()) { return }

        activity?.finish()
    }

    protected fun navigate(@IdRes id: Int, args: Bundle?) {
        try {
            // Ids that are not in the graph are skipped silently instead of reaching navigate.
            if (!navController.graph.contains(id)) {
                return
            }
            navController.navigate(id, args)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun navigate(action: NavDirections) {

        kotlin.runCatching {
            if (checkNavigationDirections(action)) {
                navController.navigate(action)
            }
        }.onFailure { it.printStackTrace() }
    }

    protected fun navigate(action: NavDirections, animationView: View) {

        // Registers animationView as a shared element under its transitionName for the
        // destination's transition.
        val navigatorExtras = FragmentNavigatorExtras(
            animationView to animationView.transitionName
        )

        kotlin.runCatching {
            if (checkNavigationDirections(action)) {
                navController.navigate(action, navigatorExtras)
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Inline with reified T so that T::class.java selects the adapter. Because it is a protected
     * inline function, checkNavigationDirections must stay non-private for this to compile.
     */
    protected inline fun <reified T : Any> navigate(action: NavDirections, data: T) {

        kotlin.runCatching {
            if (checkNavigationDirections(action)) {
                val eventId = action.arguments.getString("id") ?: ""
                // Data is stored only when the action carries a non-empty "id" argument and
                // serialization yields non-empty JSON. Otherwise navigation still proceeds with
                // nothing stored.
                if (eventId.isNotEmpty()) {
                    val jsonAdapter = NavObjectStore.getJsonAdapter(T::class.java)
                    val json = kotlin.runCatching { jsonAdapter.toJson(data) }.getOrNull() ?: ""
                    if (json.isNotEmpty()) {
                        NavObjectStore.setJson(eventId, json)
                    }
                }
                navController.navigate(action)
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Deserializes on first access, not at creation. A missing "id" argument, missing JSON, or a
     * failed or null parse each throws at that point.
     */
    protected inline fun <reified T : Any> navDataByArgId() : Lazy<T> = lazy {
        val id = arguments?.getString("id")
            ?: throw IllegalArgumentException("id not found in arguments")

        val json = NavObjectStore.getJson(id)
            ?: throw IllegalStateException("json not found in NavObjectStore")

        val jsonAdapter = NavObjectStore.getJsonAdapter(T::class.java)
        kotlin.runCatching { jsonAdapter.fromJson(json) }.getOrNull()
            ?: throw NullPointerException("serializing error")
    }

    private fun initNavigationController() {
        navController = findNavController()
    }

    fun checkNavigationDirections(navDirections: NavDirections): Boolean {

        val currentDestination = navController.currentDestination ?: return false

        val actionId = navDirections.actionId

        val globalAction  = navController.graph.getAction(actionId)
        val currentAction = currentDestination.getAction(actionId)
        val validAction = currentAction ?: globalAction

        val timeNow: Long = DateTime.now().millis

        val timeDelta = timeNow - lastActionTimeInMilliseconds

        // ignore the same action repeated within 400 ms
        if (timeDelta < 400 && lastActionId != null) {
            if (lastActionId == actionId) {
                return false
            }
        }
        // Only accepted actions update the time and id. Example: action 7 is accepted at t=0.
        // Repeated at t=399, it is dropped. At t=400 it passes, because 400 is not below the
        // limit.
        if (validAction != null) {
            lastActionTimeInMilliseconds = timeNow
            lastActionId = actionId
            return true
        }
        return false
    }
}
