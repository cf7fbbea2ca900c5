/*
 * Hosts the navigation graph starting from the login graph and hides the header view on the login,
 * recovery and registration screens. It links the toolbar to the NavController so the title and up
 * button follow the current destination. It also exposes showCargando so hosted screens can toggle
 * a loading overlay.
 */
package pe.com.symerix.campofe.ui.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController

import dagger.hilt.android.AndroidEntryPoint

import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.ActivityPrincipalBinding

@AndroidEntryPoint(AppCompatActivity::class)
class PrincipalActivity : Hilt_PrincipalActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityPrincipalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPrincipalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // The graph must be set before AppBarConfiguration is built below, because that
        // configuration reads navController.graph.
        navController.setGraph(R.navigation.nav_login)
        // The listener runs on every destination change. It also runs at once for the current
        // destination, so the header is correct from the first screen.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            when(destination.id) {
                R.id.loginFragment, R.id.recuperarFragment, R.id.recuperarCambiarFragment, R.id.recuperarMedioFragment, R.id.nuevoUsuarioFragment, R.id.registrateFragment ->
                    binding.vCabecera.visibility = View.GONE
                else ->
                    binding.vCabecera.visibility = View.VISIBLE
            }
        }

        // Building from the graph makes its start destination top-level, so no up arrow shows
        // there. There is no drawer, and the fallback returns false.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }
    /**
     * This relies on binding, which is only set once onCreate has run.
     */
    fun showCargando( isVisible: Boolean){
        this.binding.vCargaPrincipal.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
