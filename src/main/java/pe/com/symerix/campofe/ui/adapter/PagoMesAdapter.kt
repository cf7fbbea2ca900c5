/*
 * Shows pending payments grouped by month, and each row nests its own contract list in an inner
 * RecyclerView. Clicks are passed back to the caller through onPagar, onContrato and onPagoSelect
 * rather than handled here. isPagoCuoi is fixed at construction and puts every row either in a
 * single pay-button mode or in a select/deselect mode whose flag actualizarSeleccion flips and
 * rebinds.
 */
package pe.com.symerix.campofe.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.com.symerix.campofe.databinding.ItemPagoPendienteMesBinding
import pe.com.symerix.campofe.entidad.pago.CabeceraPagoPendiente
import pe.com.symerix.campofe.entidad.pago.MesPagoPendiente

class PagoMesAdapter(
    val listaPagos: MutableList<MesPagoPendiente>,
    val onPagar: (MesPagoPendiente) -> Unit,
    val onContrato: (CabeceraPagoPendiente) -> Unit,
    val onPagoSelect: (MesPagoPendiente, Boolean) -> Unit,
    val isPagoCuoi: Boolean = false
) : RecyclerView.Adapter<PagoMesAdapter.PagoMesViewHolder>() {

    /**
     * Toggles seleccionado in place and rebinds only that row. For example, false at position 2
     * becomes true, and row 2 redraws as checked with "Deseleccionar". The position must lie
     * within listaPagos, or the list lookup throws.
     */
    fun actualizarSeleccion(posicion: Int) {
        listaPagos[posicion].seleccionado = !listaPagos[posicion].seleccionado
        notifyItemChanged(posicion)
    }

    inner class PagoMesViewHolder(private val binding: ItemPagoPendienteMesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(mesPago: MesPagoPendiente) {
            binding.lblMes.text = mesPago.dsc_proceso_consulta
            binding.lblTotal.text = mesPago.total_formato
            binding.lblMoraTotal.text = mesPago.total_mora
            binding.lblSaldoTotal.text = mesPago.total_saldo

            // A new nested adapter is built on every bind, so a recycled holder never keeps the
            // previous month's contracts.
            binding.rvDeudaContrato.adapter = PagoContratoAdapter(
                mesPago.contratos,
                isPagoCuoi,
                { contrato -> onContrato(contrato) }
            )

            if (isPagoCuoi) {
                binding.btnPagar.text = "Pago Link"
                // Enabled again on every bind because the click handler below disables the button
                // and holders are recycled.
                binding.btnPagar.isEnabled = true
                binding.btnPagar.setOnClickListener { btn ->
                    btn.isEnabled = false
                    onPagar(mesPago)
                }

                binding.imgIndicadorSelect.visibility = View.GONE
                binding.root.isCheckable = false
                binding.root.setOnClickListener(null)
            } else {
                binding.btnPagar.text = if (mesPago.seleccionado) "Deseleccionar" else "Seleccionar"

                binding.btnPagar.setOnClickListener {
                    // The flag is read when the click happens, so it reflects any toggle that
                    // actualizarSeleccion made after this row was bound.
                    onPagoSelect(mesPago, mesPago.seleccionado)
                }

                binding.root.setOnClickListener {
                    onPagoSelect(mesPago, mesPago.seleccionado)
                }
            }

            binding.vCuotasVencidas.visibility = if (mesPago.flg_cuota_vencida) View.VISIBLE else View.GONE

            binding.root.isChecked = mesPago.seleccionado
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagoMesViewHolder {
        val binding = ItemPagoPendienteMesBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return PagoMesViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listaPagos.size
    }

    override fun onBindViewHolder(holder: PagoMesViewHolder, position: Int) {
        holder.bind(listaPagos[position])
    }
}
