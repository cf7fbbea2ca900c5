/*
 * Provides the single direction from the splash screen to login, an action id with no arguments.
 */
package pe.com.symerix.campofe.ui.view.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pe.com.symerix.campofe.R

class SplashFragmentDirections private constructor() {
  public companion object {
    public fun actionSplashFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment)
  }
}
