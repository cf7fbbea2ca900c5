/*
 * Lists the detail lines of one pending-payment header in a RecyclerView, with one row for each
 * entry of its detalle list. The header is fixed at construction. getItemCount and
 * onBindViewHolder both read its detalle list by position, and each row mixes that line's own
 * amounts with header-level data.
 */
package pe.com.symerix.campofe.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.com.symerix.campofe.databinding.ItemPagoPendienteDetalleBinding
import pe.com.symerix.campofe.entidad.pago.CabeceraPagoPendiente
import pe.com.symerix.campofe.entidad.pago.DetallePagoPendiente

class PagoContratoDetalleAdapter(private val contratoCuota: CabeceraPagoPendiente) :
    RecyclerView.Adapter<PagoContratoDetalleAdapter.PagoContratoDetalleViewHolder>() {

    inner class PagoContratoDetalleViewHolder(private val binding: ItemPagoPendienteDetalleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(detallePago: DetallePagoPendiente) {
            binding.lblProducto.text = detallePago.dsc_articulo
            // The due date comes from the header, not from the detail line, so every row of this
            // adapter shows the same date.
            binding.lblVencimiento.text = contratoCuota.fch_vencimiento
            binding.lblMonto.text = detallePago.saldo_formato
            binding.lblMora.text = detallePago.mora_formato
            binding.lblTotal.text = detallePago.total_formato
            binding.lblCuota.text = detallePago.num_cuota
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagoContratoDetalleViewHolder {
        val binding = ItemPagoPendienteDetalleBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return PagoContratoDetalleViewHolder(binding)
    }

    /**
     * Read fresh on each call, but this adapter makes no notify calls, so changes to detalle show
     * only when the caller refreshes the list.
     */
    override fun getItemCount(): Int {
        return contratoCuota.detalle.size
    }

    override fun onBindViewHolder(holder: PagoContratoDetalleViewHolder, position: Int) {
        holder.bind(contratoCuota.detalle[position])
    }
}
