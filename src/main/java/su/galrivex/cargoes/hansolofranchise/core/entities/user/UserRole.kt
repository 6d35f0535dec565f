/*
 * Wraps a role code string; equality, hash and string form all come from that code.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserRole(val code: String) : Parcelable {

    // Roles compare equal to anything whose string form matches the code
    override fun equals(other: Any?): Boolean {
        // Compares against the other object's toString, so a plain String equal to the code also
        // matches this role.
        return code == other.toString()
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String {
        return code
    }

    companion object {
        private val CARRIER_VALUE: UserRole = UserRole("Перевозчик")
        private val DRIVER_VALUE: UserRole = UserRole("Водитель")
        private val FUEL_BUYER_VALUE: UserRole = UserRole("ПокупательТоплива")
        val CARRIER: UserRole
            get() = CARRIER_VALUE

        val DRIVER: UserRole
            get() = DRIVER_VALUE

        val FUEL_BUYER: UserRole
            get() = FUEL_BUYER_VALUE

        /**
         * Wraps any non-empty code without checking it against the predefined roles; null or empty
         * input gives null.
         */
        fun getUserRoleByCode(code: String?): UserRole? {
            return if (code?.isNotEmpty() == true) {
                UserRole(code)
            } else {
                null
            }
        }
    }
}
