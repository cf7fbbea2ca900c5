/*
 * Carries a login password, device id, device model and app type; the device id and model default
 * to empty strings.
 */
package pe.com.symerix.campofe.entidad

class UsuarioLogin(cod_documento_identidad: String, dsc_documento_identidad: String, dsc_clave: String, equipo_id: String = "", modelo: String = "", tipo_app: String) : Usuario(cod_documento_identidad, dsc_documento_identidad) {

    val dsc_clave = dsc_clave
    val equipo_id = equipo_id
    val modelo = modelo
    val tipo_app = tipo_app
}
