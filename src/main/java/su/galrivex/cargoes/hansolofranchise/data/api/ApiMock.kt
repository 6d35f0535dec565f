package su.galrivex.cargoes.hansolofranchise.data.api

import okhttp3.Interceptor
import okhttp3.Response

import su.galrivex.cargoes.hansolofranchise.utils.MoshiProvider
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

abstract class ApiMock {

	val moshiProvider: MoshiProvider by provideDependency()

	/**
	 * Same signature as Interceptor.intercept, though this class does not implement Interceptor.
	 */
	abstract fun intercept(chain: Interceptor.Chain): Response

}
