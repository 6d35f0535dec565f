/*
 * Application entry point that registers itself as the app-wide ApplicationSingleton and, in
 * onCreate, starts process-wide services in a fixed order: device ID, Firebase, Remote Config,
 * map, AppMetrica and the SPay SDK. The init block publishes a weak reference to this instance
 * during construction, so it is set before onCreate runs. Dependencies come from a
 * DependencyManager built on the first read of dependency, while firebaseRemoteConfig is assigned
 * only in onCreate.
 */
package su.galrivex.cargoes.hansolofranchise.application

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.lang.ref.WeakReference
import spay.sdk.SPaySdkApp
import spay.sdk.SPaySdkInitConfig
import spay.sdk.api.SPayHelperConfig
import spay.sdk.api.SPayStage
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.managers.AppMetricaManager
import su.galrivex.cargoes.hansolofranchise.di.DependencyManager
import su.galrivex.cargoes.hansolofranchise.ui.map.MapInitializer
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

class App : Application(), ApplicationSingleton {

    /**
     * Lazy, so applicationContext is read only when dependency is first used, not while the
     * Application is being constructed.
     */
    private val dependencyManager: DependencyManager by lazy { DependencyManager(applicationContext) }

    init {
        ApplicationSingleton.DependencyProvider.app = WeakReference(this)
    }

    override val dependency: ApplicationSingleton.IDependency
        get() = dependencyManager

    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    override lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    override var debugAppVersionOverride: String? = null

    override val applicationVersion: String
        get() = applicationContext.resources.getString(R.string.appVersion)

    override fun onCreate() {
        super.onCreate()
        initDeviceIdManager()
        // The default FirebaseApp must exist before FirebaseRemoteConfig.getInstance is called in
        // the next step.
        initFirebaseApp()
        initFirebaseRemoteConfig()
        initMap()
        initAppMetrica()
        initTooLargeTool()
        initSberPaySdk()
    }

    private fun initDeviceIdManager() {
        DeviceInformationManager.init()
    }

    private fun initFirebaseRemoteConfig() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(MINIMUM_FETCH_INTERVAL_IN_SECONDS)
            .build()
        // Until the fetch below completes and activates, values come from these XML defaults or
        // the last activated config; fetchAndActivate is not awaited, so startup does not block on
        // the network.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_remote_config)
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.fetchAndActivate()
    }

    companion object {
        /**
         * One hour: fetches requested sooner reuse cached values.
         */
        private const val MINIMUM_FETCH_INTERVAL_IN_SECONDS = 3_600L
        const val AUTH_TOKEN_VERSION = 1
    }

    private fun initMap() {
        MapInitializer.init()
    }

    private fun initFirebaseApp() {
        FirebaseApp.initializeApp(this)
    }

    private fun initAppMetrica() {
        AppMetricaManager.initialization()
        AppMetricaManager.enableActivityAutoTracking(this)
    }

    override val visibleApplicationVersion: String = "2025.3.1-1"
    private fun initTooLargeTool() {
    }

    private fun initSberPaySdk() {
        SPaySdkApp.getInstance().initialize(
            SPaySdkInitConfig(
                context = this,
                enableLogging = false,
                stage = SPayStage.Prod,
                helperConfig = SPayHelperConfig(isEnabled = true, screensToShow = emptyList()),
                enableFaceId = true,
                useLowercaseHeaders = false,
                onInitSberPayComplete = { }
            )
        )
    }

}
