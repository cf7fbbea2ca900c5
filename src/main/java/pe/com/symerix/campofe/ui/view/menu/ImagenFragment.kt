/*
 * Loads into the WebView wvContenido the address that host builds from the url argument, with
 * built-in zoom turned on. The binding lives in _binding from onCreateView to onDestroy, and
 * binding fails with NullPointerException outside that span.
 */
package pe.com.symerix.campofe.ui.view.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import pe.com.symerix.campofe.databinding.FragmentImagenBinding
import pe.com.symerix.campofe.network.host

/**
 * Shows an image (a news item, a cemetery plan) in a WebView, which lets the person zoom it; the
 * title is the screen's label.
 */
class ImagenFragment : Fragment() {
    private var _binding: FragmentImagenBinding? = null
    private val binding get() = _binding!!
    /**
     * navArgs reads the arguments through ImagenFragmentArgs.fromBundle on first use, so a missing
     * url throws in onViewCreated.
     */
    private val args: ImagenFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentImagenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.wvContenido.settings.builtInZoomControls = true
        // What is loaded is host's result for args.url, not args.url itself.
        binding.wvContenido.loadUrl(host(args.url))
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
