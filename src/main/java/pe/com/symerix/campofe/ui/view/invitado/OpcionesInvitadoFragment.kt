/*
 * Shows OpcionAdapter in INVITADO mode in rvOpciones and turns a tap on an option into a
 * navigation through its navDirections. The binding is held in _binding from onCreateView until
 * onDestroy.
 */
package pe.com.symerix.campofe.ui.view.invitado

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import pe.com.symerix.campofe.databinding.FragmentOpcionesInvitadoBinding
import pe.com.symerix.campofe.ui.adapter.OpcionAdapter

/**
 * The guest menu: the cards of OpcionAdapter for guests, each opening its screen.
 */
class OpcionesInvitadoFragment : Fragment() {
    private var _binding: FragmentOpcionesInvitadoBinding? = null
    /**
     * Throws NullPointerException when read outside that span, before onCreateView or after
     * onDestroy.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOpcionesInvitadoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An option with null navDirections is skipped by let, so tapping it does nothing.
        binding.rvOpciones.adapter = OpcionAdapter(OpcionAdapter.Pantalla.INVITADO) { opcion ->
            opcion.navDirections?.let { findNavController().navigate(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
