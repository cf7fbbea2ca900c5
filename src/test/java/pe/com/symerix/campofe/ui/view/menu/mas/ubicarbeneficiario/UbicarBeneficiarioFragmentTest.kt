/*
 * Covers the locate-a-beneficiary screen. A guest searches by the beneficiary's surname, loads a
 * second page and opens a result on the map. A signed-in user switches between searching by holder
 * name and by holder document. A search with no data, and one with no match, are also checked.
 * Each test waits until mbtn_buscar is selected, meaning the search panel is open, before typing.
 * Paging is triggered by calling the scroll listener of the view model obtained from the
 * activity's ViewModelProvider, with the list and a downward delta.
 */
package pe.com.symerix.campofe.ui.view.menu.mas.ubicarbeneficiario

import android.view.View
import android.widget.AutoCompleteTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.dialogo
import pe.com.symerix.campofe.escribir
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.fila
import pe.com.symerix.campofe.iniciarSesion
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.texto
import pe.com.symerix.campofe.textos
import pe.com.symerix.campofe.ui.view.PrincipalActivity
import pe.com.symerix.campofe.ui.viewmodel.UbicarBeneficiarioViewModel

@RunWith(AndroidJUnit4::class)
class UbicarBeneficiarioFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    /** A guest searches by the beneficiary's name, scrolls to the next page and opens one on the map. */
    @Test
    fun guestSearchesByBeneficiaryNamePagesAndOpensTheMap() {
        ActivityScenario.launch(PrincipalActivity::class.java).use { scenario ->
            scenario.onActivity { a ->
                esperar { destino(a, R.id.nav_host_fragment_content_main) == R.id.loginFragment }
                pulsar(a, R.id.btn_invitado)
                fila(a.requireViewById(R.id.rv_opciones), "Ubicar beneficiario").performClick()
                esperar { destino(a, R.id.nav_host_fragment_content_main) == R.id.ubicarBeneficiarioFragment }
                // Typing happens only after the search panel is open.
                esperar { a.findViewById<View>(R.id.mbtn_buscar)?.isSelected == true }

                escribir(a, R.id.txt_apellido_paterno, "perez")
                pulsar(a, R.id.btn_buscar)
                val lista = a.requireViewById<RecyclerView>(R.id.rv_beneficiarios)
                // The first page for this surname holds two beneficiaries, and each row shows the
                // campus, garden and plot.
                esperar { lista.adapter!!.itemCount == 2 }
                assertTrue(textos(fila(lista, "Perez Lopez Rosa")).contains("CF Huachipa, JARDIN LA PAZ - A - 12"))
                // the end of the list: the two rows fit on the screen, so the scroll the list reports at its end is sent as it would be
                ViewModelProvider(a)[UbicarBeneficiarioViewModel::class.java].mOnScrollListener.onScrolled(lista, 0, 1)
                // After the end-of-list scroll, one more row loads, taking the count from 2 to 3.
                fila(lista, "Perez Salas Pedro")
                assertEquals(3, lista.adapter!!.itemCount)

                // Clicking a row opens the map screen, whose data panel shows the full name, the
                // garden and the burial type.
                fila(lista, "Perez Lopez Rosa").performClick()
                esperar { destino(a, R.id.nav_host_fragment_content_main) == R.id.ubicarBeneficiarioMapaFragment }
                assertTrue(textos(a.requireViewById(R.id.v_datos)).containsAll(listOf("PEREZ LOPEZ ROSA", "JARDIN LA PAZ", "TIERRA")))
            }
        }
    }

    /** A signed-in user, from the Más tab, searches by the holder's name, then by the holder's document. */
    @Test
    fun signedInUserSearchesByHolderNameAndByHolderDocument() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { a ->
                esperar { destino(a, R.id.nav_host_fragment) == R.id.inicioFragment }
                pulsar(a, R.id.nav_mas)
                fila(a.requireViewById(R.id.rv_opciones), "Ubicar beneficiario").performClick()
                esperar { destino(a, R.id.nav_host_fragment) == R.id.ubicarBeneficiarioFragment }
                esperar { a.findViewById<View>(R.id.mbtn_buscar)?.isSelected == true }

                // The holder-name chip changes the hint label before the name is typed.
                pulsar(a, R.id.cp_nom_titular)
                assertEquals("Busque por el nombre del titular", texto(a, R.id.lbl_opcion))
                escribir(a, R.id.txt_nombre, "juan carlos")
                pulsar(a, R.id.btn_buscar)
                val lista = a.requireViewById<RecyclerView>(R.id.rv_beneficiarios)
                fila(lista, "Perez Lopez Rosa")
                fila(lista, "Perez Ramos Juan")
                // The holder search returns only that holder's beneficiaries, so the beneficiary
                // who appeared only on the guest's second page is absent.
                assertTrue(textos(lista).none { it.contains("Pedro") })

                // Reopening the panel and choosing the document chip hides the name form. The
                // document type is filled in afterwards, so the test waits for DNI.
                pulsar(a, R.id.mbtn_buscar)
                pulsar(a, R.id.cp_doc_titular)
                assertEquals(View.GONE, a.requireViewById<View>(R.id.v_formulario_nombre).visibility)
                esperar { a.requireViewById<TextInputLayout>(R.id.txt_tipo_documento).editText!!.text.toString() == "DNI" }
                escribir(a, R.id.txt_numero_documento, "45678912")
                pulsar(a, R.id.btn_buscar)
                fila(lista, "Perez Ramos Juan")
                // The document search leaves exactly two rows.
                assertEquals(2, lista.adapter!!.itemCount)
            }
        }
    }

    /** Searching without data asks for it; a search with no match says so and opens the panel again. */
    @Test
    fun anEmptySearchShowsTheNoResultsDialog() {
        ActivityScenario.launch(PrincipalActivity::class.java).use { scenario ->
            scenario.onActivity { a ->
                esperar { destino(a, R.id.nav_host_fragment_content_main) == R.id.loginFragment }
                pulsar(a, R.id.btn_invitado)
                fila(a.requireViewById(R.id.rv_opciones), "Ubicar beneficiario").performClick()
                esperar { a.findViewById<View>(R.id.mbtn_buscar)?.isSelected == true }

                // With no field filled, the search is refused with a message on the panel.
                pulsar(a, R.id.btn_buscar)
                assertEquals("Complete los campos para buscar", texto(a, R.id.lbl_mensaje))

                escribir(a, R.id.txt_nombre, "zacarias")
                pulsar(a, R.id.btn_buscar)
                // An unmatched name leaves the list empty. After the dialog is dismissed, the
                // search panel is selected again.
                pulsar(dialogo("No se encontraron resultados con los datos ingresados"))
                assertEquals(0, a.requireViewById<RecyclerView>(R.id.rv_beneficiarios).adapter!!.itemCount)
                assertTrue(a.requireViewById<View>(R.id.mbtn_buscar).isSelected)
            }
        }
    }
}
