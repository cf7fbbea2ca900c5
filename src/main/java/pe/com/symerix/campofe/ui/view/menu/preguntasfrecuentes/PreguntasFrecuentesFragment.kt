/*
 * Shows the frequently asked questions list. Once the view exists, it logs a screen view, asks the
 * view model for questions with a session flag of SI and observes the result. A success replaces
 * the list adapter with the returned data. An error opens a dialog whose theme, icon and title
 * follow the error's type. The binding is held from onCreateView until onDestroy.
 */
package pe.com.symerix.campofe.ui.view.menu.preguntasfrecuentes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentPreguntasFrecuentesBinding
import pe.com.symerix.campofe.entidad.Empresa
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.ui.adapter.PreguntaFrecuenteAdapter
import pe.com.symerix.campofe.ui.viewmodel.PreguntasViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic

class PreguntasFrecuentesFragment : Fragment() {

    private var _binding: FragmentPreguntasFrecuentesBinding? = null
    /**
     * Throws if read before onCreateView runs or after onDestroy clears it, so it must be read
     * only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on first access by a factory built from PrincipalViewModel and the fragment's
     * context. Because requireContext throws when the fragment is detached, the view model must
     * first be touched after attachment, as onViewCreated does.
     */
    private val viewModel: PreguntasViewModel by viewModels() {
        PrincipalViewModel(requireContext())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {

        _binding = FragmentPreguntasFrecuentesBinding.inflate(layoutInflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytic(requireContext()).screenAnalytics("PreguntasFrecuentesFragment", "PreguntasFrecuentes")


        // The request is sent again each time the view is created, before the observer is
        // attached.
        viewModel.onPreguntas(Empresa(flg_sesion = "SI"))

        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and never reads the binding without a view.
        viewModel.listaPreguntas.observe(viewLifecycleOwner) { result ->


            when(result){

                is Result.Success -> {

                    // Copies the data into a new ArrayList and builds a fresh adapter on every
                    // success, replacing any list shown before.
                    val listaPreguntas = ArrayList(result.data)

                    binding.rvPreguntasFrecuntes.adapter = PreguntaFrecuenteAdapter(
                        listaPreguntas
                    )
                }

                is Result.Error -> {

                    val tema: Int
                    val icon: Int
                    val titulo: String

                    // Each of the three branches sets tema, icon and titulo, so all three are
                    // assigned before the dialog is built.
                    when (result.errorBase.tipomensaje) {

                        EnumTipoError.ERROR -> {

                            tema = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            icon = R.drawable.ic_error
                            titulo = resources.getString(R.string.error)
                        }

                        EnumTipoError.ADVERTENCIA -> {

                            tema =
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            icon = R.drawable.ic_warning
                            titulo =
                                resources.getString(R.string.advertencia)
                        }

                        EnumTipoError.INFORMACION -> {

                            tema =
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            icon = R.drawable.ic_info
                            titulo =
                                resources.getString(R.string.informacion)
                        }

                    }

                    // A null listener on the Aceptar button means pressing it only dismisses the
                    // dialog.
                    MaterialAlertDialogBuilder(requireContext(), tema)
                        .setIcon(icon)
                        .setTitle(titulo)
                        .setMessage(result.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar), null)
                        .show()

                }

            }

        }


    }



    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }



}
