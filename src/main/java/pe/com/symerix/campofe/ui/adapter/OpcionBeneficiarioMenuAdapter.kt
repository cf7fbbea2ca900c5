/*
 * Shows a caller-supplied list of Opcion items as vertical cards, in the given order, and passes
 * the tapped Opcion to onClick. The list is read directly on each count and bind, so the adapter
 * shows whatever listaOpcionesInicio holds at that moment.
 */
package pe.com.symerix.campofe.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pe.com.symerix.campofe.databinding.ItemOpcionCardVerticalBinding
import pe.com.symerix.campofe.entidad.Opcion

class OpcionBeneficiarioMenuAdapter(
    val listaOpcionesInicio:  List<Opcion>,
    val onClick: (Opcion) -> Unit
) : RecyclerView.Adapter<OpcionBeneficiarioMenuAdapter.OpcionBeneficiarioMenuViewHolder>() {

    class OpcionBeneficiarioMenuViewHolder(val binding: ItemOpcionCardVerticalBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every Opcion bound here needs a non-null color and imagen, since both are unwrapped with
         * !!. colorletra, when present, tints only the icon and the title.
         */
        fun bind(opcion: Opcion, onClick: (Opcion) -> Unit){
            binding.imgIcono.setImageResource(opcion.icono)
            binding.lblTitulo.setText(opcion.nombre)
            // The listener is set anew on each bind, so a reused card reports the option it now
            // shows.
            itemView.setOnClickListener { onClick.invoke(opcion) }
            binding.vContenedor.background = ContextCompat.getDrawable(itemView.context, opcion.color!!)
            binding.imgImagen.setImageResource(opcion.imagen!!)

            opcion.colorletra?.let { colorLetra ->
                binding.imgIcono.setColorFilter(ContextCompat.getColor(itemView.context, colorLetra))
                binding.lblTitulo.setTextColor(ContextCompat.getColor(itemView.context, colorLetra))
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpcionBeneficiarioMenuViewHolder {
        val binding = ItemOpcionCardVerticalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OpcionBeneficiarioMenuViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listaOpcionesInicio.size
    }

    override fun onBindViewHolder(holder: OpcionBeneficiarioMenuViewHolder, position: Int) {
        holder.bind(listaOpcionesInicio[position], onClick)
    }

}
