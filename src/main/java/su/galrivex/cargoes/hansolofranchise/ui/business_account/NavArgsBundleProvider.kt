package su.galrivex.cargoes.hansolofranchise.ui.business_account

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(
    private val thisNavArgs: Fragment
) : kotlin.jvm.functions.Function0<Bundle> {
    override fun invoke(): Bundle {
        val arguments = thisNavArgs.arguments
        // Throws IllegalStateException when the fragment was created without arguments.
        checkNotNull(arguments) { "Fragment $thisNavArgs has null arguments" }
        return arguments
    }
}
