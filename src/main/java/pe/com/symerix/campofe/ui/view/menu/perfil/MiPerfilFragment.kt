/*
 * Shows the signed-in holder's profile, lets the user pick sections to change on a separate edit
 * screen, and sends the chosen changes as one update request. The fragment shares
 * MiPerfilViewModel with its activity, so the holder data and the modifica flags set on the edit
 * screen are still there when the user comes back. onViewCreated first observes the update result.
 * It then loads the holder only if none is held, fills the labels from the datosTitular LiveData
 * and wires the four edit buttons. The submit button builds an ActualizarPerfil that includes only
 * the flagged sections. Two helper methods turn the policy and advertising texts into links that
 * open an agreement page in a WebView dialog and set the matching checkbox.
 */
package pe.com.symerix.campofe.ui.view.menu.perfil

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentMiPerfilBinding
import pe.com.symerix.campofe.entidad.ActualizarDatos
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.actualizarperfil.ActualizarPerfil
import pe.com.symerix.campofe.entidad.actualizarperfil.Clave
import pe.com.symerix.campofe.entidad.actualizarperfil.Correo
import pe.com.symerix.campofe.entidad.actualizarperfil.Direccion
import pe.com.symerix.campofe.entidad.actualizarperfil.Telefono
import pe.com.symerix.campofe.network.host
import pe.com.symerix.campofe.ui.viewmodel.MiPerfilViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.Singleton
import pe.com.symerix.campofe.util.capitalizeFirstWords

class MiPerfilFragment : Fragment() {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroy.
     */
    private var _binding: FragmentMiPerfilBinding? = null
    /**
     * Non-null accessor that throws while _binding is null, so it may only be read between
     * onCreateView and onDestroy, including inside listeners and observers.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the edit screen reached by navigation works on the same instance
     * and its changes are visible here on return. The factory lambda builds a PrincipalViewModel
     * from the fragment's context.
     */
    private val viewModel: MiPerfilViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        _binding = FragmentMiPerfilBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a screen view each time the view is created, including after coming back from
        // the edit screen.
        Analytic(requireContext()).screenAnalytics("MiPerfilFragment", "MiPerfil")

        // Registered before any request can be made, so the result of a later onActualizarPerfil
        // call is caught. contentIfNotHandled yields each event once, so the dialog is not shown
        // again for an already handled event when the view is rebuilt and the LiveData redelivers
        // its last value.
        viewModel.actualizaPerfil.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                // The event holds a triple: first is the result, which may be null and is then
                // ignored; second and third are handed to onActualizarDatosLocales when the user
                // accepts.
                when (it.first) {
                    null -> {}
                    is Result.Success -> {
                        val resultado = (it.first as Result.Success)
                        // respuesta 0 selects the success style, icon and title. Any other value,
                        // for example 1, is shown with the warning style even though it arrives as
                        // Result.Success.
                        val styleId: Int = if (resultado.data.respuesta == 0)
                            R.style.ThemeOverlay_App_MaterialAlertDialog_Exito
                        else
                            R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia

                        val icono: Int = if (resultado.data.respuesta == 0) R.drawable.ic_succes
                        else R.drawable.ic_warning

                        val titulo: String =
                            if (resultado.data.respuesta == 0) resources.getString(R.string.exito)
                            else resources.getString(R.string.advertencia)

                        // Accepting runs onActualizarDatosLocales and then pops this screen,
                        // whether respuesta was 0 or not. The submit button is not re-enabled on
                        // this path.
                        MaterialAlertDialogBuilder(requireContext(), styleId)
                            .setIcon(icono)
                            .setTitle(titulo)
                            .setMessage(resultado.data.mensaje)
                            .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                                viewModel.onActualizarDatosLocales(it.second, it.third)
                                findNavController().popBackStack()
                            }
                            .show()
                    }
                    is Result.Error -> {
                        val resultado = (it.first as Result.Error)

                        val style: Int
                        val icono: Int
                        val titulo: String
                        // The when covers every EnumTipoError case it names, which lets the
                        // compiler treat style, icono and titulo as definitely assigned before the
                        // dialog is built.
                        when (resultado.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> {
                                style =
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                                icono = R.drawable.ic_error
                                titulo = resources.getString(R.string.error)
                            }
                            EnumTipoError.ADVERTENCIA -> {
                                style =
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                                icono = R.drawable.ic_warning
                                titulo = resources.getString(R.string.advertencia)
                            }
                            EnumTipoError.INFORMACION -> {
                                style =
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                                icono = R.drawable.ic_info
                                titulo = resources.getString(R.string.informacion)
                            }
                        }

                        MaterialAlertDialogBuilder(requireContext(), style)
                            .setIcon(icono)
                            .setTitle(titulo)
                            .setMessage(resultado.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar)) { dialog, which -> }
                            .show()
                        // Re-enabled so the user can correct the data and submit again after a
                        // failed request.
                        binding.btnActualizarDatos.isEnabled = true
                    }
                }
            }
        }

        // The spinner is hidden only inside the datosTitular observer below.
        binding.pbCarga.visibility = View.VISIBLE

        // obtenerPerfil is called only when no holder is held yet. When the user returns from the
        // edit screen, viewModel.titular and its edits are kept, and the datosTitular observer
        // still receives the last stored value because LiveData delivers it to each new observer.
        if (viewModel.isTitularNull())
            viewModel.obtenerPerfil()

        val usuario = Singleton.getInstance().currentUsuario

        // Splitting on single spaces leaves empty strings where spaces repeat. Filtering them out
        // keeps first() below from throwing on an empty word.
        val nombres =
            usuario?.nombre_completo?.split(" ")?.filter { it.isNotEmpty() } ?: emptyList()


        // Two or more words give the first letters of the first two; for example "juan perez
        // lopez" gives "JP". One word gives one letter, and a missing name gives an empty string.
        val iniciales =
            if (nombres.size >= 2) {
                nombres[0].first().toString().uppercase(Locale.ROOT) +
                        nombres[1].first().toString().uppercase(Locale.ROOT)
            } else {
                nombres.firstOrNull()?.first()?.toString()?.uppercase(Locale.ROOT) ?: ""
            }

        binding.lblLetranombre.text = iniciales

        // Null when the user or the name is null, which leaves the label blank.
        binding.lblNombre.text =
            usuario?.nombre_completo?.let { it.capitalizeFirstWords() }

        // Every emission hides the spinner. On success the data is stored in viewModel.titular,
        // which the submit button reads later. The four edit buttons are enabled only here.
        viewModel.datosTitular.observe(viewLifecycleOwner) { response ->
            binding.pbCarga.visibility = View.GONE
            when (response) {
                is Result.Success -> {
                    viewModel.titular = response.data


                    binding.lblDireccion.text = viewModel.titular.direccion
                    binding.lblTelefono.text = viewModel.titular.dsc_telefonoresidencia1
                    binding.lblEmail.text = viewModel.titular.dsc_email
                    // Only "D" and "I" select a radio button. Any other value leaves the group
                    // unchecked, and an unchecked group is submitted as an empty condition.
                    if (viewModel.titular.modalidad_trabajo == "D") {
                        binding.rgCondicionlaboral.check(binding.rbDependiente.id)
                    } else if (viewModel.titular.modalidad_trabajo == "I") {
                        binding.rgCondicionlaboral.check(binding.rbIndependiente.id)
                    }
                    binding.btnDireccionDatos.isEnabled = true
                    binding.btnTelefonoDatos.isEnabled = true
                    binding.btnEmailDatos.isEnabled = true
                    binding.btnClaveDatos.isEnabled = true
                    // On the first load this listener is set after the check above, so showing the
                    // stored condition does not enable submission. A later change of the radio
                    // group does enable it.
                    binding.rgCondicionlaboral.setOnCheckedChangeListener { radioGroup, i ->
                        binding.btnActualizarDatos.isEnabled = true
                    }
                }
                is Result.Error -> {
                    val style: Int
                    val icono: Int
                    val titulo: String
                    // Uses the same mapping of message type to dialog style, icon and title as the
                    // update observer.
                    when (response.errorBase.tipomensaje) {
                        EnumTipoError.ERROR -> {
                            style =
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            icono = R.drawable.ic_error
                            titulo = resources.getString(R.string.error)
                        }
                        EnumTipoError.ADVERTENCIA -> {
                            style =
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            icono = R.drawable.ic_warning
                            titulo = resources.getString(R.string.advertencia)
                        }
                        EnumTipoError.INFORMACION -> {
                            style =
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            icono = R.drawable.ic_info
                            titulo = resources.getString(R.string.informacion)
                        }
                    }

                    MaterialAlertDialogBuilder(requireContext(), style)
                        .setIcon(icono)
                        .setTitle(titulo)
                        .setMessage(response.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar)) { dialog, which -> }
                        .show()
                }

            }
        }

        // Turns the end of the policy sentence into a link; the dialog it opens ticks or unticks
        // cbPoliticaactualizacionDatos.
        customTextViewPoliticaActualizacion(binding.lblPoliticaactualizacionDatos)

        // Each of the four edit buttons opens the same destination with an ActualizarDatos value
        // for the section and a localized title. This screen then reads that section's modifica
        // flag and viewModel.titular on return.
        binding.btnDireccionDatos.setOnClickListener {
            val accion =
                MiPerfilFragmentDirections.actionMiPerfilFragmentToActualizarDatosFragment(
                    ActualizarDatos.DIRECCION,
                    resources.getString(R.string.direccion)
                )
            findNavController().navigate(accion)
        }

        binding.btnTelefonoDatos.setOnClickListener {
            val accion =
                MiPerfilFragmentDirections.actionMiPerfilFragmentToActualizarDatosFragment(
                    ActualizarDatos.TELEFONO,
                    resources.getString(R.string.telefono)
                )
            findNavController().navigate(accion)
        }

        binding.btnEmailDatos.setOnClickListener {
            val accion =
                MiPerfilFragmentDirections.actionMiPerfilFragmentToActualizarDatosFragment(
                    ActualizarDatos.CORREO,
                    resources.getString(R.string.correo_electronico)
                )
            findNavController().navigate(accion)
        }

        binding.btnClaveDatos.setOnClickListener {
            val accion =
                MiPerfilFragmentDirections.actionMiPerfilFragmentToActualizarDatosFragment(
                    ActualizarDatos.CLAVE,
                    resources.getString(R.string.contrasegna)
                )
            findNavController().navigate(accion)
        }

        customTextViewPublicidad(binding.lblPublicidadDatos)

        // A button whose modifica flag is set is tinted amarillo_campofe, and the others
        // azul_campofe. The user can see which sections will be sent.
        binding.btnDireccionDatos.backgroundTintList =
            ColorStateList.valueOf(
                if (viewModel.modificaDireccion)
                    ContextCompat.getColor(requireContext(), R.color.amarillo_campofe)
                else
                    ContextCompat.getColor(requireContext(), R.color.azul_campofe)
            )
        binding.btnTelefonoDatos.backgroundTintList =
            ColorStateList.valueOf(
                if (viewModel.modificaTelefono)
                    ContextCompat.getColor(requireContext(), R.color.amarillo_campofe)
                else
                    ContextCompat.getColor(requireContext(), R.color.azul_campofe)
            )
        binding.btnEmailDatos.backgroundTintList =
            ColorStateList.valueOf(
                if (viewModel.modificaCorreo)
                    ContextCompat.getColor(requireContext(), R.color.amarillo_campofe)
                else
                    ContextCompat.getColor(requireContext(), R.color.azul_campofe)
            )
        binding.btnClaveDatos.backgroundTintList =
            ColorStateList.valueOf(
                if (viewModel.modificaClave)
                    ContextCompat.getColor(requireContext(), R.color.amarillo_campofe)
                else
                    ContextCompat.getColor(requireContext(), R.color.azul_campofe)
            )

        // Any pending section enables submission when the view is rebuilt after editing. Otherwise
        // the button keeps the state from the layout until the radio group listener enables it.
        if (viewModel.modificaDireccion ||
            viewModel.modificaTelefono ||
            viewModel.modificaCorreo ||
            viewModel.modificaClave
        ) {
            binding.btnActualizarDatos.isEnabled = true
        }

        // Several outcomes lead back here, so the button state below must stay consistent with the
        // dialogs that follow.
        binding.btnActualizarDatos.setOnClickListener {
            // Disabled at once so a second tap cannot start another submission. It is re-enabled
            // if the policy is not accepted, the confirmation is cancelled or the update returns an
            // error.
            binding.btnActualizarDatos.isEnabled = false

            // Each section object is built only when its flag is set; otherwise that argument is
            // passed as null.
            val direccion =
                if (viewModel.modificaDireccion) {
                    Direccion(
                        viewModel.titular.cod_postalresidencia,
                        viewModel.titular.dsc_direccionresidencia,
                        viewModel.titular.dsc_referenciadireccion
                    )
                } else {
                    null
                }

            val telefono =
                if (viewModel.modificaTelefono)
                    Telefono(viewModel.titular.dsc_telefonoresidencia1)
                else
                    null
            val correo =
                if (viewModel.modificaCorreo)
                    Correo(viewModel.titular.dsc_clave ?: "")
                else
                    null

            // Missing current or new password values are sent as empty strings rather than null.
            val clave =
                if (viewModel.modificaClave)
                    Clave(
                        viewModel.titular.dsc_contrasena ?: "",
                        viewModel.titular.dsc_nueva_contrasena ?: ""
                    )
                else
                    null

            // Read from the radio group at tap time, so it reflects the user's current choice even
            // when no section flag is set. No selection gives an empty string.
            val condicionlaboral: String =

                if (binding.rgCondicionlaboral.checkedRadioButtonId == binding.rbDependiente.id)
                    "D"
                else if (binding.rgCondicionlaboral.checkedRadioButtonId == binding.rbIndependiente.id)
                    "I"
                else
                    ""

            // The advertising checkbox maps to "SI" when ticked and "NO" otherwise, and both
            // values are always sent.
            val publicidad: String =

                if (binding.cbPublicidadDatos.isChecked)
                    "SI"
                else
                    "NO"

            // Built before the policy check, so it captures the values as they were at the tap. It
            // is sent only once the confirmation dialog is accepted.
            val actualizarContenidoDeDatos = ActualizarPerfil(
                viewModel.titular.cod_documento_identidad,
                viewModel.titular.dsc_documento_identidad,
                publicidad,
                condicionlaboral,
                direccion,
                telefono,
                correo,
                clave
            )

            // Without the policy checkbox the request is not sent. The button is re-enabled so the
            // user can tick the box and try again.
            if (!binding.cbPoliticaactualizacionDatos.isChecked) {
                binding.btnActualizarDatos.isEnabled = true
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                )
                    .setIcon(R.drawable.ic_warning)
                    .setTitle(resources.getString(R.string.advertencia))
                    .setMessage(resources.getString(R.string.msj_debe_aceptar_politica_actualizacion))
                    .setPositiveButton(resources.getString(R.string.aceptar)) { dialog, which -> }
                    .show()
            } else {
                // Not cancelable, so the user must choose a button. Accept sends the request and
                // leaves the button disabled, and only an error result re-enables it. Cancel
                // re-enables the button at once.
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                )
                    .setIcon(R.drawable.ic_info)
                    .setTitle(resources.getString(R.string.actualizacion_datos))
                    .setMessage(resources.getString(R.string.msj_actualizacion_datos))
                    .setPositiveButton(resources.getString(R.string.aceptar)) { dialog, which ->
                        viewModel.onActualizarPerfil(actualizarContenidoDeDatos)
                    }
                    .setNegativeButton(resources.getString(R.string.cancelar)) { _, _ ->
                        binding.btnActualizarDatos.isEnabled = true
                    }
                    .setCancelable(false)
                    .show()
            }
        }
    }


    /**
     * Clears the shared view model state only when the fragment itself is destroyed, not when only
     * its view is. Moving to the edit screen on the back stack keeps the data, while leaving this
     * screen for good discards it.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
        _binding = null
    }

    /**
     * Builds the sentence and appends the link phrase. The clickable span runs from the total
     * length minus the phrase length to the end, so it covers exactly the appended phrase.
     * LinkMovementMethod is what lets the span receive taps.
     */
    private fun customTextViewPoliticaActualizacion(view: TextView) {
        val spanTxt = SpannableStringBuilder(
            "Mediante la presente, solicito y autorizo la actualización de mis datos personales conforme a la "
        )
        spanTxt.append("Política de actualización de datos")
        spanTxt.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {

                    // A new WebView is created on each tap and used as the dialog's content.
                    val wv = WebView(requireContext())
                    wv.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    wv.loadUrl(host("https://app.example//legal/acuerdo?num_acuerdo=32"))

                    // The dialog cannot be dismissed by tapping outside or pressing back. Accept
                    // ticks the policy checkbox and cancel unticks it, so the box always matches
                    // the user's last answer here.
                    val webDialog = MaterialAlertDialogBuilder(
                        requireContext(),
                        R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                    )
                        .setIcon(R.drawable.ic_info)
                        .setTitle(resources.getString(R.string.politica_actualizacion_datos))
                        .setView(wv)
                        .setPositiveButton(resources.getString(R.string.aceptar)) { dialog, which ->
                            binding.cbPoliticaactualizacionDatos.isChecked = true
                        }
                        .setNegativeButton(resources.getString(R.string.cancelar)) { dialog, which ->
                            binding.cbPoliticaactualizacionDatos.isChecked = false
                        }
                        .setCancelable(false)
                        .show()


                }
            },
            spanTxt.length - "Política de actualización de datos".length,
            spanTxt.length,
            0
        )
        spanTxt.append(".")
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(spanTxt, TextView.BufferType.SPANNABLE)
    }

    /**
     * Built the same way as the policy link, but for the advertising text, which is tied to
     * cbPublicidadDatos.
     */
    private fun customTextViewPublicidad(view: TextView) {
        val spanTxt = SpannableStringBuilder(
            "Autorizo a EMPRESA EJEMPLO a utilizar mis datos personales para el envío de comunicaciones publicitarias como promociones, sorteos, concursos y novedades comerciales de las "
        )
        spanTxt.append("empresas del grupo empresarial")
        spanTxt.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The agreement page is loaded into a WebView created on each tap.
                    val wv = WebView(requireContext())
                    wv.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    wv.loadUrl(host("https://app.example//legal/acuerdo?num_acuerdo=33"))

                    // Accept ticks cbPublicidadDatos, which makes the submit button send "SI".
                    // Cancel unticks it, which sends "NO".
                    val webDialog = MaterialAlertDialogBuilder(
                        requireContext(),
                        R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                    )
                        .setIcon(R.drawable.ic_info)
                        .setTitle(resources.getString(R.string.empresas_grupo_empresarial))
                        .setView(wv)
                        .setPositiveButton(resources.getString(R.string.aceptar)) { dialog, which ->
                            binding.cbPublicidadDatos.isChecked = true
                        }
                        .setNegativeButton(resources.getString(R.string.cancelar)) { dialog, which ->
                            binding.cbPublicidadDatos.isChecked = false
                        }
                        .setCancelable(false)
                        .show()
                }
            },
            spanTxt.length - "empresas del grupo empresarial".length,
            spanTxt.length,
            0
        )
        // Appended after the span is set, so the closing period follows the link phrase.
        spanTxt.append(".")
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(spanTxt, TextView.BufferType.SPANNABLE)
    }

}
