/*
 * Maps a one-letter code to one of two document kinds, ignoring case, and each kind also carries a
 * number.
 */
package pe.com.symerix.campofe.entidad

enum class TipoDocumento(val valor: String, val tipo: Int) {
    ALFANUMERICO("A", 1),
    NUMERICO("N", 2);

    companion object {
        fun fromValor(valor: String): TipoDocumento {
            for (documento in values()) {
                if (documento.valor.equals(valor, ignoreCase = true)) {
                    return documento
                }
            }
            // Any code other than A or N, such as "x", falls back to ALFANUMERICO.
            return ALFANUMERICO // valor por defecto
        }
    }
}
