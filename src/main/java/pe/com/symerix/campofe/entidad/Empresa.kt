/*
 * Carries a session flag; cod_empresa has a default, so callers may pass only flg_sesion.
 */
package pe.com.symerix.campofe.entidad

class Empresa(
    val cod_empresa: String="CAMPO_FE",
    val flg_sesion: String
)
