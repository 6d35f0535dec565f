/*
 * Room access to a key-value table: read one value by key, insert or replace one row, or empty the
 * table.
 */
package su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KeyValueDao {

    /**
     * Returns null when no row has this key.
     */
    @Query("SELECT `value` FROM KeyValueEntity WHERE `key` = :key LIMIT 1")
    fun getValue(key: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setValue(element: KeyValueEntity)

    /**
     * Unlike the two blocking methods, this one suspends and removes every row.
     */
    @Query("DELETE FROM KeyValueEntity")
    suspend fun clearKeyValue()
}
