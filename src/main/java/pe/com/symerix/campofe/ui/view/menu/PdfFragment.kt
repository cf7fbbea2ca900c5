/*
 * Loads a PDF into a WebView by putting the address from the navigation arguments inside the Docs
 * viewer URL, and shows a progress bar until the page finishes. The binding is set in onCreateView
 * and cleared in onDestroy, and it is read only through a non-null getter, so nothing may touch it
 * outside that span.
 */
package pe.com.symerix.campofe.ui.view.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import pe.com.symerix.campofe.databinding.FragmentPdfBinding
import pe.com.symerix.campofe.network.host

/**
 * Shows a PDF document (a certificate, a burial record) through the Google Docs viewer, as the
 * statement screen does; the title is the screen's label.
 */
class PdfFragment : Fragment() {
    private var _binding: FragmentPdfBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroy has set the
     * backing field to null.
     */
    private val binding get() = _binding!!
    /**
     * Read from the fragment's arguments; only url is used on this screen.
     */
    private val args: PdfFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPdfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown before the load starts and hidden by onPageFinished below.
        binding.pbCarga.visibility = View.VISIBLE
        // Set before loadUrl, so the viewer page runs with JavaScript on from its first load.
        binding.wvContenido.settings.javaScriptEnabled = true
        // With a WebViewClient set, page loads stay inside this WebView, and the end of each page
        // is reported here.
        binding.wvContenido.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs for every finished page, so the bar is gone after the first one.
                binding.pbCarga.visibility = View.GONE
            }
        }
        // args.url goes through host before it becomes the url query parameter of the viewer
        // address.
        binding.wvContenido.loadUrl("https://docs.google.com/gview?embedded=true&url=${host(args.url)}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding, so any later read of binding throws.
        _binding = null
    }
}
