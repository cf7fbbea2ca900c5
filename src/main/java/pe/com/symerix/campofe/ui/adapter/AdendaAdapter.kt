/*
 * Shows a list of Adenda items in a RecyclerView, one row per item, and passes the tapped item to
 * a callback supplied by the caller. onCreateViewHolder inflates a row binding, onBindViewHolder
 * picks the item by position, and the holder fills the labels and connects the detail button.
 */
package pe.com.symerix.campofe.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pe.com.symerix.campofe.databinding.ItemAdendaBinding
import pe.com.symerix.campofe.entidad.Adenda
import pe.com.symerix.campofe.util.capitalizeFirstWords
import pe.com.symerix.campofe.util.toStringF

class AdendaAdapter(
    val listaAdendas: List<Adenda>,
    val onClick: (Adenda) -> Unit
) : RecyclerView.Adapter<AdendaAdapter.AdendaViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdendaAdapter.AdendaViewHolder {
        val binding = ItemAdendaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdendaViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listaAdendas.size
    }

    override fun onBindViewHolder(holder: AdendaAdapter.AdendaViewHolder, position: Int) {
        val adenda = listaAdendas[position]
        holder.bind(adenda, onClick)
    }

    class AdendaViewHolder(val binding: ItemAdendaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(adenda: Adenda, onClick: (Adenda) -> Unit) {
            binding.lblCodContratoAdenda.text = adenda.dsc_cementerio_contrato_adenda
            binding.lblProducto.text = adenda.dsc_servicio_principal.capitalizeFirstWords()
            // The amount label appears only when the total debt is strictly positive. A total of
            // 0.0 or less hides the label with GONE, so it takes no space. Both branches set the
            // text and the visibility because a recycled row keeps the previous item's state.
            if (adenda.imp_deuda_total > 0.0) {
                binding.lblMonto.text = String.format("%s%s", adenda.dsc_moneda, adenda.imp_deuda_total.toStringF())
                binding.lblMonto.visibility = View.VISIBLE
            }
            else {
                binding.lblMonto.text = ""
                binding.lblMonto.visibility = View.GONE
            }

            binding.btnDetalleAdenda.setOnClickListener {
                onClick(adenda)
            }
        }
    }
}
