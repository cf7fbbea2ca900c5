/*
 * Four updatable data kinds in an enum that implements Serializable.
 */
package pe.com.symerix.campofe.entidad

import java.io.Serializable

enum class ActualizarDatos : Serializable {
    DIRECCION,
    CORREO,
    TELEFONO,
    CLAVE
}
