/*
 * Shows the progress of one beneficiary's service through five stages, each with a collapsible
 * panel of milestone timestamps. When the view is created, it asks the activity-scoped view model
 * to load the tracking records and observes the result. The first record fills the screen; an
 * empty list or an error opens a dialog whose only button pops back. Filling the panels also works
 * out the furthest stage reached, opens that stage's panel and starts a blinking animation on the
 * indicator of the last milestone set. The animator lives in a field so it can be cancelled before
 * it is replaced and when the view is destroyed.
 */
package pe.com.symerix.campofe.ui.view.menu.mas.beneficiario

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentSeguimientoBeneficiarioBinding
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Event
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.SeguimientoSF
import pe.com.symerix.campofe.ui.viewmodel.BeneficiarioViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel

class SeguimientoBeneficiarioFragment : Fragment() {

    private var _binding: FragmentSeguimientoBeneficiarioBinding? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView assigns it or after
     * onDestroy clears it.
     */
    private val binding get() = _binding!!
    /**
     * Kept in a field so a later load or onDestroyView can cancel the running blink. Without that,
     * the infinite animator would keep updating a stale view.
     */
    private var animadorParpadeo: ValueAnimator? = null
    /**
     * The view model is scoped to the host activity, so fragments of that activity share one
     * instance and its data. The lambda supplies the factory used only when that instance is first
     * created.
     */
    private val viewModel: BeneficiarioViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    /**
     * Stages in the order the panels are filled. NONE means no milestone has a timestamp, so no
     * panel is opened automatically.
     */
    enum class EnumEtapa {
        NONE,
        RECOJO,
        PREPARACION,
        INSTALACION,
        TRASLADO,
        CEREMONIA
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSeguimientoBeneficiarioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the load before the observer is registered; the outcome arrives through
        // listaBenSeguimiento rather than as a return value.
        viewModel.obtenerSeguimientoBeneficiario()

        // Observing with viewLifecycleOwner ties the observer to the view, not the fragment. The
        // body runs only when contentIfNotHandled yields a result, and a null leaves the screen
        // unchanged.
        viewModel.listaBenSeguimiento.observe(viewLifecycleOwner) { event: Event<Result<List<SeguimientoSF>>> ->
            event.contentIfNotHandled?.let { result: Result<List<SeguimientoSF>> ->
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        if (data.isNotEmpty()) {
                            // Only the first record is displayed; any further records in the list
                            // are ignored.
                            val beneficiario = data[0]
                            cargarSeguimientoBeneficiario(beneficiario)
                        } else {
                            // The dialog cannot be dismissed by tapping outside or pressing back,
                            // so the only exit is the button, which leaves this screen instead of
                            // showing empty panels.
                            MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion)
                                .setIcon(R.drawable.ic_info)
                                .setTitle(resources.getString(R.string.informacion))
                                .setMessage("No se encontró información, lamentamos la molestia.")
                                .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                                    findNavController().popBackStack()
                                }
                                .setCancelable(false)
                                .show()
                        }
                    }

                    is Result.Error -> {

                        // Declared without values; each branch of the when below assigns all
                        // three. This compiles only while the branches cover every EnumTipoError
                        // value.
                        val estilo: Int
                        val icono : Int
                        val titulo: String

                        when (result.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> {
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                                icono = R.drawable.ic_error
                                titulo = resources.getString(R.string.error)
                            }

                            EnumTipoError.ADVERTENCIA -> {
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                                icono = R.drawable.ic_warning
                                titulo = resources.getString(R.string.advertencia)
                            }
                            EnumTipoError.INFORMACION -> {
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                                icono = R.drawable.ic_info
                                titulo = resources.getString(R.string.informacion)
                            }
                        }

                        // Same dialog shape as the empty-list case, but the style, icon and title
                        // depend on the error type, and the message comes from errorBase.mensaje.
                        MaterialAlertDialogBuilder(requireContext(), estilo)
                            .setIcon(icono)
                            .setTitle(titulo)
                            .setMessage(result.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                                findNavController().popBackStack()
                            }
                            .setCancelable(false)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Each milestone is handled the same way: a null field shows "-" with the pending background,
     * and a non-null field shows its text with the completed background. A non-null field also
     * overwrites the stage and the image to animate. Because the blocks run in a fixed order, the
     * final values come from the last non-null field in code order, not the latest time. Example:
     * only fch_salida_funeraria and fch_inicio_preparacion set gives PREPARACION and
     * imgIndInicioPreparacion. Only fch_conforme_qa_recep_fin set gives CEREMONIA.
     */
    private fun cargarSeguimientoBeneficiario(beneficiario: SeguimientoSF) {
        binding.lblBeneficiario.text = beneficiario.dsc_beneficiario
        binding.lblFechaNacdefun.text = beneficiario.rip

        var indicadorEtapaGlobal = EnumEtapa.NONE
        var imgAnimacion: ImageView? = null

        // The let block ends in an assignment, so it returns Unit, never null. The run branch
        // therefore runs only when the field itself is null.
        beneficiario.fch_salida_funeraria?.let {
            indicadorEtapaGlobal = EnumEtapa.RECOJO
            binding.lyRecojo.lblSalidaFuneraria.text = it
            binding.lyRecojo.imgIndSalidaFuneraria.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_completo)
            imgAnimacion = binding.lyRecojo.imgIndSalidaFuneraria
        } ?: run {
            binding.lyRecojo.lblSalidaFuneraria.text = "-"
            binding.lyRecojo.imgIndSalidaFuneraria.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_pendiente)
        }

        beneficiario.fch_llegada?.let {
            // All four recojo milestones set the same stage, so any one of them is enough to mark
            // RECOJO as reached.
            indicadorEtapaGlobal = EnumEtapa.RECOJO
            binding.lyRecojo.lblLlegadaLugardeceso.text = it
            binding.lyRecojo.imgIndLlegadaLugardeceso.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_completo)
            imgAnimacion = binding.lyRecojo.imgIndLlegadaLugardeceso
        } ?: run {
            binding.lyRecojo.lblLlegadaLugardeceso.text = "-"
            binding.lyRecojo.imgIndLlegadaLugardeceso.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_pendiente)
        }

        beneficiario.fch_salida_pto_retiro?.let {
            indicadorEtapaGlobal = EnumEtapa.RECOJO
            binding.lyRecojo.lblSalidaLugardeceso.text = it
            binding.lyRecojo.imgIndSalidaLugardeceso.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_completo)
            imgAnimacion = binding.lyRecojo.imgIndSalidaLugardeceso
        } ?: run {
            binding.lyRecojo.lblSalidaLugardeceso.text = "-"
            binding.lyRecojo.imgIndSalidaLugardeceso.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_pendiente)
        }

        beneficiario.fch_retorno_fun?.let {
            indicadorEtapaGlobal = EnumEtapa.RECOJO
            binding.lyRecojo.lblLlegadaFuneraria.text = it
            binding.lyRecojo.imgIndLlegadaFuneraria.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_completo)
            imgAnimacion = binding.lyRecojo.imgIndLlegadaFuneraria
        } ?: run {
            binding.lyRecojo.lblLlegadaFuneraria.text = "-"
            binding.lyRecojo.imgIndLlegadaFuneraria.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_pendiente)
        }


        beneficiario.fch_inicio_preparacion?.let {
            indicadorEtapaGlobal = EnumEtapa.PREPARACION
            binding.lyPreparacion.lblInicioPreparacion.text = it
            binding.lyPreparacion.imgIndInicioPreparacion.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_completo)
            imgAnimacion = binding.lyPreparacion.imgIndInicioPreparacion
        } ?: run {
            binding.lyPreparacion.lblInicioPreparacion.text = "-"
            binding.lyPreparacion.imgIndInicioPreparacion.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_pendiente)
        }

        beneficiario.fch_final_preparacion?.let {
            indicadorEtapaGlobal = EnumEtapa.PREPARACION
            binding.lyPreparacion.lblFinPreparacion.text = it
            binding.lyPreparacion.imgIndFinPreparacion.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_completo)
            imgAnimacion = binding.lyPreparacion.imgIndFinPreparacion
        } ?: run {
            binding.lyPreparacion.lblFinPreparacion.text = "-"
            binding.lyPreparacion.imgIndFinPreparacion.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_pendiente)
        }


        // The programmed installation time is display-only; it changes neither the stage, the
        // indicator nor the animated image.
        beneficiario.fch_instalacion_prog?.let {
            binding.lyInstalacion.lblVelacionProgramada.text = it
        } ?: run {
            binding.lyInstalacion.lblVelacionProgramada.text = "-"
        }
        beneficiario.fch_salida_fun_inst?.let {
            indicadorEtapaGlobal = EnumEtapa.INSTALACION
            binding.lyInstalacion.lblSalidaFuneraria.text = it
            binding.lyInstalacion.imgIndSalidaFuneraria.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_completo)
            imgAnimacion = binding.lyInstalacion.imgIndSalidaFuneraria
        } ?: run {
            binding.lyInstalacion.lblSalidaFuneraria.text = "-"
            binding.lyInstalacion.imgIndSalidaFuneraria.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_pendiente)
        }

        beneficiario.fch_instalacion?.let {
            indicadorEtapaGlobal = EnumEtapa.INSTALACION
            binding.lyInstalacion.lblLlegadaVelatorio.text = it
            binding.lyInstalacion.imgIndLlegadaVelatorio.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_completo)
            imgAnimacion = binding.lyInstalacion.imgIndLlegadaVelatorio
        } ?: run {
            binding.lyInstalacion.lblLlegadaVelatorio.text = "-"
            binding.lyInstalacion.imgIndLlegadaVelatorio.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_pendiente)
        }



        // Like the programmed installation, this programmed arrival only fills its label and has
        // no indicator.
        beneficiario.fch_retorno_fun_cort?.let {
            binding.lyTraslado.lblFechaLlegadaCamposantoProgramada.text = it
        } ?: run {
            binding.lyTraslado.lblFechaLlegadaCamposantoProgramada.text = "-"
        }
        beneficiario.fch_salida_fun_cortejo?.let {
            indicadorEtapaGlobal = EnumEtapa.TRASLADO
            binding.lyTraslado.lblSalidaFuneraria.text = it
            binding.lyTraslado.imgIndSalidaFuneraria.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_completo)
            imgAnimacion = binding.lyTraslado.imgIndSalidaFuneraria
        } ?: run {
            binding.lyTraslado.lblSalidaFuneraria.text = "-"
            binding.lyTraslado.imgIndSalidaFuneraria.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_pendiente)
        }

        beneficiario.fch_inicio_misa?.let {
            indicadorEtapaGlobal = EnumEtapa.TRASLADO
            binding.lyTraslado.lblLlegadaVelatorio.text = it
            binding.lyTraslado.imgIndLlegadaVelatorio.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_completo)
            imgAnimacion = binding.lyTraslado.imgIndLlegadaVelatorio
        } ?: run {
            binding.lyTraslado.lblLlegadaVelatorio.text = "-"
            binding.lyTraslado.imgIndLlegadaVelatorio.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_pendiente)
        }

        beneficiario.fch_salida_velatorio?.let {
            indicadorEtapaGlobal = EnumEtapa.TRASLADO
            binding.lyTraslado.lblSalidaLugarVelacion.text = it
            binding.lyTraslado.imgIndSalidaVelatorio.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_completo)
            imgAnimacion = binding.lyTraslado.imgIndSalidaVelatorio
        } ?: run {
            binding.lyTraslado.lblSalidaLugarVelacion.text = "-"
            binding.lyTraslado.imgIndSalidaVelatorio.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_pendiente)
        }

        beneficiario.fch_llegada_cs_cort?.let {
            indicadorEtapaGlobal = EnumEtapa.TRASLADO
            binding.lyTraslado.lblLlegadaCampofe.text = it
            binding.lyTraslado.imgIndLlegadaCampofe.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_completo)
            imgAnimacion = binding.lyTraslado.imgIndLlegadaCampofe
        } ?: run {
            binding.lyTraslado.lblLlegadaCampofe.text = "-"
            binding.lyTraslado.imgIndLlegadaCampofe.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_pendiente)
        }


        // The ceremony checks come last, so any ceremony timestamp makes CEREMONIA the opened
        // stage, whatever earlier milestones hold.
        beneficiario.fch_conforme_qa_recep?.let {
            indicadorEtapaGlobal = EnumEtapa.CEREMONIA
            binding.lyCeremonia.lblIniciaCeremonia.text = it
            binding.lyCeremonia.imgIndIniciaCeremonia.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_completo)
            imgAnimacion = binding.lyCeremonia.imgIndIniciaCeremonia
        } ?: run {
            binding.lyCeremonia.lblIniciaCeremonia.text = "-"
            binding.lyCeremonia.imgIndIniciaCeremonia.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_pendiente)
        }

        beneficiario.fch_conforme_qa_recep_fin?.let {
            indicadorEtapaGlobal = EnumEtapa.CEREMONIA
            binding.lyCeremonia.lblFinCereminia.text = it
            binding.lyCeremonia.imgIndFinCeremonia.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_completo)
            imgAnimacion = binding.lyCeremonia.imgIndFinCeremonia
        } ?: run {
            binding.lyCeremonia.lblFinCereminia.text = "-"
            binding.lyCeremonia.imgIndFinCeremonia.background = ContextCompat.getDrawable(requireContext(), R.drawable.backgound_round_pendiente)
        }


        // Listeners are set on every load, but setOnClickListener replaces the previous listener,
        // so repeated loads do not stack handlers.
        binding.vRecojo.setOnClickListener {
            setVisible(binding.lyRecojo.root)
        }

        binding.vPreparacion.setOnClickListener {
            setVisible(binding.lyPreparacion.root)
        }

        binding.vInstalacion.setOnClickListener {
            setVisible(binding.lyInstalacion.root)
        }

        binding.vTraslado.setOnClickListener {
            setVisible(binding.lyTraslado.root)
        }

        binding.vCeremonia.setOnClickListener {
            setVisible(binding.lyCeremonia.root)
        }

        // Opens the panel of the furthest stage reached. NONE leaves the panels as the layout
        // defines them.
        when (indicadorEtapaGlobal) {
            EnumEtapa.RECOJO -> setVisible(binding.lyRecojo.root)
            EnumEtapa.PREPARACION -> setVisible(binding.lyPreparacion.root)
            EnumEtapa.INSTALACION -> setVisible(binding.lyInstalacion.root)
            EnumEtapa.TRASLADO -> setVisible(binding.lyTraslado.root)
            EnumEtapa.CEREMONIA -> setVisible(binding.lyCeremonia.root)
            else -> {}
        }

        // Stops any blink from an earlier load first, so a reload never leaves two animators
        // running. If no milestone is set, the field stays null.
        animadorParpadeo?.cancel()
        animadorParpadeo = null
        imgAnimacion?.let { imgAnimacion ->
            animadorParpadeo = ObjectAnimator.ofFloat(0f, 1f).apply {
                duration = 1000  // Duración de una fase del parpadeo en milisegundos
                // With INFINITE and REVERSE, one full cycle takes 2000 ms: alpha goes 0→1 over the
                // first 1000 ms and 1→0 over the next. It runs until cancel is called.
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE  // Alterna entre visible (1f) y transparente (0f)
                interpolator = LinearInterpolator()  // Mantiene la velocidad constante
                addUpdateListener { animacion: ValueAnimator ->
                    val alpha = animacion.animatedValue as Float
                    imgAnimacion.alpha = alpha
                }
                start()
            }
        }

    }

    /**
     * Accordion toggle: at most one panel is open at a time, and tapping the open panel's header
     * closes it. abrir must be read before the panels are hidden, or it would always be true.
     * Example: with lyRecojo open, passing lyRecojo gives abrir false and closes everything.
     * Passing lyPreparacion gives abrir true, which hides lyRecojo and shows lyPreparacion.
     */
    private fun setVisible(panel: View) {
        val abrir = panel.visibility != View.VISIBLE

        binding.lyCeremonia.root.visibility = View.GONE
        binding.lyPreparacion.root.visibility = View.GONE
        binding.lyTraslado.root.visibility = View.GONE
        binding.lyInstalacion.root.visibility = View.GONE
        binding.lyRecojo.root.visibility = View.GONE

        // When abrir is false, the panel stays GONE with the others, which closes it.
        if (abrir) {
            panel.visibility = View.VISIBLE
        }

    }

    /**
     * Cancels the infinite blink before the view goes away, so the animator stops updating an
     * ImageView that belongs to a destroyed view.
     */
    override fun onDestroyView() {
        animadorParpadeo?.cancel()
        animadorParpadeo = null
        super.onDestroyView()
    }

    /**
     * After _binding is cleared, the binding accessor throws until onCreateView inflates a new
     * one.
     */
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
