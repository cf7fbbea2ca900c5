/*
 * Holds a coded message whose error flag, extra payload and error type are set by chainable
 * setters that return this same instance.
 */
package pe.com.symerix.campofe.network

import pe.com.symerix.campofe.entidad.EnumTipoError

data class SimpleMensaje (

    val codigo: String,
    val mensaje: String,
    val tipo: String,

    var esError: Boolean = false
){

    var auxiliar: Any? = null
    /**
     * Defaults to ERROR until setTipoMensaje changes it; because it is declared in the body, it is
     * left out of equals and hashCode.
     */
    var tipomensaje: EnumTipoError = EnumTipoError.ERROR

    fun setError(esError: Boolean): SimpleMensaje{
        this.esError = esError
        return this
    }

    fun setAuxiliar_2(any: Any): SimpleMensaje {
        this.auxiliar = any
        return this
    }

    fun setTipoMensaje(tipo: EnumTipoError): SimpleMensaje {
        this.tipomensaje = tipo
        return this
    }



}
