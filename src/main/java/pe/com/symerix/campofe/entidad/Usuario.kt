/*
 * Base for the identity-carrying entities here, holding two document strings and implementing
 * Serializable.
 */
package pe.com.symerix.campofe.entidad

import java.io.Serializable

open class Usuario(
    val cod_documento_identidad:String,
    val dsc_documento_identidad:String
): Serializable {

    /**
     * Builds single-quoted pairs wrapped in braces, for example codes "1" and "123" give
     * {'cod_documento_identidad':'1', 'dsc_documento_identidad':'123'}.
     */
    override fun toString(): String {
        var stringBuilder:StringBuilder = StringBuilder()
        stringBuilder.append("'cod_documento_identidad':'")
        stringBuilder.append(cod_documento_identidad)
        stringBuilder.append("', ")
        stringBuilder.append("'dsc_documento_identidad':'")
        stringBuilder.append(dsc_documento_identidad)
        stringBuilder.append("'")

        return "{${stringBuilder.toString()}}"
    }
}
