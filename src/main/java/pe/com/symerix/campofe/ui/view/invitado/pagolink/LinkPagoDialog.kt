/*
 * Shows a payment link, passed in through navigation arguments, inside a dialog sized to 90% of
 * the screen width, and lets the user open it in another app or share it as plain text. The view
 * binding is created in onCreateView, filled in onViewCreated and released in onDestroy, so
 * binding must only be read between those calls. The screen's appearance and each button tap
 * record an analytics event before acting.
 */
package pe.com.symerix.campofe.ui.view.invitado.pagolink

import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.DialogLinkPagoBinding
import pe.com.symerix.campofe.util.Analytic

class LinkPagoDialog : DialogFragment() {

    private var _binding: DialogLinkPagoBinding? = null

    // This property is only valid between onCreateView and onDestroy.
    private val binding get() = _binding!!

    /**
     * Reads LinkPagoDialogArgs lazily from the fragment's arguments on first access; a missing or
     * null payment object makes that access throw.
     */
    private val args: LinkPagoDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogLinkPagoBinding.inflate(inflater, container, false)

        // The safe calls make this do nothing when no dialog window exists.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.rounded_dialog)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytic(requireContext())
            .addAnalytics("CuotaInicial",
                "GeneraLinkCuoi")


        // Measures the whole physical display, not this window. The Rect only supplies the width,
        // so a display 1080 px wide gives a dialog 972 px wide while the height wraps the content.
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        val screenSize = Rect(0, 0, screenWidth, screenHeight)
        val maxWidth = screenSize.width() * 0.90f

        dialog?.window?.setLayout(maxWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)



        //mostrar datos del pagolink
        binding.apply {

            lblInformacionTransaccion.text = args.pagoLinkCuoi.mensaje
            lblFechaExpira.text = args.pagoLinkCuoi.expira
            // Formats to two decimals in the default locale, then puts a dollar sign in front, so
            // 12.5 becomes "$12.50".
            lblMonto.text =
                String.format("%.2f", args.pagoLinkCuoi.monto).let { "$$it" }

            vAbrirLink.setOnClickListener {
                Analytic(requireContext())
                    .addAnalytics("CuotaInicial",
                        "AbrirLinkCuoi")

                val url = args.pagoLinkCuoi.link
                // Hands the raw link string, parsed as a Uri, to whichever app handles ACTION_VIEW
                // for it.
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                    startActivity(this)
                }
            }

            vCompartirLink.setOnClickListener {
                Analytic(requireContext())
                    .addAnalytics("CuotaInicial",
                        "CompartirLinkCuoi")

                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "Link de Pago")
                    putExtra(Intent.EXTRA_TEXT, args.pagoLinkCuoi.link)
                }
                // Wrapping the intent in a chooser shows a picker each time instead of reusing a
                // default share target.
                val shareIntent = Intent.createChooser(sendIntent, "Link de Pago")
                startActivity(shareIntent)
            }


        }


    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
