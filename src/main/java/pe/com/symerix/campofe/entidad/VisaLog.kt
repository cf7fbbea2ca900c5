/*
 * Records the server error and server data for a payment contract, next to the user's document
 * identity. The platform defaults to ANDROID.
 */
package pe.com.symerix.campofe.entidad

class VisaLog (cod_documento_identidad: String,
               dsc_documento_identidad: String,
               val pagoContrato: String,
               val serverError: String,
               val serverData: String,
               val plataforma: String = "ANDROID")
    : Usuario(cod_documento_identidad, dsc_documento_identidad) {

    /**
     * Every field is rendered as a single-quoted string, with the document fields placed last.
     */
    override fun toString(): String {
        return "{ 'pagoContrato':'${pagoContrato}', 'serverError':'${serverError}', 'serverData':'${serverData}', 'plataforma':'${plataforma}', 'cod_documento_identidad':'${cod_documento_identidad}', 'dsc_documento_identidad':'${dsc_documento_identidad}' }"
    }
}
