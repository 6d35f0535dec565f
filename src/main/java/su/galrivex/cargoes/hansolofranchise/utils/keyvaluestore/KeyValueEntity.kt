package su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per key; saving an existing key replaces its value.
 */
@Entity
data class KeyValueEntity(@PrimaryKey val key: String, val value: String?)
