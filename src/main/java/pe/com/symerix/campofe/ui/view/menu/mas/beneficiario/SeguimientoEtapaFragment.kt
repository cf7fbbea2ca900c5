/*
 * A fragment that reads a position and a `SeguimientoSF` record from its arguments and shows one
 * of five included layouts (`lyRecojo`, `lyPreparacion`, `lyInstalacion`, `lyTraslado`,
 * `lyCeremonia`) for positions 0 to 4. It fills that layout's labels with date strings taken from
 * the record. Most labels have an indicator view whose background is set to
 * `backgound_round_completo` when the field is non-null, or to `backgound_round_pendiente` with a
 * "-" label when it is null. The view binding is created in `onCreateView`, used only in
 * `onViewCreated`, and released in `onDestroy`, so every view access depends on that lifecycle
 * order.
 */
package pe.com.symerix.campofe.ui.view.menu.mas.beneficiario

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentSeguimientoEtapaBinding
import pe.com.symerix.campofe.entidad.SeguimientoSF

/**
 * The fragment has no setters; all of its data comes from the arguments Bundle, which must hold
 * both the "POSITION" and "BENEFICIARIO" keys before the view is created. Without them, the five
 * layouts keep whatever visibility the layout file declares, and no label is filled.
 */
class SeguimientoEtapaFragment : Fragment() {

    /**
     * Nullable backing field, so the inflated view hierarchy can be released and not kept by the
     * fragment.
     */
    private var _binding: FragmentSeguimientoEtapaBinding? = null
    /**
     * Non-null accessor for the binding; it throws a NullPointerException if read before
     * `onCreateView` runs or after `onDestroy` clears `_binding`.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated with attachToParent set to false, because the fragment manager
        // adds the returned root to the container itself.
        _binding = FragmentSeguimientoEtapaBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // `takeIf` yields null unless both keys are present, which skips the whole block. Inside
        // `apply`, the receiver is the arguments Bundle, so `getInt` and `getSerializable` below
        // are called on it.
        arguments?.takeIf { it.containsKey("POSITION") && it.containsKey("BENEFICIARIO") }?.apply {

            // A position outside 0..4 matches no `when` branch, so no layout visibility is changed
            // and no label is set.
            val position = getInt("POSITION")
            // On API 33 and above, the typed `getSerializable` overload is used. Below that, the
            // deprecated untyped call with a safe cast turns an object of another type into null
            // instead of throwing ClassCastException.
            val beneficiario = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("BENEFICIARIO", SeguimientoSF::class.java)
            } else {
                @Suppress("DEPRECATION") getSerializable("BENEFICIARIO") as? SeguimientoSF
            }

            // If the record could not be read, nothing is shown. Inside this block, `it` is the
            // record until the nested `let` calls shadow it.
            beneficiario?.let {
                when(position) {
                    // Recojo stage: only `lyRecojo` is visible, and four fields each drive one
                    // label and one indicator. For example, if only `fch_llegada` is null, three
                    // indicators get the completo drawable and `lblLlegadaLugardeceso` shows "-"
                    // with the pendiente drawable.
                    0 -> {
                        binding.lyRecojo.root.visibility = View.VISIBLE
                        binding.lyPreparacion.root.visibility = View.GONE
                        binding.lyInstalacion.root.visibility = View.GONE
                        binding.lyTraslado.root.visibility = View.GONE
                        binding.lyCeremonia.root.visibility = View.GONE

                        // The fields are copied into named vals first because each nested `let`
                        // rebinds `it` to the field value, so the record would no longer be
                        // reachable as `it` inside those blocks.
                        val fchSalidaFuneraria:String? = it.fch_salida_funeraria
                        val fchLlegadaLugardeceso:String? = it.fch_llegada
                        val fchSalidaLugardeceso:String? = it.fch_salida_pto_retiro
                        val fchLlegadaFuneraria:String? = it.fch_retorno_fun

                        // The `let` lambda ends in an assignment and so returns Unit, which is
                        // never null. The elvis branch therefore runs only when the field itself
                        // is null. The `apply` there serves only to run its block, and its
                        // receiver is not used. Only null counts as pending; the text is not
                        // checked for content.
                        fchSalidaFuneraria?.let {
                            binding.lyRecojo.lblSalidaFuneraria.text = fchSalidaFuneraria
                            binding.lyRecojo.imgIndSalidaFuneraria.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_completo)
                        } ?: apply {
                            binding.lyRecojo.lblSalidaFuneraria.text = "-"
                            binding.lyRecojo.imgIndSalidaFuneraria.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_pendiente)
                        }

                        fchLlegadaLugardeceso?.let {
                            binding.lyRecojo.lblLlegadaLugardeceso.text = fchLlegadaLugardeceso
                            binding.lyRecojo.imgIndLlegadaLugardeceso.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_completo)
                        } ?: apply {
                            binding.lyRecojo.lblLlegadaLugardeceso.text = "-"
                            binding.lyRecojo.imgIndLlegadaLugardeceso.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_pendiente)
                        }

                        fchSalidaLugardeceso?.let {
                            binding.lyRecojo.lblSalidaLugardeceso.text = fchSalidaLugardeceso
                            binding.lyRecojo.imgIndSalidaLugardeceso.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_completo)
                        } ?: apply {
                            binding.lyRecojo.lblSalidaLugardeceso.text = "-"
                            binding.lyRecojo.imgIndSalidaLugardeceso.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_pendiente)
                        }

                        fchLlegadaFuneraria?.let {
                            binding.lyRecojo.lblLlegadaFuneraria.text = fchLlegadaFuneraria
                            binding.lyRecojo.imgIndLlegadaFuneraria.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_completo)
                        } ?: apply {
                            binding.lyRecojo.lblLlegadaFuneraria.text = "-"
                            binding.lyRecojo.imgIndLlegadaFuneraria.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_pendiente)
                        }
                    }
                    // Preparacion stage: only `lyPreparacion` is visible, with a start and an end
                    // field, each paired with an indicator.
                    1 -> {
                        binding.lyRecojo.root.visibility = View.GONE
                        binding.lyPreparacion.root.visibility = View.VISIBLE
                        binding.lyInstalacion.root.visibility = View.GONE
                        binding.lyTraslado.root.visibility = View.GONE
                        binding.lyCeremonia.root.visibility = View.GONE

                        val fchPreparacionInicio = it.fch_inicio_preparacion
                        val fchPreparacionFin = it.fch_final_preparacion

                        // The same null rule applies here: a non-null start or end date is shown
                        // with the completo drawable, and null shows "-" with the pendiente
                        // drawable.
                        fchPreparacionInicio?.let {
                            binding.lyPreparacion.lblInicioPreparacion.text  = fchPreparacionInicio
                            binding.lyPreparacion.imgIndInicioPreparacion.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_completo)
                        } ?: apply {
                            binding.lyPreparacion.lblInicioPreparacion.text = "-"
                            binding.lyPreparacion.imgIndInicioPreparacion.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_pendiente)
                        }

                        fchPreparacionFin?.let {
                            binding.lyPreparacion.lblFinPreparacion.text  = fchPreparacionFin
                            binding.lyPreparacion.imgIndFinPreparacion.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_completo)
                        } ?: apply {
                            binding.lyPreparacion.lblFinPreparacion.text = "-"
                            binding.lyPreparacion.imgIndFinPreparacion.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_pendiente)
                        }
                    }
                    // Instalacion stage: only `lyInstalacion` is visible, with three fields taken
                    // from the record.
                    2 -> {
                        binding.lyRecojo.root.visibility = View.GONE
                        binding.lyPreparacion.root.visibility = View.GONE
                        binding.lyInstalacion.root.visibility = View.VISIBLE
                        binding.lyTraslado.root.visibility = View.GONE
                        binding.lyCeremonia.root.visibility = View.GONE

                        val fchVelacionProgramada = it.fch_instalacion_prog
                        val fchSalidaFuneraria_Instalacion = it.fch_salida_fun_inst
                        val fchLlegadaVelatorio_Instalacion = it.fch_instalacion

                        // `lblVelacionProgramada` has no indicator in this code, so only its text
                        // changes, to the value or to "-".
                        fchVelacionProgramada?.let {
                            binding.lyInstalacion.lblVelacionProgramada.text  = fchVelacionProgramada
                        } ?: apply {
                            binding.lyInstalacion.lblVelacionProgramada.text = "-"
                        }

                        // Both remaining Instalacion fields follow the same rule and also set an
                        // indicator background.
                        fchSalidaFuneraria_Instalacion?.let {
                            binding.lyInstalacion.lblSalidaFuneraria.text  = fchSalidaFuneraria_Instalacion
                            binding.lyInstalacion.imgIndSalidaFuneraria.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_completo)
                        } ?: apply {
                            binding.lyInstalacion.lblSalidaFuneraria.text = "-"
                            binding.lyInstalacion.imgIndSalidaFuneraria.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_pendiente)
                        }

                        fchLlegadaVelatorio_Instalacion?.let {
                            binding.lyInstalacion.lblLlegadaVelatorio.text  = fchLlegadaVelatorio_Instalacion
                            binding.lyInstalacion.imgIndLlegadaVelatorio.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_completo)
                        } ?: apply {
                            binding.lyInstalacion.lblLlegadaVelatorio.text = "-"
                            binding.lyInstalacion.imgIndLlegadaVelatorio.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_pendiente)
                        }
                    }
                    // Traslado stage: only `lyTraslado` is visible, with the most fields of any
                    // stage (five).
                    3 -> {
                        binding.lyRecojo.root.visibility = View.GONE
                        binding.lyPreparacion.root.visibility = View.GONE
                        binding.lyInstalacion.root.visibility = View.GONE
                        binding.lyTraslado.root.visibility = View.VISIBLE
                        binding.lyCeremonia.root.visibility = View.GONE

                        // Each label is fed by the record field named on the right, even where the
                        // label and field names differ. For example, `fch_inicio_misa` fills
                        // `lblLlegadaVelatorio`, and `fch_salida_velatorio` fills
                        // `lblSalidaLugarVelacion`.
                        val fchLlegadaCamposantoProgramada_Traslado = it.fch_retorno_fun_cort
                        val fchSalidaFuneraria_Traslado = it.fch_salida_fun_cortejo
                        val fchLlegadaVelatorio_Traslado = it.fch_inicio_misa
                        val fchSalidaVelatorio_Traslado = it.fch_salida_velatorio
                        val fchLlegadaCampfofe_Traslado = it.fch_llegada_cs_cort

                        // Like `lblVelacionProgramada`, this first Traslado label has no
                        // indicator; only its text is set.
                        fchLlegadaCamposantoProgramada_Traslado?.let {
                            binding.lyTraslado.lblFechaLlegadaCamposantoProgramada.text  = fchLlegadaCamposantoProgramada_Traslado
                        } ?: apply {
                            binding.lyTraslado.lblFechaLlegadaCamposantoProgramada.text = "-"
                        }

                        // The four remaining Traslado fields each set a label and its indicator
                        // with the same null rule.
                        fchSalidaFuneraria_Traslado?.let {
                            binding.lyTraslado.lblSalidaFuneraria.text  = fchSalidaFuneraria_Traslado
                            binding.lyTraslado.imgIndSalidaFuneraria.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_completo)
                        } ?: apply {
                            binding.lyTraslado.lblSalidaFuneraria.text = "-"
                            binding.lyTraslado.imgIndSalidaFuneraria.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_pendiente)
                        }

                        fchLlegadaVelatorio_Traslado?.let {
                            binding.lyTraslado.lblLlegadaVelatorio.text  = fchLlegadaVelatorio_Traslado
                            binding.lyTraslado.imgIndLlegadaVelatorio.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_completo)
                        } ?: apply {
                            binding.lyTraslado.lblLlegadaVelatorio.text = "-"
                            binding.lyTraslado.imgIndLlegadaVelatorio.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_pendiente)
                        }

                        fchSalidaVelatorio_Traslado?.let {
                            binding.lyTraslado.lblSalidaLugarVelacion.text  = fchSalidaVelatorio_Traslado
                            binding.lyTraslado.imgIndSalidaVelatorio.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_completo)
                        } ?: apply {
                            binding.lyTraslado.lblSalidaLugarVelacion.text = "-"
                            binding.lyTraslado.imgIndSalidaVelatorio.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_pendiente)
                        }

                        fchLlegadaCampfofe_Traslado?.let {
                            binding.lyTraslado.lblLlegadaCampofe.text  = fchLlegadaCampfofe_Traslado
                            binding.lyTraslado.imgIndLlegadaCampofe.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_completo)
                        } ?: apply {
                            binding.lyTraslado.lblLlegadaCampofe.text = "-"
                            binding.lyTraslado.imgIndLlegadaCampofe.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_pendiente)
                        }
                    }
                    // Ceremonia stage: only `lyCeremonia` is visible, with start and end fields.
                    4 -> {
                        binding.lyRecojo.root.visibility = View.GONE
                        binding.lyPreparacion.root.visibility = View.GONE
                        binding.lyInstalacion.root.visibility = View.GONE
                        binding.lyTraslado.root.visibility = View.GONE
                        binding.lyCeremonia.root.visibility = View.VISIBLE

                        // The ceremony start and end come from `fch_conforme_qa_recep` and
                        // `fch_conforme_qa_recep_fin`.
                        val fchIniCeremonia = it.fch_conforme_qa_recep
                        val fchFinCeremonia = it.fch_conforme_qa_recep_fin

                        fchIniCeremonia?.let {
                            binding.lyCeremonia.lblIniciaCeremonia.text = fchIniCeremonia
                            binding.lyCeremonia.imgIndIniciaCeremonia.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_completo)
                        } ?: apply {
                            binding.lyCeremonia.lblIniciaCeremonia.text = "-"
                            binding.lyCeremonia.imgIndIniciaCeremonia.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_pendiente)
                        }

                        fchFinCeremonia?.let {
                            // The end label is bound as `lblFinCereminia`, while its indicator is
                            // `imgIndFinCeremonia`. Both names must match the generated binding,
                            // so a rename in the layout requires updating them here.
                            binding.lyCeremonia.lblFinCereminia.text = fchFinCeremonia
                            binding.lyCeremonia.imgIndFinCeremonia.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_completo)
                        } ?: apply {
                            binding.lyCeremonia.lblFinCereminia.text = "-"
                            binding.lyCeremonia.imgIndFinCeremonia.background = ContextCompat.getDrawable(requireContext(),R.drawable.backgound_round_pendiente)
                        }

                    }
                }
            }
        }
    }

    /**
     * The binding is set to null when the fragment is destroyed. Any later read through `binding`
     * throws, and `_binding` is assigned again by the next `onCreateView`.
     */
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
