/*
 * Contract for the application object: it exposes context, remote config, version strings and one
 * dependency object. DependencyProvider reaches it through a weak reference that must be assigned
 * before any lookup.
 */
package su.galrivex.cargoes.hansolofranchise.utils

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.lang.ref.WeakReference

interface ApplicationSingleton {

    interface IDependency

    fun getApplicationContext(): Context
    val dependency: IDependency?

    var firebaseRemoteConfig: FirebaseRemoteConfig

    val applicationVersion: String?
    val visibleApplicationVersion: String?

    /**
     * Debug
     */
    var debugAppVersionOverride: String?

    object DependencyProvider {
        lateinit var app: WeakReference<ApplicationSingleton>

        @Suppress("UNCHECKED_CAST")
        fun <_DEPENDENCY : IDependency> provideDependency(): _DEPENDENCY {
            // Throws when the reference has been cleared or dependency is null.
            return app.get()?.dependency as? _DEPENDENCY
                ?: throw RuntimeException("\$ class is not provided in Application scope")
        }
    }
}
