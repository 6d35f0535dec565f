/*
 * Checks that FuelAccountView formats the balance and the contract line with the app's resources
 * and theme, under a plain Application.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import su.galrivex.cargoes.hansolofranchise.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FuelAccountViewTest {

    /**
     * Wraps the context in the app theme, so the view inflates with the attributes it expects.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppThemeCore)

    @Test
    fun showsBalanceAndContractFromTheAppResources() {
        val view = FuelAccountView(context)
        view.setFuelAccountBalance(1234567.5)
        view.setContractNumber("Т-42")

        // 1234567.5 is shown with digit groups of three, a decimal comma, two decimals and the
        // rouble sign.
        assertEquals("1 234 567,50 ₽", view.findViewById<TextView>(R.id.account_balance_text).text.toString())
        assertEquals("Баланс по договору № Т-42", view.findViewById<TextView>(R.id.contract_number_text).text.toString())
    }
}
