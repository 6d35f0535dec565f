/*
 * A Room row in navigation_objects that holds a string value under a unique string id.
 */
package su.galrivex.cargoes.hansolofranchise.core.store

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "navigation_objects")
data class NavObjectEntity(@PrimaryKey val id: String, val value: String)
