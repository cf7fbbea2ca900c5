/*
 * Shows a list of contracts as RecyclerView rows and passes the tapped contract back to the caller
 * through onClick. onCreateViewHolder inflates one row binding, and onBindViewHolder fills it with
 * the entry of lstContrato at that position.
 */
package pe.com.symerix.campofe.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.com.symerix.campofe.databinding.ItemContratoCargoCuentaBinding
import pe.com.symerix.campofe.entidad.Contrato

class ContratoCargoCuentaAdapter(
    val lstContrato: List<Contrato>,
    val onClick: (Contrato) -> Unit
) : RecyclerView.Adapter<ContratoCargoCuentaAdapter.ContratoCargoCuentaViewHolder>()  {

    class ContratoCargoCuentaViewHolder(private val binding: ItemContratoCargoCuentaBinding) :
        RecyclerView.ViewHolder(binding.root){
        fun bind(contrato: Contrato, onClick: (Contrato) -> Unit) {

            binding.lblContrato.text = contrato.dsc_cementerio_contrato
            // A null main service is shown as a dash instead of an empty label.
            binding.lblProductoContrato.text = contrato.dsc_servicio_principal ?: "-"

            // The listener is set again on every bind, so a recycled row always reports the
            // contract it now shows.
            binding.root.setOnClickListener {
                onClick(contrato)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContratoCargoCuentaViewHolder {
        val binding = ItemContratoCargoCuentaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContratoCargoCuentaViewHolder(binding)
    }

    override fun getItemCount(): Int { return lstContrato.size }

    override fun onBindViewHolder(holder: ContratoCargoCuentaViewHolder, position: Int) {
        holder.bind(lstContrato[position], onClick)
    }
}
