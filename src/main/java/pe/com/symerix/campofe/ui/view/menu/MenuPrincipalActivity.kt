/*
 * Hosts the main menu: a toolbar and a bottom navigation view bound to the nav_host_fragment
 * controller. A destination listener records each destination id in currentFragment. It slides the
 * bottom bar in on the four top-level destinations and out on all others, and shows the logo only
 * on inicioFragment. onRestart reapplies the same rules from the stored id. onKeyDown and
 * onActivityResult also branch on currentFragment. A back press on a top-level destination goes
 * through a two-press exit that ends in a confirmation dialog.
 */
package pe.com.symerix.campofe.ui.view.menu

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.ActivityMenuPrincipalBinding

class MenuPrincipalActivity : AppCompatActivity() {

    /**
     * Starts as inicioFragment and is overwritten by the destination listener. It is read by
     * onRestart, onKeyDown and onActivityResult.
     */
    private var currentFragment: Int = R.id.inicioFragment
    private lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var binding: ActivityMenuPrincipalBinding

    /**
     * Set by the first back press and cleared 2000 ms later by a posted runnable. A second press
     * while it is true opens the exit dialog.
     */
    private var doubleBackToExitPressedOnce: Boolean = false

    /**
     * Created on first use and then reused, so each new show or hide cancels the run in progress.
     */
    private var offsetAnimator:ValueAnimator? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuPrincipalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val navController = findNavController(R.id.nav_host_fragment)
        binding.navView.setupWithNavController(navController)
        // Runs on every destination change and keeps the bar, the logo and currentFragment in step
        // with each other.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.inicioFragment,
                R.id.pagoFragment,
                R.id.masFragment,
                R.id.perfilFragment,
                -> {
                    animateBarVisiblility(true)
                }
                else -> {
                    animateBarVisiblility(false)
                }
            }
            if (destination.id == R.id.inicioFragment) {
                binding.imgLogoInicio.visibility = View.VISIBLE
            } else {
                binding.imgLogoInicio.visibility = View.GONE
            }
            currentFragment = destination.id
        }
        // Destinations in this set are treated as top level, so the action bar shows no Up arrow
        // on them.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.inicioFragment,
                R.id.pagoFragment,
                R.id.masFragment,
                R.id.perfilFragment
            )
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    /**
     * Uses the last recorded destination rather than asking the controller again.
     */
    override fun onRestart() {
        super.onRestart()
        when (currentFragment) {
            R.id.inicioFragment,
            R.id.pagoFragment,
            R.id.masFragment,
            R.id.perfilFragment,
            -> {
                animateBarVisiblility(true)
            }
            else -> {
                animateBarVisiblility(false)
            }
        }
        if (currentFragment == R.id.inicioFragment) {
            binding.imgLogoInicio.visibility = View.VISIBLE
        } else {
            binding.imgLogoInicio.visibility = View.GONE
        }
    }

    private fun animateBarVisiblility(isVisible:Boolean) {
        if(offsetAnimator == null) {
            offsetAnimator = ValueAnimator()
            offsetAnimator!!.interpolator = DecelerateInterpolator()
            offsetAnimator!!.duration = 150
            offsetAnimator!!.addUpdateListener{
                binding.navView.translationY = it.animatedValue as Float
            }
        } else {
            // Cancelling stops the old run so that two animations never write translationY at the
            // same time.
            offsetAnimator!!.cancel()
        }

        // Animates from the current translationY, so a cancelled run continues from wherever it
        // stopped. Example: with a bar 150 px high, hiding animates from 0 to 150, moving the bar
        // down by its own height and out of view, and showing animates back to 0.
        val endValue = if(isVisible) 0f else binding.navView.height.toFloat()
        offsetAnimator!!.setFloatValues(
            binding.navView.translationY,
            endValue
        )
        offsetAnimator!!.start()

    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // navigateUp respects the top-level set; if the controller cannot go up, the default
        // activity handling runs instead.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            println("KEY BACK")
            // Only the four top-level destinations are intercepted; on any other destination the
            // key falls through to super.onKeyDown.
            when (currentFragment) {
                R.id.inicioFragment,
                R.id.pagoFragment,
                R.id.masFragment,
                R.id.perfilFragment,
                -> {
                    salidarDeApp()
                    // Returning here skips super.onKeyDown, so the base class's back-key handling
                    // does not run for these destinations.
                    return false
                }
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    // First back press shows a hint; a second one within 2 seconds asks for confirmation to exit
    private fun salidarDeApp() {
        if(doubleBackToExitPressedOnce) {
            // On the second press the dialog cannot be dismissed by tapping outside it. The
            // positive button calls finishAffinity, which closes this activity and those below it
            // in the task, and the negative button only closes the dialog.
            MaterialAlertDialogBuilder(
                this,
                R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
            )
                .setIcon(R.drawable.ic_help)
                .setTitle(resources.getString(R.string.confirmacion))
                .setMessage(resources.getString(R.string.mensaje_salir))
                .setPositiveButton(resources.getString(R.string.aceptar)) { _, _ ->
                    finishAffinity()
                }
                .setNegativeButton(resources.getString(R.string.cancelar), null)
                .setCancelable(false)
                .show()
            return
        }

        this.doubleBackToExitPressedOnce = true
        Toast.makeText(this, resources.getString(R.string.mensaje_salir_dos_atras), Toast.LENGTH_SHORT).show()
        // Posted on the main looper, so the reset runs on the UI thread. Each first press posts
        // its own reset.
        Handler(Looper.getMainLooper()).postDelayed({
            doubleBackToExitPressedOnce = false
        },2000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on only while pagoCuotaFragment is the recorded destination;
        // otherwise they stop after super.
        if(currentFragment == R.id.pagoCuotaFragment) {
            println("PAGO CUOTA FRAGMENT")
            // Forward the result to the fragment currently shown in the nav host
            val navHost = supportFragmentManager.primaryNavigationFragment as? NavHostFragment
            // Each step is a safe call, so a missing nav host or primary fragment means the result
            // is dropped without error.
            val navChildFragmentManager = navHost?.childFragmentManager
            val navFragment = navChildFragmentManager?.primaryNavigationFragment
            if(navFragment!=null) {
                println("DATOS")
                navFragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    fun showCargando(isVisible:Boolean) {
        // GONE also removes the view from the layout, unlike INVISIBLE.
        binding.vCargaPrincipal.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun changeBottomNavigationView() {
        println("PAGO")
        // Setting selectedItemId acts like a tap on nav_pago, which triggers the item handling
        // that setupWithNavController installed in onCreate.
        binding.navView.selectedItemId = R.id.nav_pago
    }

}
