/*
 * Exposes the profile operations (load, validate email, update) as calls to
 * dataSource.postMiPerfil, each selected by a MiPerfilDataSource.Metodo constant, and returns
 * their Result unchanged. The district lookup is the only call whose data is changed here: it is
 * filtered and sorted before it reaches the caller. onActualizarClave forwards a new key and
 * returns nothing.
 */
package pe.com.symerix.campofe.repository

import pe.com.symerix.campofe.data.MiPerfilDataSource
import pe.com.symerix.campofe.entidad.Distrito
import pe.com.symerix.campofe.entidad.FiltroCuidad
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.SimpleRespuesta
import pe.com.symerix.campofe.entidad.Titular
import pe.com.symerix.campofe.entidad.TitularValidarCorreo
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.actualizarperfil.ActualizarPerfil

class MiPerfilRepository(private val dataSource: MiPerfilDataSource) {

    suspend fun postMiPerfil(usuario: Usuario): Result<Titular> {
        return dataSource.postMiPerfil(MiPerfilDataSource.Metodo.MI_PERFIL, usuario)
    }

    suspend fun postValidarCorreo(titular: Titular): Result<TitularValidarCorreo> {
        return dataSource.postMiPerfil(MiPerfilDataSource.Metodo.VALIDAR_CORREO_TITULAR, titular)
    }

    suspend fun postActualizarPerfil(actualizarPerfil: ActualizarPerfil): Result<SimpleRespuesta> {
        return dataSource.postMiPerfil(MiPerfilDataSource.Metodo.ACTUALIZAR, actualizarPerfil)
    }

    /**
     * An empty server list, or one where nothing passes the filters, still comes back as a Success
     * holding an empty list.
     */
    suspend fun postTitularDistrito(filtro: FiltroCuidad): Result<List<Distrito>> {
        val result = dataSource.postTitularDistrito(filtro)

        return when (result) {
            is Result.Success -> {
                // solo departamentos "14" y "24" con código postal, ordenados por departamento, provincia y distrito
                val lista = (result.data).filter {
                        it.cod_departamento == "14" || it.cod_departamento == "24"
                    }.filter {
                        // Entries without a postal code are dropped, even when their department
                        // matches.
                        it.cod_postal != null
                    }
                    .sortedWith(compareBy({ it.dsc_departamento }, { it.dsc_provincia }, { it.dsc_distrito }))

                // Sort example: two districts in the same department and province named "B" and
                // "A" come out as "A", "B". compareBy places null descriptions before non-null
                // ones.
                return Result.Success(lista)
            }
            is Result.Error -> result
        }
    }

    /**
     * No Result is returned, so the caller gets no success or failure from this call.
     */
    suspend fun onActualizarClave(clave: String) {
        dataSource.actualizarNuevaClave(clave)
    }
}
