/*
 * Shows an adenda's payment schedule as one header row followed by one row per cuota, with a
 * receipt download button where a path exists. getItemViewType marks position 0 as the header, and
 * onCreateViewHolder picks the binding from that type. onBindViewHolder subtracts one from later
 * positions to index lista_cuotas. The header only toggles an empty-list message, while cuota rows
 * take their due-date text, amount and paid or pending styling from the cuota's fields.
 */
package pe.com.symerix.campofe.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.ItemEstadoCuentaCuotaBinding
import pe.com.symerix.campofe.databinding.ItemEstadoCuentaPagoBinding
import pe.com.symerix.campofe.entidad.Adenda
import pe.com.symerix.campofe.entidad.CuotaAdenda
import pe.com.symerix.campofe.util.toDate
import java.util.Date

class DetalleContratoAdapter(
    val adenda: Adenda,
    val onDescarga: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The valor numbers serve as the view-type ids returned by getItemViewType and compared in
     * onCreateViewHolder, so they only need to be distinct.
     */
    enum class EDetalleContrato(val valor: Int) {
        CABECERA(1),
        DETALLE(2)
    }

    inner class CabeceraDetalleViewHolder(private val binding: ItemEstadoCuentaPagoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(adenda: Adenda) {
            // The message shows when lista_cuotas is null or empty, which is exactly when
            // getItemCount returns 1 and the header is the only row.
            binding.lblMensaje.visibility = if (adenda.lista_cuotas.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    inner class CuotaDetalleViewHolder(private val binding: ItemEstadoCuentaCuotaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(cuotaAdenda: CuotaAdenda) {
            binding.lblNumeroCuota.text = itemView.resources.getString(R.string.n_cuota_, cuotaAdenda.num_cuota)

            // If the parsed due date is later than now, dsc_fecha_vence is shown. If the date is
            // now or earlier, or toDate gives null, dsc_fecha_vencimiento is shown instead.
            val fch_vencimiento = cuotaAdenda.fch_vencimiento.toDate()
            val hoy = Date()
            if (fch_vencimiento != null && fch_vencimiento.after(hoy)) {
                binding.lblFechaVencimiento.text = cuotaAdenda.dsc_fecha_vence
            } else {
                binding.lblFechaVencimiento.text = cuotaAdenda.dsc_fecha_vencimiento
            }

            // Only the status "CAN" counts as paid, which shows the full amount dsc_imp_total in
            // green. Any other value shows the remaining dsc_imp_saldo in red as pending.
            if (cuotaAdenda.est_cuota == "CAN") {
                binding.lblSaldo.text = cuotaAdenda.dsc_imp_total
                binding.vConteIndicaPago.background = ContextCompat.getDrawable(itemView.context, R.drawable.rectangulo_verde)
                binding.vIndicaPago.background = ContextCompat.getDrawable(itemView.context, R.drawable.punto_verde)
                binding.lblIndicaPago.text = "Pagado"
                binding.lblIndicaPago.setTextColor(ContextCompat.getColor(itemView.context, R.color.verde_campofe))
            } else {
                binding.lblSaldo.text = cuotaAdenda.dsc_imp_saldo
                binding.vConteIndicaPago.background = ContextCompat.getDrawable(itemView.context, R.drawable.rectangulo_rojo)
                binding.vIndicaPago.background = ContextCompat.getDrawable(itemView.context, R.drawable.punto_rojo)
                binding.lblIndicaPago.text = "Pendiente"
                binding.lblIndicaPago.setTextColor(ContextCompat.getColor(itemView.context, R.color.rojo_campofe))
            }

            // Visibility is set both ways on every bind, so a recycled row does not keep another
            // cuota's button state. The click re-checks for null before calling onDescarga.
            binding.btnDescargarRecibo.visibility = if (cuotaAdenda.ruta_boleta.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.btnDescargarRecibo.setOnClickListener {
                cuotaAdenda.ruta_boleta?.let { ruta_recibo -> onDescarga(ruta_recibo) }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the header. For example, with 3 cuotas, positions 1 to 3 are
        // DETALLE rows.
        return if (position == 0) EDetalleContrato.CABECERA.valor else EDetalleContrato.DETALLE.valor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == EDetalleContrato.CABECERA.valor) {
            val binding = ItemEstadoCuentaPagoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CabeceraDetalleViewHolder(binding)
        } else {
            val binding = ItemEstadoCuentaCuotaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CuotaDetalleViewHolder(binding)
        }
    }

    // One header row plus one row per cuota
    override fun getItemCount(): Int { return (adenda.lista_cuotas?.size ?: 0) + 1 }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CabeceraDetalleViewHolder) {
            holder.bind(adenda)
        } else if (holder is CuotaDetalleViewHolder) {
            // Subtracting one skips the header, so position 1 reads cuota index 0. The adenda's
            // currency is written onto the cuota object in the list before it is bound.
            adenda.lista_cuotas?.get(position - 1)?.let { cuota ->
                cuota.moneda = adenda.dsc_moneda
                holder.bind(cuota)
            }
        }
    }
}
