/*
 * Lists pending-payment contract headers as cards and reports the tapped one through onClick.
 * isPagoCuoi is fixed for the whole adapter and decides which preformatted total each card shows.
 * Every field is displayed as the formatted text it arrives in, and nothing is computed here.
 */
package pe.com.symerix.campofe.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.ItemPagoPendienteContratoBinding
import pe.com.symerix.campofe.entidad.pago.CabeceraPagoPendiente

class PagoContratoAdapter(
    val listaContrato: List<CabeceraPagoPendiente>,
    val isPagoCuoi: Boolean,
    val onClick: (CabeceraPagoPendiente) -> Unit
) : RecyclerView.Adapter<PagoContratoAdapter.PagoContratoViewHolder>() {

    /**
     * Declared inner so that bind can read the adapter's isPagoCuoi.
     */
    inner class PagoContratoViewHolder(private val binding: ItemPagoPendienteContratoBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(contratoPago: CabeceraPagoPendiente) {
            when (contratoPago.dsc_contrato.first()) {
                'H', 'N', 'S' ->  binding.imgEmpresa.setImageResource(R.drawable.isotipo_campofe)
                'I' -> binding.imgEmpresa.setImageResource(R.drawable.isotipo_fesalud)
                'E' -> binding.imgEmpresa.setImageResource(R.drawable.isotipo_prestafe)
                else -> binding.imgEmpresa.setImageResource(R.drawable.isotipo_campofe)
            }
            binding.lblContrato.setText(contratoPago.dsc_contrato)
            binding.lblProducto.setText(contratoPago.dsc_producto_principal)
            binding.lblVencimiento.setText(contratoPago.fch_vencimiento)
            binding.lblMora.setText(contratoPago.mora_formato)
            binding.lblSaldo.setText(contratoPago.saldo_formato)

            val total = if (isPagoCuoi) contratoPago.totalcuoi_formato else contratoPago.total_formato
            binding.lblTotal.setText(total)

            // Only the exact value "SI" counts as overdue. Both branches set visibility and text
            // color, so a recycled card never keeps the overdue look of an earlier contract.
            if (contratoPago.flg_vencido == "SI") {
                binding.imgIndicadorVencimiento.visibility = View.VISIBLE
                binding.lblVencimiento.setTextColor(ContextCompat.getColor(itemView.context, R.color.rojo_campofe))
            } else {
                binding.imgIndicadorVencimiento.visibility = View.GONE
                binding.lblVencimiento.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorIndicador))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagoContratoViewHolder {
        val binding = ItemPagoPendienteContratoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PagoContratoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listaContrato.size
    }

    override fun onBindViewHolder(holder: PagoContratoViewHolder, position: Int) {
        val pendiente = listaContrato[position]
        holder.bind(pendiente)
        // Captures this position's item and replaces any listener left from an earlier bind of the
        // same holder.
        holder.itemView.setOnClickListener {
            onClick.invoke(pendiente)
        }
    }

}
