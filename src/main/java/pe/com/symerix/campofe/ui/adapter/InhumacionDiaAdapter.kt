/*
 * Lists services and highlights those whose fecha matches the device date. The date string is
 * formatted once when the adapter is built and passed into each bind, where it is compared as text
 * with servicio.fecha. setFilteredList swaps the whole list and redraws every row.
 */
package pe.com.symerix.campofe.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.ItemInhumacionDiaBinding
import pe.com.symerix.campofe.entidad.Servicio

class InhumacionDiaAdapter(var lista: List<Servicio>) : RecyclerView.Adapter<InhumacionDiaAdapter.InhumacionDiaViewHolder>() {

    /**
     * Fixed at construction in the default time zone, so an adapter kept past midnight still
     * compares against the earlier day.
     */
    private val today = SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().time)

    inner class InhumacionDiaViewHolder(private val binding: ItemInhumacionDiaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(servicio: Servicio, today: String) {
            binding.lblFecha.text = servicio.fecha
            binding.lblHora.text = servicio.hora
            binding.lblBeneficiario.text = servicio.beneficiario
            binding.lblPlaca.text = servicio.cod_placa
            binding.lblEspacio.text = servicio.dsc_estado ?: "-"
            // With a plataforma the place reads "cementerio - plataforma"; without one it shows
            // the cementerio alone.
            binding.lblCamposanto.text = if (null != servicio.dsc_plataforma) String.format("%s - %s", servicio.dsc_cementerio, servicio.dsc_plataforma) else servicio.dsc_cementerio

            // Only the codes AEN and ATR set lblServicio; for any other code the label is not set
            // here.
            if (servicio.cod_tipo_uso == "AEN") {
                binding.lblServicio.text = "SERVICIO DE INHUMACIÓN"
            } else if (servicio.cod_tipo_uso == "ATR") {
                binding.lblServicio.text = "TRASLADO"
            }

            // The match is exact text after trimming, so servicio.fecha must use the same
            // zero-padded dd/MM/yyyy form as today to be shown in verde_campofe.
            if (today.trim() != servicio.fecha.trim()) {
                binding.imgIndicador.setColorFilter(ContextCompat.getColor(itemView.context, R.color.gris))
                binding.lblFecha.setTextColor(ContextCompat.getColor(itemView.context, R.color.textColor))
                binding.lblHora.setTextColor(ContextCompat.getColor(itemView.context, R.color.textColor))
            } else {
                binding.imgIndicador.setColorFilter(ContextCompat.getColor(itemView.context, R.color.verde_campofe))
                binding.lblFecha.setTextColor(ContextCompat.getColor(itemView.context, R.color.verde_campofe))
                binding.lblHora.setTextColor(ContextCompat.getColor(itemView.context, R.color.verde_campofe))
            }
        }
    }


    /**
     * notifyDataSetChanged rebinds every row, with no per-item change information.
     */
    fun setFilteredList(lista: List<Servicio>) {
        this.lista = lista
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InhumacionDiaAdapter.InhumacionDiaViewHolder {
        val binding = ItemInhumacionDiaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InhumacionDiaViewHolder(binding)
    }

    override fun getItemCount(): Int
        = lista.size

    override fun onBindViewHolder(holder: InhumacionDiaAdapter.InhumacionDiaViewHolder, position: Int) {
        holder.bind(lista[position], today)
    }
}
