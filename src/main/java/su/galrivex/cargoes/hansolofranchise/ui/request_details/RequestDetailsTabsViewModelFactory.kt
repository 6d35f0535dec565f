/*
 * Builds the view model for the request details tabs screen. It passes the navigation arguments it
 * was given and looks up its dependencies each time create is called. create ignores modelClass
 * and always builds a RequestDetailsTabsViewModel, so the factory only suits requests for that
 * class.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.request_details.RequestDetailsModel
import su.galrivex.cargoes.hansolofranchise.model.support.SupportModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

/**
 * Фабрика вью-модели экрана деталей заявки.
 */
class RequestDetailsTabsViewModelFactory(
  private val navArgs: RequestDetailsTabsFragmentArgs
) : ViewModelProvider.NewInstanceFactory() {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    val requestDetailsModel = provideModel<RequestDetailsModel>(provideDependency())
    val supportModel = provideModel<SupportModel>(provideDependency())
    // Unlike the models around it, the update checker is read from the value of the provided
    // dependency and is not wrapped by provideModel.
    val appUpdateChecker = provideDependency<IUpdateChecker>().value

    val userFeaturesModel = provideModel<UserFeaturesModel>(provideDependency())

    // The cast to T is unchecked. If a different class were requested, the mismatch would only
    // show up later, where the result is used as that class.
    @Suppress("UNCHECKED_CAST")
    return RequestDetailsTabsViewModel(
      requestId = navArgs.requestId,
      requestType = navArgs.requestType,
      isArchived = navArgs.isArchived,
      requestDetailsModel = requestDetailsModel,
      supportModel = supportModel,
      updateChecker = appUpdateChecker,
      userFeaturesModel = userFeaturesModel
    ) as T
  }
}
