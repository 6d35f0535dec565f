/*
 * Top-level accessors that read the application stored in
 * ApplicationSingleton.DependencyProvider.app, so that property must be set first.
 * provideDependency wraps the lookup in lazy, which defers it until first access. The version
 * getters fall back to empty when the application is gone.
 */
@file:JvmName("ApplicationSingletonKt")

package su.galrivex.cargoes.hansolofranchise.utils

import android.content.Context
import android.content.res.Resources
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

inline fun <reified DEPENDENCY : ApplicationSingleton.IDependency> provideDependency() =
    lazy { ApplicationSingleton.DependencyProvider.provideDependency<DEPENDENCY>() }

fun provideApplicationContext() : Context {
    // The !! throws when the weak reference has been cleared.
    return ApplicationSingleton.DependencyProvider.app.get()?.getApplicationContext()!!
}

fun provideApplicationResources(): Resources {
    return provideApplicationContext().resources
}

fun provideRemoteConfig(): FirebaseRemoteConfig? = ApplicationSingleton.DependencyProvider.app.get()?.firebaseRemoteConfig

fun provideApplicationVersion(): String {
    return ApplicationSingleton.DependencyProvider.app.get()?.applicationVersion ?: ""
}

fun provideVisibleApplicationVersion(): String {
    return ApplicationSingleton.DependencyProvider.app.get()?.visibleApplicationVersion ?: ""
}

fun insertDebugApplicationVersion(version: String) {
    ApplicationSingleton.DependencyProvider.app.get()?.debugAppVersionOverride = version
}
