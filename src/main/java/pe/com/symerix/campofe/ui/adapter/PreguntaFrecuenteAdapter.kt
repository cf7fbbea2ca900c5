/*
 * Shows frequently asked questions as an expandable list in which an open question's answer is not
 * a separate item but a null slot placed right after it. getItemViewType picks the row kind from
 * that null and onCreateViewHolder inflates the matching layout. Tapping a question calls
 * onExpandir, which flips the question's expandido flag and inserts or removes the null slot in
 * the shared list. An answer row finds its question by scanning back from its own position, so
 * every null must directly follow a question.
 */
package pe.com.symerix.campofe.ui.adapter

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.ItemPreguntaBinding
import pe.com.symerix.campofe.databinding.ItemRespuestaBinding
import pe.com.symerix.campofe.entidad.PreguntaFrecuente
import pe.com.symerix.campofe.util.html

/**
 * listaPreguntas is changed in place when rows open or close, so any caller holding the same
 * ArrayList also sees the inserted null slots.
 */
class PreguntaFrecuenteAdapter(var listaPreguntas: ArrayList<PreguntaFrecuente?>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    // Las filas de respuesta se representan con un elemento null tras su pregunta
    override fun getItemViewType(position: Int): Int {
        val pFrecuente = listaPreguntas[position]
        return if (pFrecuente == null) TIPO_RESPUESTA else TIPO_PREGUNTA
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        if (viewType == TIPO_PREGUNTA) {
            holder = PreguntaViewHolder(
                ItemPreguntaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } else {
            holder = RespuestaViewHolder(
                ItemRespuestaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
        return holder
    }

    override fun getItemCount() = listaPreguntas.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PreguntaViewHolder) {
            // The !! holds because a PreguntaViewHolder is only created for positions whose item
            // is non-null.
            val preguntaFrecuente = listaPreguntas[holder.adapterPosition]!!
            holder.bind(preguntaFrecuente)
            // The listener reads adapterPosition when tapped instead of capturing position,
            // because inserts and removals above this row shift it.
            holder.itemView.setOnClickListener {
                // A question with nothing after it, or followed by another question, is closed and
                // gets expanded; a question followed by null is open and gets collapsed. For
                // example, with [A, B], tapping A at 0 finds B at 1, so a null is inserted, giving
                // [A, null, B]; tapping A again finds null at 1 and removes it.
                if (holder.adapterPosition + 1 >= listaPreguntas.size) {
                    onExpandir(true, holder.adapterPosition)
                } else {
                    if (listaPreguntas[holder.adapterPosition + 1] == null) {
                        onExpandir(false, holder.adapterPosition)
                    } else {
                        onExpandir(true, holder.adapterPosition)
                    }
                }

            }
        } else if (holder is RespuestaViewHolder) {
            // With [A, null, B], the answer at 1 walks back to 0 and binds A's respuesta.
            val index = getParantCellIndex(holder.adapterPosition)

            listaPreguntas[index]?.let { holder.bind(it) }
        }
    }
    private fun onExpandir(expandir: Boolean, position: Int) {
        val pFrecuente = listaPreguntas[position]
        if (expandir) {
            pFrecuente?.expandido = true
            // The slot is inserted before notifying, then the question is rebound so its arrow and
            // divider match the new expandido flag.
            listaPreguntas.add(position + 1, null)
            notifyItemInserted(position + 1)
            notifyItemChanged(position)
        } else {
            pFrecuente?.expandido = false
            // Removing position + 1 depends on the click handler having already found a null
            // there.
            listaPreguntas.removeAt(position + 1)
            notifyItemRemoved(position + 1)
            notifyItemChanged(position)
        }
    }
    // Busca hacia atrás la pregunta a la que pertenece la fila de respuesta
    private fun getParantCellIndex(position: Int): Int {
        var i = position
        var pFrecuente: PreguntaFrecuente? = null

        // The decrement comes before the read, so the scan starts at the row just above the answer
        // and stops at the first non-null item.
        while (pFrecuente == null && i >= 0) {
            i--
            pFrecuente = listaPreguntas[i]
        }
        return i
    }

    class PreguntaViewHolder(private val binding: ItemPreguntaBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(pregunta: PreguntaFrecuente) {
            println("PREGUNTA::  ${pregunta.cabecera}")
            binding.lblPregunta.text = pregunta.pregunta
            // While expanded, the arrow points up and the divider is hidden, so the question and
            // its answer read as one block.
            binding.imgIndicador.setImageResource(if (pregunta.expandido) R.drawable.ic_arriba else R.drawable.ic_abajo)
            binding.vDivider.visibility = if (pregunta.expandido) View.GONE else View.VISIBLE

        }
    }
    class RespuestaViewHolder(private val binding: ItemRespuestaBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(pregunta: PreguntaFrecuente) {
            // The answer is converted with the html() extension, and LinkMovementMethod makes any
            // links in the text respond to taps.
            binding.lblRespuesta.text = pregunta.respuesta.html()
            binding.lblRespuesta.movementMethod = LinkMovementMethod.getInstance()
        }
    }
    companion object {
        private const val TIPO_PREGUNTA = 1
        private const val TIPO_RESPUESTA = 2
    }
}
