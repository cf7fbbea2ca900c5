/*
 * Shows each OrdenSolicitudAtencion as a row with the beneficiary's name and space. It calls
 * onClick with that item when the whole row is tapped.
 */
package pe.com.symerix.campofe.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pe.com.symerix.campofe.databinding.ItemBeneficiarioEspacioBinding
import pe.com.symerix.campofe.entidad.OrdenSolicitudAtencion

class BeneficiarioOrdenAdapter(
    val lista: List<OrdenSolicitudAtencion>,
    val onClick: (OrdenSolicitudAtencion) -> Unit
) : RecyclerView.Adapter<BeneficiarioOrdenAdapter.BeneficiarioOrdenViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiarioOrdenViewHolder {
        val binding =
            ItemBeneficiarioEspacioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BeneficiarioOrdenViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return lista.size
    }

    override fun onBindViewHolder(holder: BeneficiarioOrdenViewHolder, position: Int) {
        val atencion = lista[position]
        holder.bind(atencion)
        // The listener is set on itemView at bind time and replaces the one from the holder's
        // previous item. A recycled row therefore reports the entry it currently shows.
        holder.itemView.setOnClickListener {
            onClick(atencion)
        }
    }

    inner class BeneficiarioOrdenViewHolder(private val binding: ItemBeneficiarioEspacioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(benefOrden: OrdenSolicitudAtencion) {
            // Both texts are assigned as given, with no capitalization and no fallback for missing
            // values.
            binding.lblBeneficiario.text = benefOrden.nombreCompleto
            binding.lblEspacio.text = benefOrden.espacio
        }
    }
}
