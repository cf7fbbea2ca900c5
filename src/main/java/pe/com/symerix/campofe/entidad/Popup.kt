/*
 * A popup with a numeric code and an app code, whose image, title, message, button text and link
 * may each be null.
 */
package pe.com.symerix.campofe.entidad

class Popup(val cod_popup: Int,
            val cod_app: String,
            val src_imagen: String?,
            val dsc_titulo: String?,
            val dsc_mensaje: String?,
            val dsc_boton_link: String?,
            val dsc_link: String?) {
}
