/*
 * Forwards app-wide navigation requests to whichever ActivityRouter is currently attached, and
 * holds that router only through a weak reference. Callers assign activityRouter when an activity
 * is available. If no router is attached, or it has been collected, logout and
 * openDashboardAndExplainForbiddenError do nothing.
 */
package su.galrivex.cargoes.hansolofranchise.router

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import su.galrivex.cargoes.hansolofranchise.ui.main.ActivityRouter

class AppRouter : IAppRouter {
    /**
     * Starts empty, so the getter returns null until a router is assigned.
     */
    private var activityRouterWeakReference = WeakReference<ActivityRouter>(null)

    // The router is held weakly so the activity can be garbage-collected.
    override var activityRouter: ActivityRouter? by object : ReadWriteProperty<Any, ActivityRouter?> {
        override fun setValue(thisRef: Any, property: KProperty<*>, value: ActivityRouter?) {
            activityRouterWeakReference = WeakReference(value)
        }

        override fun getValue(thisRef: Any, property: KProperty<*>): ActivityRouter? {
            return activityRouterWeakReference.get()
        }
    }

    override fun logout() {
        activityRouter?.logout()
    }

    override fun openDashboardAndExplainForbiddenError() {
        activityRouter?.openDashboardAndExplainForbiddenError()
    }
}
