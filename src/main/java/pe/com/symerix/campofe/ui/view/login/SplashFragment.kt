/*
 * Shows a splash screen that animates two images and hides the action bar while resumed. After
 * 2000 ms it navigates to the login destination. Animations are loaded in onCreate so they exist
 * before onViewCreated assigns them. The binding is created in onCreateView and cleared in
 * onDestroy. The delay runs in a main-thread coroutine scope that onDestroyView cancels, so
 * leaving the screen early stops the pending navigation.
 */
package pe.com.symerix.campofe.ui.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentSplashBinding

class SplashFragment : Fragment() {

    private var _binding : FragmentSplashBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy has cleared _binding.
     */
    private val binding get() = _binding!!

    private lateinit var topAnimation : Animation
    private lateinit var bottonAnimation : Animation

    /**
     * Reassigned in onViewCreated before each launch, because a scope already cancelled by
     * onDestroyView would not run new coroutines.
     */
    private var scope: CoroutineScope =  CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topAnimation = AnimationUtils.loadAnimation(requireContext(),R.anim.top_animation)
        bottonAnimation = AnimationUtils.loadAnimation(requireContext(),R.anim.bottom_animation)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // seteamos a los componentes del splash la animacion
        binding.imgLogoImagen.animation  = topAnimation
        binding.imgLogoNombre.animation=bottonAnimation

        // After 2000 ms, go to login. The scope is cancelled when the view is destroyed.
        scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            // retrsar unos milisegundos
            delay(2000)
            // navegar al destino login
            val direction =SplashFragmentDirections.actionSplashFragmentToLoginFragment()
            // Reached only if the scope was not cancelled during the delay, so the view still
            // exists.
            val controller = findNavController()
            controller.navigate(direction)
        }


    }

    // Oculta la barra de accion en el splash
    override fun onResume() {
        super.onResume()
        val activity = requireActivity()

        if (activity is AppCompatActivity) {
            // supportActionBar is null when the activity has no action bar, and then nothing is
            // hidden.
            val bar = activity.supportActionBar
            bar?.hide()
        }
    }

    override fun onDestroyView() {
        // Cancelling here ends a pending delay, so navigation never runs after the view is gone.
        scope.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
