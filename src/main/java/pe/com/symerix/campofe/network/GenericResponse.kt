/*
 * Wraps an API reply with status codes, message, optional error and nullable data.
 */
package pe.com.symerix.campofe.network

data class GenericResponse<out T>(
    val error: SimpleMensaje?,
    val gb_respuesta: Boolean,
    val cod_ret_out: Int,
    val cod_ope_out: Int,
    val msg_ope_out: String?,
    val data: @UnsafeVariance T?
)
