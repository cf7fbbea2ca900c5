/*
 * Exposes the screen's single navigation action, to the login screen, which carries no arguments.
 * The class cannot be instantiated.
 */
package pe.com.symerix.campofe.ui.view.login.recuperar

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pe.com.symerix.campofe.R

class RecuperarCambiarFragmentDirections private constructor() {
    companion object {
        fun actionRecuperarCambiarFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_recuperarCambiarFragment_to_loginFragment)
    }
}
