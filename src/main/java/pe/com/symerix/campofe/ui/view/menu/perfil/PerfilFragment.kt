/*
 * Shows the signed-in user's profile header and a list of options. Each option either navigates
 * somewhere or asks to log out. The name and initials come from the user held by Singleton. An
 * adapter callback sends each tapped item to the NavDirections it carries. An item without
 * directions opens a confirmation dialog; accepting it calls the shared LoginViewModel's logout,
 * moves to PrincipalActivity, and finishes the current activity.
 */
package pe.com.symerix.campofe.ui.view.menu.perfil

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentPerfilBinding
import pe.com.symerix.campofe.ui.adapter.PerfilOpcionesAdapter
import pe.com.symerix.campofe.ui.viewmodel.LoginViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.Singleton
import pe.com.symerix.campofe.util.capitalizeFirstWords
import pe.com.symerix.campofe.util.html

class PerfilFragment : Fragment() {
    private var _binding: FragmentPerfilBinding? = null
    /**
     * Non-null accessor that is valid only after onCreateView has assigned _binding. Reading it
     * earlier throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so fragments in that activity share one instance. The lambda
     * supplies the factory used when it is first created.
     */
    private val viewModel: LoginViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPerfilBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytic(requireContext()).screenAnalytics("PerfilFragment", "PerfilPrincipal")

        val currentUser = Singleton.getInstance().currentUsuario
        binding.lblNombreUsuario.text = currentUser?.nombre_completo?.capitalizeFirstWords()

        // Repeated spaces produce empty pieces, which the filter drops. A missing user or name
        // gives an empty list.
        val names = currentUser?.nombre_completo?.split(" ")?.filter { it.isNotEmpty() } ?: emptyList()

        // Example: "ana maria lopez" becomes "AM", taking the first letter of only the first two
        // words.
        if (names.size >= 2) {
            val firstLet = names[0].first().toString().uppercase()
            val secondLet = names[1].first().toString().uppercase()
            binding.lblLetranombre.text = "$firstLet$secondLet"
        } else {
            // With one word, such as "jose", this gives "J". With an empty list, the null result
            // turns into the text "null" and is shown as "NULL".
            val firstLet = names.firstOrNull()?.first().toString().uppercase()
            binding.lblLetranombre.text = "$firstLet"
        }








        // A tapped item that carries navDirections is navigated to directly. Any item without
        // directions is treated as the logout option.
        binding.rvOpciones.adapter = PerfilOpcionesAdapter { item ->
            if (item.navDirections != null) {
                // Only the account-charge option logs an extra screen event before navigating.
                if (item.nombre == R.string.nav_cargo_cuenta) {
                    Analytic(requireContext()).screenAnalytics(
                        "CargoCuentaContratoAplicaFragment",
                        "CargoCuentaPerfil"
                    )
                }
                findNavController().navigate(item.navDirections)

            } else {
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                )
                    .setIcon(R.drawable.ic_help)
                    .setTitle(getString(R.string.confirmacion))
                    .setMessage(getString(R.string.cerrar_sesion_msg).html())
                    .setPositiveButton(getString(R.string.aceptar)) { dialogInterface: DialogInterface?, i: Int ->
                        viewModel.onLogout()

                        // Logout runs first, then navigation to PrincipalActivity.
                        val action = PerfilFragmentDirections.actionPerfilFragmentToPrincipalActivity()

                        findNavController().navigate(action)
                        // Finishing the current activity keeps the back button from returning to
                        // the logged-out profile.
                        requireActivity().finish()
                    }
                    .setNegativeButton(getString(R.string.cancelar), null)
                    .show()

            }
        }
    }

}
