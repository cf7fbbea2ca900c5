/*
 * Shows one contract as a header card, followed by one card per addendum while the contract's
 * expandido flag is true. Position 0 is always the contract and positions 1 to n map to
 * lista_adendas entries 0 to n-1. getItemCount, getItemViewType, getPosicionRelativa and
 * getObjetoReal each rebuild that mapping from expandido and lista_adendas on every call. Each
 * view holder's bind fills the text and colours and routes button clicks back through the
 * constructor callbacks.
 */
package pe.com.symerix.campofe.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.ItemAdendaBinding
import pe.com.symerix.campofe.databinding.ItemContratoBinding
import pe.com.symerix.campofe.entidad.AccionContrato
import pe.com.symerix.campofe.entidad.Adenda
import pe.com.symerix.campofe.entidad.Contrato
import pe.com.symerix.campofe.util.capitalizeFirstWords
import pe.com.symerix.campofe.util.toStringF

/**
 * contrato is read live on every count, type and bind call, so changes to expandido or
 * lista_adendas only appear after the RecyclerView is notified.
 */
class ContratoAdapter(
    var contrato: Contrato,
    val onclickDetalle: (Adenda) -> Unit,
    val onClick : (Contrato, AccionContrato) -> Unit,
    val onClickAdenda: (Adenda, AccionContrato) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * value is the int that getItemViewType returns and onCreateViewHolder compares against.
     */
    enum class TipoAdapterContrato(val value: Int) {
        CONTRATO(1),
        ADENDA(2)
    }

    override fun getItemViewType(position: Int): Int {
        // Ahora debes mapear la posición relativa al tipo correcto
        if (position == 0) return TipoAdapterContrato.CONTRATO.value // es el cabecero

        // The loop bound is 0 when collapsed or when lista_adendas is null, so with expandido true
        // and 3 addenda, positions 1, 2 and 3 return ADENDA.
        var adendaCount = 0
        for (i in 0 until if (contrato.expandido) contrato.lista_adendas?.size ?: 0 else 0) {
            adendaCount++
            if (adendaCount == position) {
                return TipoAdapterContrato.ADENDA.value // es una adenda
            }
        }

        // The default type (0) matches neither value, so onCreateViewHolder falls into its else
        // branch and builds an AdendaViewHolder.
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than CONTRATO gets the addendum layout.
        return if (viewType == TipoAdapterContrato.CONTRATO.value) {
            val binding = ItemContratoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ContratoViewHolder(binding)
        } else {
            val binding = ItemAdendaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AdendaViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        var count = 0
        // When collapsed the count is 1, the header card alone.
        if (contrato.expandido) {
            count += contrato.lista_adendas?.size ?: 0
        }
        count++ // Para la tarjeta del contrato.
        return count;
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ContratoViewHolder) {
            // For the header position this returns 0, so the bind runs. null only comes back for
            // positions past the item count.
            val relativePosition = getPosicionRelativa(position)

            if (relativePosition!=null)
                holder.bind(contrato, onClick)

        } else if (holder is AdendaViewHolder) {
            // Resolves to lista_adendas[position - 1]. The is-check skips binding if the position
            // maps to nothing or to the contract itself.
            val adenda = getObjetoReal(position)
            if (adenda is Adenda) {
                holder.bind(adenda, onClickAdenda)

                // The whole row opens the addendum detail, while its buttons keep their own
                // actions set in bind.
                holder.itemView.setOnClickListener{
                    onclickDetalle(adenda)
                }
            }

        }

    }

    /**
     * Walks the same layout as getItemCount: position 0 returns 0 for the contract, and position k
     * from 1 to n returns k - 1 as the addendum index. For example, with 2 addenda expanded,
     * position 2 gives 1 and position 3 gives null.
     */
    private fun getPosicionRelativa(position: Int): Int? {
        var currentPosition = 0

        // Recorremos todos los contratos
        for (i in 0 until 1) {

            if (currentPosition == position) {
                return i // Retorna la posicion del contrato padre
            }

            currentPosition++

            // Recorremos las adendas si hay valores en esa lista
            for (j in 0 until if (contrato.expandido) contrato.lista_adendas?.size ?: 0 else 0) {
                if (currentPosition == position) {
                    return j // Unica posicion en la lista de adendas
                }

                currentPosition++
            }
        }

        // Si no se encontro el objeto para la posicion solicitada
        return null
    }

    /**
     * Returns the contract for position 0, otherwise the addendum at index position - 1. It
     * returns null when collapsed or out of range. The loop only visits existing indexes, so the
     * list access stays within bounds.
     */
    private fun getObjetoReal(position: Int): Any? {
        // La posicion 0 es el contrato
        if(position == 0)
            return contrato

        // Recorremos las adendas del contrato
        var adendaCount=0
        for (j in 0 until if (contrato.expandido) contrato.lista_adendas?.size ?: 0 else 0) {
            adendaCount++
            if (adendaCount == position) {

                // Si estamos en esta posicion, devolvemos la adenda correspondiente
                return contrato.lista_adendas!![j]
            }


        }
        return null
    }

    /**
     * Fills the header card: contract code, addendum count, a debt summary and three action
     * buttons.
     */
    class ContratoViewHolder(val binding: ItemContratoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(contrato: Contrato, onClick: (Contrato, AccionContrato) -> Unit) {
            binding.lblCodContrato.text = contrato.dsc_cementerio_contrato
            binding.lblCantAdendas.text = contrato.dsc_cant_adendas

            var lista_foraneos = contrato.lista_deudas

            var flagDeuda: Boolean = false

            var textoMonto: String = ""
            // Only debts above zero are added, each as currency plus amount followed by " - ". A
            // null lista_deudas counts as no debt.
            for (item in lista_foraneos ?: emptyList()) {

                if (item.imp_deuda_total > 0) {

                    textoMonto += String.format("%s%s - ", item.dsc_moneda, item.imp_deuda_total.toStringF())

                    flagDeuda = true;
                }
            }

            if (flagDeuda) {
                binding.lblMonto.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.error))
                // removeRange drops the space and dash of the last separator, so "S/10.00 -
                // US$5.00 - " becomes "S/10.00 - US$5.00 " before it is placed in the
                // deuda_fin_mes string.
                binding.lblMonto.text = itemView.context.resources.getString(R.string.deuda_fin_mes, textoMonto.removeRange(textoMonto.length - 3, textoMonto.length - 1).toString());
            } else {
                // Reached when the list is empty, null or has no positive amount.
                binding.lblMonto.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.exito))
                binding.lblMonto.text = "¡Felicidades, se encuentra al día!"
            }

            // Configurar clic para ADMIN_BENEFICIARIOS
            binding.btnBeneficiario.setOnClickListener { onClick(contrato, AccionContrato.ADMIN_BENEFICIARIOS) }

            // Configurar clic para CARGO_CUENTA
            binding.btnCargoCuenta.setOnClickListener { onClick(contrato, AccionContrato.CARGO_CUENTA) }

            // Configurar clic para CERTIFICADO_SEPULTURA
            binding.btnCertificadoSepultura.setOnClickListener { onClick(contrato, AccionContrato.CERTIFICADO_SEPULTURA) }

        }
    }

    /**
     * Fills one addendum card and reports ESTADO_CUENTA or CONTRATO_DIGITAL through onClickAdenda.
     */
    class AdendaViewHolder(val binding: ItemAdendaBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(adenda: Adenda, onClickAdenda : (Adenda, AccionContrato) -> Unit) {

            binding.lblCodContratoAdenda.text = adenda.dsc_cementerio_contrato_adenda
            binding.lblProducto.text = adenda.dsc_servicio_principal.capitalizeFirstWords();

            /**Si tenemos una deuda mayor a 0 lo mostramos en el label**/
            if (adenda.imp_deuda_total > 0) {
                // The amount label shows only for a positive imp_deuda_total.
                binding.lblMonto.text = java.lang.String.format("%s%s", adenda.dsc_moneda, adenda.imp_deuda_total.toStringF())
                binding.lblMonto.setVisibility(View.VISIBLE)
            }
            else{
                // Both branches set text and visibility so a recycled view never keeps a previous
                // addendum's amount.
                binding.lblMonto.text = ""
                binding.lblMonto.setVisibility(View.GONE)
            }

            // Configurar clic para ESTADO_CUENTA
            binding.btnEstadoCuenta.setOnClickListener {

                onClickAdenda(adenda, AccionContrato.ESTADO_CUENTA)
            }

            // Only the exact string "SI" shows the digital contract button, while null or any
            // other value hides it.
            val visibilityContratoDigital = when (adenda.flg_cnt_digital) {
                "SI" -> View.VISIBLE
                else -> View.GONE
            }

            binding.btnContrato.visibility = visibilityContratoDigital
            // The listener is set even when the button is hidden, where it cannot be tapped.
            binding.btnContrato.setOnClickListener {
                onClickAdenda(adenda, AccionContrato.CONTRATO_DIGITAL)
            }

        }
    }
}
