package su.galrivex.cargoes.hansolofranchise.data.api

import okhttp3.Interceptor
import okhttp3.Response

import su.galrivex.cargoes.hansolofranchise.utils.MoshiProvider
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

abstract class ApiMock {

	val moshiProvider: MoshiProvider by provideDependency()

	/**
	 * Like Interceptor.intercept, though this class does not implement Interceptor; null lets the
	 * request go on to the network.
	 */
	abstract fun intercept(chain: Interceptor.Chain): Response?

}
