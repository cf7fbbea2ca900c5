/*
 * Two login action constants in an enum that implements Serializable.
 */
package pe.com.symerix.campofe.entidad

import java.io.Serializable

enum class AccionLogin : Serializable {
    RECUPERAR,
    REGISTRAR
}
