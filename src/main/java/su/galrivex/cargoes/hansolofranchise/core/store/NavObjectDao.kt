/*
 * Room access to navigation_objects: it reads one row by id, inserts or replaces a row by id,
 * deletes one row, or clears the table.
 */
package su.galrivex.cargoes.hansolofranchise.core.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NavObjectDao {

    @Query("DELETE FROM navigation_objects")
    suspend fun clearValues()

    /**
     * Room matches the row to delete by its primary key.
     */
    @Delete
    fun deleteValue(element: NavObjectEntity)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * from navigation_objects WHERE id = :id LIMIT 1")
    fun getValue(id: String): NavObjectEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setValue(element: NavObjectEntity)
}
