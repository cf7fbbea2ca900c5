/*
 * Holds one beneficiary and location record where only dsc_plataforma and dsc_estado may be null,
 * and dsc_ape_materno_benef and beneficiario are var so they can be reassigned after construction.
 */
package pe.com.symerix.campofe.entidad

class Servicio(val dsc_nombres_benef: String,
               val dsc_ape_paterno_benef: String,
               var dsc_ape_materno_benef: String,
               var beneficiario: String,
               val dsc_cementerio: String,
               val dsc_plataforma: String?,
               val cod_placa: String,
               val cod_tipo_uso: String,
               val dsc_estado: String?,
               val fecha: String,
               val hora: String)
