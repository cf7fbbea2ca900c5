/*
 * Supplies a RecyclerView with a fixed menu of option cards for one of two screens, chosen by the
 * pantalla value given at construction. getItemCount and onBindViewHolder both get their list from
 * getOpciones. For INICIO that list also depends on the current user held by Singleton, so what is
 * shown follows that user's flg_servfun at the moment of each call. OpcionViewHolder fills a
 * horizontal card from an Opcion's resource ids and hands the Opcion to onclick when the card is
 * tapped. The adapter itself does not navigate.
 */
package pe.com.symerix.campofe.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.ItemOpcionCardHorizontalBinding
import pe.com.symerix.campofe.entidad.Opcion
import pe.com.symerix.campofe.ui.view.invitado.OpcionesInvitadoFragmentDirections
import pe.com.symerix.campofe.ui.view.menu.mas.MasFragmentDirections
import pe.com.symerix.campofe.util.Singleton

/**
 * pantalla defaults to INICIO. onclick receives the tapped Opcion as it is, including the
 * navigation direction it carries.
 */
class OpcionAdapter (
    val pantalla: Pantalla = Pantalla.INICIO,
    val onclick: (Opcion) -> Unit
) : RecyclerView.Adapter<OpcionAdapter.OpcionViewHolder>() {

    enum class Pantalla {
        INVITADO,
        INICIO
    }

    /**
     * Holds the full home menu of five options, each with a direction built from
     * MasFragmentDirections. Two of the entries pass an extra trailing color argument.
     */
    val listaOpcionesInicio = listOf(
        Opcion(
            R.drawable.ic_acute, R.string.nav_seguimiento_beneficario,  R.string.nav_seguimiento_beneficario_detalle,
            MasFragmentDirections.actionInicioFragmentToSeguimientoBeneficiarioFragment(),
            R.color.opc_seguimiento, R.drawable.img_seguimiento, R.color.negro_blanco
        ),
        Opcion(
            R.drawable.ic_location, R.string.nav_ubicar_beneficario,  R.string.nav_ubicar_beneficario_detalle,
            MasFragmentDirections.actionInicioFragmentToUbicarBeneficiarioFragment(),
            R.color.opc_ubicarbeneficiario, R.drawable.img_ubica_beneficiario
        ),
        Opcion(
            R.drawable.ic_auto_stories, R.string.nav_solicitud_atencion,  R.string.nav_solicitud_atencion_detalle,
            MasFragmentDirections.actionInicioFragmentToSolicitudAtencionFragment(),
            R.color.opc_solicitudatencion, R.drawable.img_soliatencion
        ),
        Opcion(
            R.drawable.ic_iglesia, R.string.nav_serv_inhumacion_dia,  R.string.nav_serv_inhumacion_dia_detalle,
            MasFragmentDirections.actionInicioFragmentToInhumacionDiaFragment(),
            R.color.opc_servicioinhumacion, R.drawable.img_responso, R.color.negro_blanco
        ),
        Opcion(
            R.drawable.ic_map, R.string.nav_planos_mantenimiento,  R.string.nav_planos_mantenimiento_detalle,
            MasFragmentDirections.actionInicioFragmentToCampoSantoFragment(),
            R.color.opc_planosmantenimiento, R.drawable.img_mantenimiento
        )

    )

    /**
     * Holds the same four entries as the last four of listaOpcionesInicio, without the seguimiento
     * option. Keep both lists in step when an option is added or changed.
     */
    val listaOpcionesInicioNoSeguimiento = listOf<Opcion>(
        Opcion(
            R.drawable.ic_location, R.string.nav_ubicar_beneficario,  R.string.nav_ubicar_beneficario_detalle,
            MasFragmentDirections.actionInicioFragmentToUbicarBeneficiarioFragment(),
            R.color.opc_ubicarbeneficiario, R.drawable.img_ubica_beneficiario
        ),
        Opcion(
            R.drawable.ic_auto_stories, R.string.nav_solicitud_atencion,  R.string.nav_solicitud_atencion_detalle,
            MasFragmentDirections.actionInicioFragmentToSolicitudAtencionFragment(),
            R.color.opc_solicitudatencion, R.drawable.img_soliatencion
        ),
        Opcion(
            R.drawable.ic_iglesia, R.string.nav_serv_inhumacion_dia,  R.string.nav_serv_inhumacion_dia_detalle,
            MasFragmentDirections.actionInicioFragmentToInhumacionDiaFragment(),
            R.color.opc_servicioinhumacion, R.drawable.img_responso, R.color.negro_blanco
        ),
        Opcion(
            R.drawable.ic_map, R.string.nav_planos_mantenimiento,  R.string.nav_planos_mantenimiento_detalle,
            MasFragmentDirections.actionInicioFragmentToCampoSantoFragment(),
            R.color.opc_planosmantenimiento, R.drawable.img_mantenimiento
        )
    )

    /**
     * Holds the guest menu of five entries, built from OpcionesInvitadoFragmentDirections. It
     * starts with a pago cuoi link option in place of seguimiento, and the other four options
     * match the home menu.
     */
    private val listaOpcionesInvitado = listOf(
        Opcion(
            R.drawable.ic_credit_card, R.string.nav_pago_cuoi_link,  R.string.nav_pago_cuoi_link_detalle,
            OpcionesInvitadoFragmentDirections.actionOpcionesInvitadoFragmentToCuoiPagoLinkFragment(),
            R.color.opc_seguimiento, R.drawable.img_pagos, R.color.negro_blanco
        ),
        Opcion(
            R.drawable.ic_location, R.string.nav_ubicar_beneficario, R.string.nav_ubicar_beneficario_detalle,
            OpcionesInvitadoFragmentDirections.actionOpcionesInvitadoFragmentToUbicarBeneficiarioFragment(),
            R.color.opc_ubicarbeneficiario, R.drawable.img_ubica_beneficiario
        ),
        Opcion(
            R.drawable.ic_auto_stories, R.string.nav_solicitud_atencion, R.string.nav_solicitud_atencion_detalle,
            OpcionesInvitadoFragmentDirections.actionOpcionesInvitadoFragmentToSolicitudAtencionFragment(),
            R.color.opc_solicitudatencion, R.drawable.img_soliatencion
        ),
        Opcion(
            R.drawable.ic_iglesia, R.string.nav_serv_inhumacion_dia, R.string.nav_serv_inhumacion_dia_detalle,
            OpcionesInvitadoFragmentDirections.actionOpcionesInvitadoFragmentToInhumacionDiaFragment(),
            R.color.opc_servicioinhumacion, R.drawable.img_responso, R.color.negro_blanco
        ),
        Opcion(
            R.drawable.ic_map, R.string.nav_planos_mantenimiento, R.string.nav_planos_mantenimiento_detalle,
            OpcionesInvitadoFragmentDirections.actionOpcionesInvitadoFragmentToCampoSantoFragment(),
            R.color.opc_planosmantenimiento, R.drawable.img_mantenimiento
        )
    )


    /**
     * Chooses the list again on every call instead of storing it. For example, INICIO with a
     * current user whose flg_servfun is "SI" gives 5 items, any other INICIO user gives 4, and
     * INVITADO always gives 5.
     */
    private fun getOpciones(): List<Opcion> {
        return when(pantalla) {
            Pantalla.INICIO -> {
                // Con flg_servfun = "SI" se incluye la opción de seguimiento
                if (Singleton.getInstance().currentUsuario?.flg_servfun.equals("SI")) {
                    listaOpcionesInicio
                } else {
                    // This branch is also taken when currentUsuario is null. The ?. call then
                    // yields null, and Kotlin's nullable String equals returns false for a null
                    // receiver compared with "SI".
                    listaOpcionesInicioNoSeguimiento
                }
            }
            Pantalla.INVITADO -> listaOpcionesInvitado
        }
    }

    /**
     * Wraps the binding of one horizontal card. bind runs again each time RecyclerView reuses the
     * holder for another position.
     */
    class OpcionViewHolder(private val binding: ItemOpcionCardHorizontalBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(opcion: Opcion, onclick: (Opcion) -> Unit) {
            binding.imgIcono.setImageResource(opcion.icono)
            binding.lblTitulo.setText(opcion.nombre)
            binding.lblDetalle.apply {
                // A detalle of 0 means no string resource, because 0 is never a valid resource id.
                // The label is cleared and set to GONE rather than left alone, so a recycled card
                // neither keeps the previous option's detail nor reserves space for it.
                if (opcion.detalle != 0) {
                    binding.lblDetalle.setText(opcion.detalle)
                    visibility = View.VISIBLE
                } else {
                    binding.lblDetalle.text = ""
                    visibility = View.GONE
                }
            }
            // opcion.color must be non-null for every Opcion shown here, and all entries in the
            // three lists supply one. It is loaded through getDrawable to become the card
            // background.
            binding.vContenedor.background = ContextCompat.getDrawable(itemView.context, opcion.color!!)

            // The listener is replaced on each bind, so a reused card always reports the option it
            // currently shows.
            binding.root.setOnClickListener { onclick(opcion) }

            opcion.imagen?.let { binding.imgImagen.setImageResource(it) }

            // When colorletra is present, the same color tints the icon and both text labels.
            opcion.colorletra?.let { colorTexto ->
                binding.imgIcono.setColorFilter(ContextCompat.getColor(itemView.context, colorTexto))
                binding.lblTitulo.setTextColor(ContextCompat.getColor(itemView.context, colorTexto))
                binding.lblDetalle.setTextColor(ContextCompat.getColor(itemView.context, colorTexto))
            }

        }
    }

    /**
     * Inflates the card without attaching it, because RecyclerView adds the view to its parent
     * itself. The parent is still passed so the layout's parameters are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpcionViewHolder {
        val binding = ItemOpcionCardHorizontalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OpcionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Re-evaluates getOpciones, so the count reflects the current user's flag at this call.
        return getOpciones().size
    }

    override fun onBindViewHolder(holder: OpcionViewHolder, position: Int) {
        // Indexes the list chosen at this call, the same way getItemCount measured it.
        holder.bind(getOpciones()[position], onclick)
    }
}
