/*
 * Maps a one-letter code to EXACTO or MAXIMO, ignoring case.
 */
package pe.com.symerix.campofe.entidad

enum class TipoLongitud(val valor: String) {
    EXACTO("F"),
    MAXIMO("V");

    companion object {
        fun fromValor(valor: String): TipoLongitud {
            for (longitud in values()) {
                if (longitud.valor.equals(valor, ignoreCase = true)) {
                    return longitud
                }
            }
            // Any code other than F or V, such as "z", falls back to MAXIMO.
            return MAXIMO // valor por defecto
        }
    }
}
