/*
 * Shows a list of news images, each loaded by Glide from the value host returns for novedad.url
 * and center-cropped into the row. A click on a row passes its Novedad to onClick.
 */
package pe.com.symerix.campofe.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pe.com.symerix.campofe.databinding.ItemNovedadesBinding
import pe.com.symerix.campofe.entidad.Novedad
import pe.com.symerix.campofe.network.host

class NovedadAdapter(val lista: List<Novedad>, val onClick: (Novedad) -> Unit) : RecyclerView.Adapter<NovedadAdapter.NovedadViewHolder>() {

    class NovedadViewHolder(val binding: ItemNovedadesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(novedad: Novedad) {
            val url = novedad.url
            println(url)

            Glide.with(itemView.context)
                .load(host(novedad.url))
                .centerCrop()
                .into(binding.imgNovedad)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NovedadAdapter.NovedadViewHolder {
        val view = ItemNovedadesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NovedadViewHolder(view)
    }

    override fun getItemCount(): Int {
        return lista.size
    }

    override fun onBindViewHolder(holder: NovedadAdapter.NovedadViewHolder, position: Int) {
        val item = lista[position]
        holder.bind(item)
        // The listener is set again on every bind, so a recycled view reports the item it now
        // shows and not an earlier one.
        holder.itemView.setOnClickListener {
            onClick(item)
        }
    }



}
