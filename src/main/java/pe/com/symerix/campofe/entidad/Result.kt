package pe.com.symerix.campofe.entidad

import pe.com.symerix.campofe.network.SimpleMensaje

/**
 * The T : Any bound keeps a null payload out of Success.
 */
sealed class Result<out T : Any> {

    data class Success<out T : Any>(val data: T) : Result<T>()
    /**
     * Typed as Result<Nothing>, so one Error fits any Result<T>.
     */
    data class Error(val errorBase: SimpleMensaje) : Result<Nothing>()
}
