/*
 * Documento is a data class, so equality and hashing cover all six constructor values.
 */
package pe.com.symerix.campofe.entidad

import java.io.Serializable

data class Documento(
    val cod_documentoidentidad:String,
    val dsc_documentoidentidad:String,
    val num_longuitud:Int,
    val cod_tipo_longuitud:String,
    val cod_tipo_documento:String,
    val cod_abreviatura:String
) :Serializable{

    /**
     * Recomputed from the stored code on each read through fromValor, never cached.
     */
    val tipoDocumento: TipoDocumento
        get() = TipoDocumento.fromValor(cod_tipo_documento)

    val tipoLongitud: TipoLongitud
        get() = TipoLongitud.fromValor(cod_tipo_longuitud)

    /**
     * Returns just the abbreviation, so any text built from the object shows that alone.
     */
    override fun toString(): String {
        return cod_abreviatura
    }
}
