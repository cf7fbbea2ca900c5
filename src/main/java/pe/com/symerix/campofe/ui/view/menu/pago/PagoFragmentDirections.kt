/*
 * Supplies the argument-free navigation request from PagoFragment to PagoCuotaFragment, built from
 * the action id alone.
 */
package pe.com.symerix.campofe.ui.view.menu.pago

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pe.com.symerix.campofe.R

class PagoFragmentDirections private constructor() {
  companion object {
    fun actionPagoFragmentToPagoCuotaFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pagoFragment_to_pagoCuotaFragment)
  }
}
