/*
 * Wraps one named, private SharedPreferences file from the application context and gives it typed
 * getters and setters. The setValue methods write with apply, which updates memory at once and
 * saves to disk in the background. setValueImmediately uses commit, which writes synchronously on
 * the calling thread. Getters return a default when the key is absent.
 */
package su.galrivex.cargoes.hansolofranchise.utils.authorizationtokenmigration.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext

class SharedPreferencesStorage(
    sharedPreferencesName: String
) {

    /**
     * Opened once per instance at construction, so the application context must already be
     * available at that point.
     */
    private val sharedPreferences =
        provideApplicationContext().getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)

    fun setValue(fieldName: String, value: Int) {
        // Inside this scope function, apply() resolves to Editor.apply(), because a member
        // function takes precedence over the extension of the same name.
        sharedPreferences.edit().apply {
            putInt(fieldName, value)
            apply()
        }
    }

    fun setValue(fieldName: String, value: Boolean) {
        sharedPreferences.edit().apply {
            putBoolean(fieldName, value)
            apply()
        }
    }

    fun setValue(fieldName: String, value: String) {
        sharedPreferences.edit().apply {
            putString(fieldName, value)
            apply()
        }
    }

    fun setValueImmediately(fieldName: String, value: Boolean) {
        sharedPreferences.edit().apply {
            putBoolean(fieldName, value)
            // commit returns whether the write succeeded; that result is discarded here.
            commit()
        }
    }

    fun setValueImmediately(fieldName: String, value: String) {
        sharedPreferences.edit().apply {
            putString(fieldName, value)
            commit()
        }
    }

    fun setValueImmediately(fieldName: String, value: Long) {
        sharedPreferences.edit().apply {
            putLong(fieldName, value)
            commit()
        }
    }

    fun getIntValue(fieldName: String) : Int {
        // The default is fixed at -1, so a stored -1 cannot be told apart from a missing key.
        return sharedPreferences.getInt(fieldName, -1)
    }

    fun getBooleanValue(fieldName: String, defaultValue: Boolean) : Boolean {
        return sharedPreferences.getBoolean(fieldName, defaultValue)
    }

    /**
     * The result is null only if null is passed as the default, or if null was stored under this
     * key.
     */
    fun getStringValue(fieldName: String, defaultValue: String? = "") : String? {
        return sharedPreferences.getString(fieldName, defaultValue)
    }

    fun getLongValue(fieldName: String, defaultValue: Long = -1) : Long {
        return sharedPreferences.getLong(fieldName, defaultValue)
    }

    fun removeField(fieldName: String) {
        sharedPreferences.edit().apply {
            // After this removal, getIntValue on the same key returns -1 and the other getters
            // return their defaults.
            remove(fieldName)
            apply()
        }
    }
}
