package su.galrivex.cargoes.hansolofranchise.auth.launch_screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LaunchFragmentArgs(
    val isDemo: Boolean = false,
):NavArgs {

    /**
     * @return a [Bundle] holding the arguments under their keys.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key "isDemo" must match the one read in fromBundle and fromSavedStateHandle.
        result.putBoolean("isDemo",this.isDemo)
        return result
    }

    /**
     * @return a [SavedStateHandle] of all arguments passed to this [NavArgs]
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result=SavedStateHandle()
        result["isDemo"]=this.isDemo
        return result
    }

    companion object {

        /**
         * @return [LaunchFragmentArgs] read from the given arguments bundle.
         */

        @JvmStatic
        fun fromBundle(bundle: Bundle): LaunchFragmentArgs {
            bundle.classLoader = LaunchFragmentArgs::class.java.classLoader
            val isDemo: Boolean

            // A missing key yields false, the same as the constructor default, so an empty bundle
            // is valid.
            if (bundle.containsKey("isDemo")) {
                isDemo = bundle.getBoolean("isDemo")
            } else isDemo = false
            return LaunchFragmentArgs(isDemo)
        }


        /**
         * @return [LaunchFragmentArgs] read from the given [SavedStateHandle].
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LaunchFragmentArgs {
            val isDemo:Boolean
            if (savedStateHandle.contains("isDemo")){
                // A key that is present but mapped to null throws instead of falling back to
                // false.
                isDemo=savedStateHandle["isDemo"]?: throw IllegalArgumentException("Argument \"isDemo\" of type boolean does not support null values")
            } else isDemo=false
            return LaunchFragmentArgs(isDemo)
        }
    }
}
