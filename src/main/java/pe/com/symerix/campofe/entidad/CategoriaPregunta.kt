/*
 * Pairs a code and description with a PreguntaFrecuente list; the list is a var, so it can be
 * replaced after construction.
 */
package pe.com.symerix.campofe.entidad

class CategoriaPregunta(
    val cod_categoria:String,
    val dsc_categoria:String,
    var preguntas:List<PreguntaFrecuente>
)
