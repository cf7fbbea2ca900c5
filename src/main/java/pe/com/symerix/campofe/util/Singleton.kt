/*
 * Keeps a single shared instance whose currentUsuario any caller of getInstance can read or
 * replace.
 */
package pe.com.symerix.campofe.util

import pe.com.symerix.campofe.entidad.UsuarioCliente

class Singleton {

    var currentUsuario: UsuarioCliente? = null

    companion object {
        @Volatile
        private var INSTANCE:Singleton?=null
        fun getInstance():Singleton{
            // Double-checked locking, where @Volatile makes the new instance visible to other
            // threads.
            if(INSTANCE==null){
                synchronized(this){
                    if(INSTANCE==null){
                        INSTANCE=Singleton()
                    }
                }
            }
            return INSTANCE as Singleton
        }
    }
}
