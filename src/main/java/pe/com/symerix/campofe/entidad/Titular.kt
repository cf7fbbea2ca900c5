/*
 * Extends Usuario with a name plus address, phone, email and key fields; most of these are var, so
 * they can change after construction.
 */
package pe.com.symerix.campofe.entidad

class Titular(cod_documento_identidad: String, dsc_documento_identidad: String,
              val dsc_cliente:String,
              var dsc_direccionresidencia:String,
              var cod_postalresidencia:String,
              var dsc_cod_postal:String,
              var dsc_referenciadireccion:String,
              var dsc_telefonoresidencia1:String,
              val dsc_telefonoresidencia2:String,
              var dsc_email:String,
              var dsc_clave:String?,
              val modalidad_trabajo:String?
): Usuario(cod_documento_identidad, dsc_documento_identidad){

    /**
     * Both are typed nullable but start as empty strings, not null.
     */
    var dsc_contrasena:String? = ""
    var dsc_nueva_contrasena:String? = ""

    /**
     * Recomputed on each read, for example "Calle 5", "Centro", "Parque" gives "Calle 5 Centro"
     * and then "(Ref.:Parque)" on a new line; cod_postalresidencia is not used.
     */
    val direccion: String get() = String.format("%s %s\n(Ref.:%s)",
        dsc_direccionresidencia, dsc_cod_postal, dsc_referenciadireccion)
}
