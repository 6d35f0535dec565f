/*
 * Hosts the login navigation graph in one activity with a custom toolbar and edge-to-edge layout.
 * onCreate inflates the layout, then wires the toolbar, the NavController and back handling; the
 * controller is looked up from the view on each access, so it is only available after
 * setContentView. An intent extra can force a logout and restart at phone input, and leaving the
 * graph's root finishes the activity with RESULT_CANCELED.
 */
package su.galrivex.cargoes.hansolofranchise.auth

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

class AuthActivity : AppCompatActivity() {

    private val viewModel by viewModels<AuthViewModel> { AuthViewModel.Factory() }

    private val navController: NavController
        get() = findNavController(R.id.auth_nav_host_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)

        setupCustomToolbar()
        setupNavigation(navController)
        setupBackPressedDispatcher()
    }

    private fun setupNavigation(navController: NavController) {
        val graph = navController.navInflater.inflate(R.navigation.auth_navigation)
        val extras = intent.extras
        // When NEED_LOGOUT is true the logout is started asynchronously and not awaited, and the
        // flow begins at phone input; otherwise the graph's own start destination is used.
        if (extras != null && extras.getBoolean("NEED_LOGOUT")) {
            viewModel.logout()
            graph.setStartDestination(R.id.authPhoneInputFragment)
        }
        navController.graph = graph

        // Phone input is the only top-level destination, so it alone shows no Up arrow.
        val appBarConfiguration = AppBarConfiguration(setOf(R.id.authPhoneInputFragment))
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Re-applies the dark left arrow on each destination change so the toolbar keeps this
        // icon.
        navController.addOnDestinationChangedListener { _, _, _ ->
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_left_dark)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            navController.popBackStack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setupBackPressedDispatcher() {
        onBackPressedDispatcher.addCallback(this) {
            // popBackStack returns false when nothing is left to pop, the only case that ends the
            // activity.
            if (!navController.popBackStack()) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun setupCustomToolbar() {
        val rootView = findViewById<ConstraintLayout>(R.id.root_view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.statusBars() or
                        WindowInsetsCompat.Type.navigationBars() or
                        WindowInsetsCompat.Type.displayCutout()
            )
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            // Insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }

}
