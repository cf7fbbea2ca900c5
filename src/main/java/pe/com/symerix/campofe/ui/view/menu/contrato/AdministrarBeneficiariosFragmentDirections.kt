/*
 * Builds the navigation actions that leave the AdministrarBeneficiariosFragment screen. Each
 * action is a NavDirections that pairs a fixed action id from R with a Bundle of arguments stored
 * under fixed string keys. Callers get actions only from the companion factories, because the data
 * classes are private. A navigation controller then reads actionId and arguments. The arguments
 * Bundle is rebuilt from the immutable fields on every read, and object arguments are stored as
 * Parcelable or Serializable depending on which interface their class implements.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.entidad.Beneficiario
import pe.com.symerix.campofe.entidad.BeneficiarioAdmin
import pe.com.symerix.campofe.entidad.Contrato

class AdministrarBeneficiariosFragmentDirections private constructor() {
  /**
   * Carries an optional beneficiary, a title and an optional contract. Both nullable objects are
   * still written when null, because the storage branch is chosen from the declared class and not
   * from the value.
   */
  private data class ActionAdministrarBeneficiariosFragmentToModAddBeneficiarioFragment(
    val beneficiario: BeneficiarioAdmin?,
    val titulo: String,
    val contrato: Contrato?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_administrarBeneficiariosFragment_to_modAddBeneficiarioFragment

    /**
     * The casts are checked against the class only, so the compiler can't prove them. Parcelable
     * is tried first, then Serializable. If neither applies, UnsupportedOperationException is
     * thrown on every read, so navigation with this action could never succeed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java)) {
        result.putParcelable("beneficiario", this.beneficiario as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java)) {
        result.putSerializable("beneficiario", this.beneficiario as Serializable?)
      } else {
        throw UnsupportedOperationException(BeneficiarioAdmin::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("titulo", this.titulo)
      // Same class-based choice as for beneficiario. A null contrato becomes a null entry under
      // the key; it is not left out.
      if (Parcelable::class.java.isAssignableFrom(Contrato::class.java)) {
        result.putParcelable("contrato", this.contrato as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
        result.putSerializable("contrato", this.contrato as Serializable?)
      } else {
        throw UnsupportedOperationException(Contrato::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class
      /**
       * The beneficiario parameter is non-null here, so the target screen always gets a real
       * object under beneficiario.
       */
      ActionAdministrarBeneficiariosFragmentToUbicarBeneficiarioMapaFragment(
    val beneficiario: Beneficiario
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_administrarBeneficiariosFragment_to_ubicarBeneficiarioMapaFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Beneficiario::class.java)) {
        result.putParcelable("beneficiario", this.beneficiario as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Beneficiario::class.java)) {
        result.putSerializable("beneficiario", this.beneficiario as Serializable)
      } else {
        throw UnsupportedOperationException(Beneficiario::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionAdministrarBeneficiariosFragmentToPdfFragment(
    val titulo: String,
    val url: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_administrarBeneficiariosFragment_to_pdfFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      // Both values go through putString, so building this Bundle has no branch that can throw.
      val result = Bundle()
      result.putString("titulo", this.titulo)
      result.putString("url", this.url)
      return result
    }
  }

  /**
   * The factories return the general NavDirections type, so callers never depend on the private
   * classes and only pass the result to navigation.
   */
  public companion object {
    public fun actionAdministrarBeneficiariosFragmentToModAddBeneficiarioFragment(
      beneficiario: BeneficiarioAdmin?,
      titulo: String,
      contrato: Contrato?,
    ): NavDirections = ActionAdministrarBeneficiariosFragmentToModAddBeneficiarioFragment(beneficiario, titulo, contrato)

    public fun actionAdministrarBeneficiariosFragmentToUbicarBeneficiarioMapaFragment(beneficiario:
        Beneficiario): NavDirections =
        ActionAdministrarBeneficiariosFragmentToUbicarBeneficiarioMapaFragment(beneficiario)

    public fun actionAdministrarBeneficiariosFragmentToPdfFragment(titulo: String, url: String):
        NavDirections = ActionAdministrarBeneficiariosFragmentToPdfFragment(titulo, url)
  }
}
