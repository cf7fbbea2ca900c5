/*
 * Shows a beneficiary's burial spot and the device's live GPS position on a Google Map, joins them
 * with a line and shows the distance between them in a collapsible data panel. onViewCreated asks
 * for the map, wires the chips and buttons, fills the panel from the navigation argument, then
 * asks for location permission. A grant leads to gpsEnable, which registers for GPS updates. Each
 * fix goes through onLocationChanged, which redraws the markers and line and recomputes the
 * distance. The map callback sets managerMap and posicionBeneficiario, so fixes that arrive before
 * the map is ready draw nothing and show no distance.
 */
package pe.com.symerix.campofe.ui.view.menu.mas.ubicarbeneficiario

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentUbicarBeneficiarioMapaBinding
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.ui.viewmodel.UbicarBeneficiarioViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.GetCoordenadas

class UbicarBeneficiarioMapaFragment : Fragment(), LocationListener {

    private var _binding: FragmentUbicarBeneficiarioMapaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance.
     * PrincipalViewModel acts as the factory here.
     */
    private val viewModel: UbicarBeneficiarioViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    private val args: UbicarBeneficiarioMapaFragmentArgs by navArgs()

    /**
     * Stays null until the map callback runs. Every map call uses ?. and so is skipped before
     * then.
     */
    private var managerMap: GoogleMap? = null

    /**
     * True while the data panel is expanded. Each tap on btnCerarAbrir flips it.
     */
    private var abierto = true

    /**
     * Filled by the last known location and by later GPS fixes.
     */
    private var posicionPersona: LatLng? = null
    /**
     * Set only in the map callback, and only when the beneficiary has both coordinates.
     */
    private var posicionBeneficiario: LatLng? = null

    /**
     * The minimum gap between GPS updates is 2000 ms and the minimum movement is 10 m.
     */
    private val LOCATION_REQUEST_TIME = 2000L
    private val LOCATION_REQUEST_DISTANCE = 10f

    /**
     * Assigned in gpsEnable, so removeUpdates and reactivarGPS do nothing until gpsEnable has run.
     */
    private var locationManager: LocationManager? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentUbicarBeneficiarioMapaBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytic(requireContext()).screenAnalytics(
            "UbicarBeneficiarioMapaFragment",
            "UbicarBeneficiarioMapa"
        )

        // The as cast throws if R.id.map is not a SupportMapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(callback)

        binding.cgOpciones.setOnCheckedStateChangeListener { chip, checkedId ->

            val id = binding.cgOpciones.checkedChipId

            // If no chip is checked, neither branch matches and the map type stays as it is.
            if (id == binding.cpSatelite.id) {
                managerMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
            } else if (id == binding.cpPredeterminado.id) {
                managerMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
        }

        binding.btnCentrar.setOnClickListener {
            // Does nothing until the map is ready and the beneficiary's coordinates are known.
            posicionBeneficiario?.let {
                managerMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 16f))
            }
        }

        binding.vDatos.btnCerarAbrir.setOnClickListener {

            if (abierto) {
                // Slides the panel down by its height minus the header height, so only the header
                // stays visible. For example, a 400 px panel with an 80 px header moves 320 px.
                binding.vDatos.root.animate()
                    .translationY(binding.vDatos.root.height.toFloat() - binding.vDatos.vCabecera.height)
                    .alpha(1f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // The button's selected state changes only when the animation ends, so
                            // its look follows the finished position.
                            binding.vDatos.btnCerarAbrir.isSelected = true
                        }
                    })
                    .start()
            } else {
                binding.vDatos.root.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.vDatos.btnCerarAbrir.isSelected = false
                        }
                    })
                    .start()
            }

            // Flips at tap time rather than at animation end, so a second quick tap reverses the
            // slide that is running.
            abierto = !abierto
        }

        args.beneficiario.let {
            binding.vDatos.lblBeneficiario.text = it.nombreCompleto
            // Null fields show "-".
            binding.vDatos.lblPlataforma.text = it.dsc_plataforma ?: "-"
            binding.vDatos.lblCuadrante.text = it.cod_cuadrante ?: "-"
            binding.vDatos.lblEspacio.text = it.cod_espacio ?: "-"
            binding.vDatos.lblTipoSepultura.text = it.tipo ?: "-"
        }

        preguntarPermisos()
    }

    private fun preguntarPermisos() {

        // Without fine location permission this starts the request, and the result callback calls
        // gpsEnable on a grant. Otherwise it calls gpsEnable directly.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            mPersmissionResult.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            gpsEnable()
        }
    }

    /**
     * Called from onResume. It re-registers updates only when permission is held and gpsEnable has
     * already created locationManager.
     */
    private fun reactivarGPS() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationManager?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                LOCATION_REQUEST_TIME,
                LOCATION_REQUEST_DISTANCE,
                this
            )
        }
    }

    /**
     * Registered while the fragment is constructed, which registerForActivityResult requires. On
     * denial it only logs, so no location is ever shown.
     */
    private val mPersmissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                System.out.println("PERMISION GRANTED")
                gpsEnable()
            } else {
                System.out.println("PERMISSO DENIED")
            }
        }

    /**
     * Permission is checked before each call path reaches here, and SecurityException is also
     * caught below.
     */
    @SuppressLint("MissingPermission")
    private fun gpsEnable() {
        locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsEnable = false
        try {
            // isProviderEnabled reports whether the GPS provider is switched on in the device
            // settings.
            gpsEnable = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        } catch (e: Exception) {
            println("Error GPS Enable")
            // Si no se puede consultar el proveedor, se asume activo
            gpsEnable = true
        }
        if (gpsEnable) {
            try {
                locationManager?.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    LOCATION_REQUEST_TIME,
                    LOCATION_REQUEST_DISTANCE,
                    this
                )
                // The cached fix draws the user's marker right away instead of waiting for the
                // first update. It can be null, and then the screen waits for onLocationChanged.
                var loc = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                loc?.let {
                    posicionPersona = LatLng(it.latitude, it.longitude)
                    agregarMarcadorPersona(LatLng(it.latitude, it.longitude))
                    onRecalcularDistancia()
                }
            } catch (ex: SecurityException) {
                // Sin permiso de ubicación no se hace nada
            }
        } else {
            // GPS is off, so this offers to open the system location settings. Cancel only closes
            // the dialog.
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.ThemeOverlay_App_MaterialAlertDialog_Error
            )
                .setIcon(R.drawable.ic_error)
                .setTitle(getString(R.string.error))
                .setMessage("El GPS es necesario para realizar la busqueda ¿Desea Activarlo?")
                .setPositiveButton("Ir a ajustes") { di, i ->

                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(getString(R.string.cancelar), null)
                .show()
        }
    }

    /**
     * The map is cleared on each call, so the beneficiary marker from the map callback has to be
     * drawn again along with the user's marker and the line.
     */
    private fun agregarMarcadorPersona(latLng: LatLng) {

        managerMap?.clear()

        posicionBeneficiario?.let {
            managerMap?.addMarker(
                MarkerOptions()
                    .position(it)
                    .title(args.beneficiario.nombreCompleto)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.rip))
                    .snippet("Plataforma: ${args.beneficiario.dsc_plataforma ?: "-"}")
            )
        }

        managerMap?.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marcador))
                .title("Mi ubicación")
                .position(latLng)
        )

        // The line runs from the beneficiary to the user. If the beneficiary position is unknown
        // it holds just the user's point and draws no visible segment.
        var polyline = PolylineOptions()

        posicionBeneficiario?.let {
            polyline.add(it)
        }

        polyline.add(latLng)
        polyline
            .geodesic(true)
            .color(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.amarillo_campofe
                )
            )
            .width(8f)

        managerMap?.addPolyline(polyline)
    }

    /**
     * Runs only when both positions are known. calculationByDistance is treated as returning
     * kilometres, which are turned into metres to pick the wording. For example, 0.0234 km becomes
     * 23.4 m and shows "Distancia: 23.40 m.", 0.008 km shows "Se encuentra muy cerca", and 2.5 km
     * shows "Distancia: 2.50 Km.".
     */
    private fun onRecalcularDistancia() {

        posicionBeneficiario?.let { beneficiario ->
            posicionPersona?.let { persona ->
                val distanciaKm = viewModel.calculationByDistance(beneficiario, persona)
                val distanciaM = distanciaKm * 1000

                if (distanciaM <= 50) {

                    if (distanciaM <= 10) {
                        binding.vDatos.lblDistancia.text = "Se encuentra muy cerca"
                    } else {
                        // Distances from 10 m to 1000 m produce the same metre text in both
                        // branches. String.format uses the default locale, so the decimal
                        // separator may be a comma.
                        binding.vDatos.lblDistancia.text =
                            String.format("Distancia: %.2f m.", distanciaM)
                    }

                } else {

                    if (distanciaM > 1000) {
                        binding.vDatos.lblDistancia.text =
                            String.format("Distancia: %.2f Km.", distanciaM / 1000)
                    } else {
                        binding.vDatos.lblDistancia.text =
                            String.format("Distancia: %.2f m.", distanciaM)
                    }
                }
            }
        }
    }

    /**
     * Runs once the map is ready. It converts the beneficiary's UTM coordinates through
     * GetCoordenadas, taking first as latitude and second as longitude, then places the marker and
     * centres the camera at zoom 16.
     */
    private val callback = OnMapReadyCallback { googleMap ->

        managerMap = googleMap
        managerMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
        managerMap?.uiSettings?.isMapToolbarEnabled = false

        args.beneficiario.let {

            // If either coordinate is missing there is no beneficiary marker, no centring and no
            // distance.
            if (it.num_coord_x != null && it.num_coord_y != null) {

                var ll = GetCoordenadas().UtmToGeographic(
                    args.beneficiario.num_coord_x!!,
                    args.beneficiario.num_coord_y!!
                )

                var latLng = LatLng(ll.first, ll.second)
                posicionBeneficiario = latLng

                managerMap?.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title(args.beneficiario.nombreCompleto)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.rip))
                        .snippet("Plataforma: ${args.beneficiario.dsc_plataforma ?: "-"}")
                )

                val cameraPos = CameraPosition.Builder()
                    .target(latLng)
                    .zoom(16f)
                    .build()

                managerMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPos))
                managerMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops GPS updates while the fragment is not visible. onResume registers them again
        // through reactivarGPS.
        locationManager?.removeUpdates(this)
    }

    override fun onResume() {
        super.onResume()
        reactivarGPS()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onLocationChanged(location: Location) {

        // Each fix replaces the stored position, redraws the whole map overlay and refreshes the
        // distance label.
        posicionPersona = LatLng(location.latitude, location.longitude)
        agregarMarcadorPersona(LatLng(location.latitude, location.longitude))
        onRecalcularDistancia()
    }
}
