/*
 * Builds this app's screen view models on request, wiring each one to a repository and its data
 * sources in the code itself rather than through a shared container. PrincipalViewModel implements
 * ViewModelProvider.Factory and keeps the Context it is given, which it uses to reach
 * context.dataStore and, for login, to hand to the repository. The create method tests the
 * requested class against each known view model in a fixed order and builds the first match. Each
 * call builds new repository, data source and preference objects, so two view models never share
 * these instances.
 */
package pe.com.symerix.campofe.ui.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import pe.com.symerix.campofe.data.BeneficiarioDataSource
import pe.com.symerix.campofe.data.CargoCuentaDataSource
import pe.com.symerix.campofe.data.ContratoDataSource
import pe.com.symerix.campofe.data.InhumadoDiaDataSource
import pe.com.symerix.campofe.data.ListaDataSource
import pe.com.symerix.campofe.data.LoginDataSource
import pe.com.symerix.campofe.data.MiPerfilDataSource
import pe.com.symerix.campofe.data.PagoDataSource
import pe.com.symerix.campofe.data.PagoLinkDataSource
import pe.com.symerix.campofe.data.PreguntaDataSource
import pe.com.symerix.campofe.data.SolicitudAtencionDataSource
import pe.com.symerix.campofe.network.dataStore
import pe.com.symerix.campofe.repository.BeneficiarioRepository
import pe.com.symerix.campofe.repository.CampoSantoRepository
import pe.com.symerix.campofe.repository.CargoCuentaRepository
import pe.com.symerix.campofe.repository.ContratoRepository
import pe.com.symerix.campofe.repository.InhumacionDiaRepository
import pe.com.symerix.campofe.repository.LoginRepository
import pe.com.symerix.campofe.repository.MiPerfilRepository
import pe.com.symerix.campofe.repository.PagoRepository
import pe.com.symerix.campofe.repository.PreguntaRepository
import pe.com.symerix.campofe.repository.SolicitudAtencionRepository
import pe.com.symerix.campofe.repository.UbicarBeneficiarioRepository
import pe.com.symerix.campofe.repository.UserPreferencesRepository

/**
 * The stored context must outlive every view model built here, since several repositories and
 * preference objects are given this context or its dataStore.
 */
class PrincipalViewModel(val context: Context) : ViewModelProvider.Factory {
    /**
     * Each cast to T matches its branch, because a branch runs only when modelClass can hold an
     * instance of the class it builds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so the order of branches matters: asking for ViewModel itself would match this first
        // branch and return a LoginViewModel.
        return if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            // Login is the only branch that passes the raw context into a repository, next to a
            // UserPreferencesRepository over the same dataStore.
            LoginViewModel(
                LoginRepository(
                    ListaDataSource(),
                    LoginDataSource(),
                    context
                ),
                UserPreferencesRepository(
                    context.dataStore
                )
            ) as T
        } else if (modelClass.isAssignableFrom(PreguntasViewModel::class.java)) {
            // Builds its chain without the context, so the stored context plays no part in this
            // view model.
            PreguntasViewModel(
                PreguntaRepository(
                    PreguntaDataSource()
                )
            ) as T
        } else if (modelClass.isAssignableFrom(ContratoViewModel::class.java)) {
            // Here the preferences repository feeds the data source and not the repository, which
            // also gets its own ListaDataSource.
            ContratoViewModel(
                ContratoRepository(
                    ContratoDataSource(
                        UserPreferencesRepository(
                            context.dataStore
                        )
                    ),
                    ListaDataSource()
                )
            ) as T
        } else if (modelClass.isAssignableFrom(MiPerfilViewModel::class.java)) {
            // The repository gets only one data source, which reads through a new
            // UserPreferencesRepository.
            MiPerfilViewModel(
                MiPerfilRepository(
                    MiPerfilDataSource(
                        UserPreferencesRepository(
                            context.dataStore
                        )
                    )
                )
            ) as T
        } else if (modelClass.isAssignableFrom(InhumacionDiaViewModel::class.java)) {
            // Like the preguntas branch, this chain is built from its data source alone and never
            // touches the context.
            InhumacionDiaViewModel(
                InhumacionDiaRepository(
                    InhumadoDiaDataSource()
                )
            ) as T
        } else if (modelClass.isAssignableFrom(CampoSantoViewModel::class.java)) {
            // The repository gets only a ListaDataSource, with no preferences and no context.
            CampoSantoViewModel(
                CampoSantoRepository(
                    ListaDataSource()
                )
            ) as T
        } else if (modelClass.isAssignableFrom(UbicarBeneficiarioViewModel::class.java)) {
            // The repository pairs a ListaDataSource with the same BeneficiarioDataSource wiring
            // that the two beneficiario branches below use.
            UbicarBeneficiarioViewModel(
                UbicarBeneficiarioRepository(
                    ListaDataSource(),
                    BeneficiarioDataSource(
                        UserPreferencesRepository(
                            context.dataStore
                        )
                    )
                )
            ) as T
        } else if (modelClass.isAssignableFrom(PagoViewModel::class.java)) {
            // Builds its repository from a list source, a preference-backed PagoDataSource and a
            // PagoLinkDataSource.
            PagoViewModel(
                PagoRepository(
                    ListaDataSource(),
                    PagoDataSource(
                        UserPreferencesRepository(
                            context.dataStore
                        )
                    ),
                    PagoLinkDataSource()
                )
            ) as T
        } else if (modelClass.isAssignableFrom(PagoLinkViewModel::class.java)) {
            // Gets a PagoRepository wired the same way as PagoViewModel's, but as a separate
            // instance, so the two view models share no state through it.
            PagoLinkViewModel(
                PagoRepository(
                    ListaDataSource(),
                    PagoDataSource(
                        UserPreferencesRepository(
                            context.dataStore
                        )
                    ),
                    PagoLinkDataSource()
                )
            ) as T
        } else if (modelClass.isAssignableFrom(CargoCuentaViewModel::class.java)) {
            // Follows the pago pattern of a list source plus a preference-backed data source, but
            // has no link source.
            CargoCuentaViewModel(
                CargoCuentaRepository(
                    ListaDataSource(),
                    CargoCuentaDataSource(
                        UserPreferencesRepository(
                            context.dataStore
                        )
                    )
                )
            ) as T
        } else if (modelClass.isAssignableFrom(AdministrarBeneficiarioViewModel::class.java)) {
            // Builds the same BeneficiarioRepository graph as the branch below, again as a
            // separate instance.
            AdministrarBeneficiarioViewModel(
                BeneficiarioRepository(
                    BeneficiarioDataSource(
                        UserPreferencesRepository(
                            context.dataStore
                        )
                    ),
                    ListaDataSource()
                )
            ) as T
        } else if (modelClass.isAssignableFrom(BeneficiarioViewModel::class.java)) {
            // The wiring matches AdministrarBeneficiarioViewModel's, but the object graph is new.
            BeneficiarioViewModel(
                BeneficiarioRepository(
                    BeneficiarioDataSource(
                        UserPreferencesRepository(
                            context.dataStore
                        )
                    ),
                    ListaDataSource()
                )
            ) as T
        } else if (modelClass.isAssignableFrom(SolicitudAtencionViewModel::class.java)) {
            // The preference-backed data source comes first in the constructor and the list source
            // second, as in the contrato and beneficiario branches.
            SolicitudAtencionViewModel(
                SolicitudAtencionRepository(
                    SolicitudAtencionDataSource(
                        UserPreferencesRepository(
                            context.dataStore
                        )
                    ),
                    ListaDataSource()
                )
            ) as T
        } else {
            // Any class not matched above is passed to the default implementation of the Factory
            // interface.
            super.create(modelClass)
        }
    }
}
