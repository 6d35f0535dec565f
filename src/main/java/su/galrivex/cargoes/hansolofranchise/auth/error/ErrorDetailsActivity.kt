/*
 * Shows an error's detail text, taken from the launching intent, on its own screen and closes when
 * the close button is tapped.
 */
package su.galrivex.cargoes.hansolofranchise.auth.error

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import su.galrivex.cargoes.hansolofranchise.auth.R
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

class ErrorDetailsActivity : AppCompatActivity() {

    private val textDetails by lazy { findViewById<TextView>(R.id.textDetails) }

    private val closeButton by lazy { findViewById<ProgressingButton>(R.id.closeButton) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error_details)

        // With no extras, the view keeps its layout text; with extras but no "textDetails" key, it
        // shows an empty string.
        intent.extras?.let {
            textDetails.text = it.getString("textDetails", "")
        }

        closeButton.setOnClickListener {
            finish()
        }
    }

}
