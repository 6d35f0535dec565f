/*
 * Keeps JSON strings by id in navigation_objects through the DAO taken from the dependency
 * provider. It also builds Moshi adapters, with Joda date support, for turning objects into JSON
 * and back. Writes replace any earlier value with the same id.
 */
package su.galrivex.cargoes.hansolofranchise.core.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import su.galrivex.cargoes.hansolofranchise.utils.JodaDateJsonAdapter
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

object NavObjectStore {

    private val provider: NavObjectDaoProvider by provideDependency()

    /**
     * The DAO is read from the provider on each access and is never cached here.
     */
    private val dao: NavObjectDao
        get() = provider.navObjectDao

    /**
     * Builds a new Moshi instance on every call, with JodaDateJsonAdapter and, last, the Kotlin
     * class adapter factory added.
     */
    fun <T> getJsonAdapter(clazz: Class<T>): JsonAdapter<T> {
        return Moshi.Builder()
            .add(JodaDateJsonAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(clazz)
    }

    fun getJson(id: String): String? {
        // Returns null when nothing is stored under this id.
        return dao.getValue(id)?.value
    }

    fun setJson(id: String, json: String) {
        // An empty id is ignored, so nothing is written.
        if (id.isEmpty()) return
        dao.setValue(NavObjectEntity(id, json))
    }

    fun delete(id: String) {
        // The value is left blank because Room deletes by primary key, so only the id matters.
        dao.deleteValue(NavObjectEntity(id, ""))
    }
}
