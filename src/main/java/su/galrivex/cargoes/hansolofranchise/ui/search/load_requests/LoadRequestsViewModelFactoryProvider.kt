package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.lifecycle.ViewModelProvider

/**
 * Обертка для создания фабрики ViewModel через [LoadRequestsViewModel]
 */
internal object LoadRequestsViewModelFactoryProvider : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		// Returns a new factory on every call; nothing is cached here.
		return LoadRequestsViewModel.Factory()
	}
}
