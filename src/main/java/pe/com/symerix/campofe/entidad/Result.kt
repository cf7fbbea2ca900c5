/*
 * Models an outcome as either Success carrying data or Error carrying a SimpleMensaje.
 */
package pe.com.symerix.campofe.entidad

import pe.com.symerix.campofe.network.SimpleMensaje

sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Typing Error as Result<Nothing> with the out variance lets one Error value stand in for a
     * failed Result of any T.
     */
    data class Error(val errorBase: SimpleMensaje) : Result<Nothing>()
}
