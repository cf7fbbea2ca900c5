/*
 * Builds the navigation request from PagoCuotaFragment to the PDF fragment. The companion factory
 * wraps the title and URL in a private data class that reports the route's action id and packs
 * both strings into a new Bundle each time its arguments are read.
 */
package pe.com.symerix.campofe.ui.view.menu.pago

import android.os.Bundle
import androidx.navigation.NavDirections
import pe.com.symerix.campofe.R

class PagoCuotaFragmentDirections private constructor() {
  private data class ActionPagoCuotaFragmentToPdfFragment(
    val titulo: String,
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_pagoCuotaFragment_to_pdfFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("titulo", this.titulo)
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun actionPagoCuotaFragmentToPdfFragment(titulo: String, url: String): NavDirections =
        ActionPagoCuotaFragmentToPdfFragment(titulo, url)
  }
}
