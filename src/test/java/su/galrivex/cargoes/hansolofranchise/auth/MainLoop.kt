package su.galrivex.cargoes.hansolofranchise.auth

import su.galrivex.cargoes.hansolofranchise.auth.data.UserFeaturesRepositoryAuth
import su.galrivex.cargoes.hansolofranchise.auth.data.preload_data.IPreloadDataRepository
import su.galrivex.cargoes.hansolofranchise.testing.offMain
import su.galrivex.cargoes.hansolofranchise.ui.main.ActivityRouter
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

/** The launch screen's steps after sign-in (J01): features, then the preload that stores user, roles and support phone. */
fun preload() = offMain {
    provideDependency<UserFeaturesRepositoryAuth>().value.updateUserFeatures()
    provideDependency<IPreloadDataRepository>().value.preloadData()
}

/** Stands for MainActivity as the app router's target; counts the calls. */
class RecordingRouter : ActivityRouter {
    var dashboard = 0
    var loggedOut = 0
    override fun openDashboardAndExplainForbiddenError() { dashboard++ }
    override fun logout() { loggedOut++ }
}
