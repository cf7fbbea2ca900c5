/*
 * Lists CampoSanto entries with name, hours, address and a photo loaded through Glide. Two buttons
 * per row pass a title and a file address to the click callback. The adapter only reads the list
 * and never changes it or notifies changes.
 */
package pe.com.symerix.campofe.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import pe.com.symerix.campofe.databinding.ItemCampoSantoBinding
import pe.com.symerix.campofe.entidad.CampoSanto
import pe.com.symerix.campofe.network.host

class CampoSantoAdapter(
    val lista: List<CampoSanto>,
    val click: (String, String) -> Unit
) : RecyclerView.Adapter<CampoSantoAdapter.CampoSantoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampoSantoViewHolder {
        val binding =
            ItemCampoSantoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CampoSantoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return lista.size
    }

    override fun onBindViewHolder(holder: CampoSantoViewHolder, position: Int) {
        val campoSanto = lista[position]
        holder.bind(campoSanto, click)
    }

    inner class CampoSantoViewHolder(private val binding: ItemCampoSantoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(campoSanto: CampoSanto, click: (String, String) -> Unit) {
            binding.lblCamposanto.text = campoSanto.dsc_nombre
            binding.lblHorario.text = campoSanto.dsc_horario
            binding.lblDireccion.text = campoSanto.dsc_direccion
            // The image address joins a fixed base with the item's imagen path and goes through
            // host before Glide loads it.
            val url = host("https://media.example/" + "/${campoSanto.imagen}")
            println(url)
            // Loading into the same imgFoto of a recycled row replaces Glide's earlier request for
            // that view.
            Glide.with(itemView.context)
                .load(url)
                .centerCrop()
                .into(binding.imgFoto)
            // Unlike the photo, the plan and maintenance addresses do not go through host. Each
            // title is a fixed prefix followed by dsc_nombre.
            binding.btnPlano.setOnClickListener {
                click(
                    "Plano de ${campoSanto.dsc_nombre}",
                    "https://media.example/" + "/${campoSanto.plano}"
                )
            }
            binding.btnMantenimiento.setOnClickListener {
                click(
                    "Mantenimiento de ${campoSanto.dsc_nombre}",
                    "https://media.example/" + "/${campoSanto.mantenimiento}"
                )
            }
        }
    }
}
