/*
 * Shows a legal agreement page in a WebView. After the view is inflated, it logs a screen view,
 * checks whether the device is in night mode and loads the page address through host() with that
 * choice as a query flag. The binding is held from onCreateView until onDestroy.
 */
package pe.com.symerix.campofe.ui.view.menu.perfil

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pe.com.symerix.campofe.databinding.FragmentTerminosCondicionesBinding
import pe.com.symerix.campofe.network.host
import pe.com.symerix.campofe.util.Analytic

class TerminosCondicionesFragment : Fragment() {

    private var _binding: FragmentTerminosCondicionesBinding? = null
    /**
     * Throws if read before onCreateView runs or after onDestroy has cleared the backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) :View {

        _binding = FragmentTerminosCondicionesBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytic(requireContext()).screenAnalytics("TerminosCondicionesFragment", "TerminosCondiciones")

        //agregar para la versión dark
        val isDarkMode = resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK == android.content.res.Configuration.UI_MODE_NIGHT_YES
        // Night mode sends flg_alternativo=SI in the URL, and day mode sends NO.
        val tipo_Oscuro = if (isDarkMode) "SI" else "NO"

        binding.wvContenido.loadUrl(host("https://portal.example//legal/acuerdo?num_acuerdo=13&flg_alternativo=$tipo_Oscuro"))

    }



    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


}
