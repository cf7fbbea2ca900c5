/*
 * Handles the end of a receipt download task. Once the Boolean result arrives, it hides the
 * loading view and then either opens a share chooser with the PDF attached or shows a warning
 * dialog. It looks up the file by name in a folder chosen by API level, so that folder has to
 * match where the download saved it.
 */
package pe.com.symerix.campofe.ui.view.menu.pago

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.util.TaskRunner

class CompartirComprobanteCallBack(
    private val viewCarga: View,
    private val fragment: PagoCuotaFragment,
    private val name: String
) : TaskRunner.CallBack<Boolean> {

    override fun onComplete(result: Boolean) {
        // The task can finish after the fragment is detached, and returning early keeps
        // requireContext and requireActivity from throwing.
        if (!fragment.isAdded) return
        viewCarga.visibility = View.INVISIBLE
        if(result){
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_SUBJECT, String.format("%s: %s", fragment.getString(R.string.pago_cuota), name))
                intent.putExtra(Intent.EXTRA_TEXT, "Se adjunta el comprobante de pago")
                intent.type = "application/pdf"

                // Up to API 28 the file is read from the root of shared external storage; newer
                // versions use the app's own Documents directory.
                val file = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) File(Environment.getExternalStorageDirectory().absolutePath, name)
                else File(fragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name)

                // A true result does not guarantee the file exists, so a missing file shows a
                // toast instead of sharing nothing.
                if(file.exists()){
                    intent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            fragment.requireContext(),
                            "com.campofe.push.provider",
                            file
                        )
                    )
                    fragment.requireActivity().startActivity(Intent.createChooser(intent, "Compartir en:"))
                }else{
                    Toast.makeText(fragment.requireContext(), "No se pudo descargar el archivo para poder compartirlo", Toast.LENGTH_SHORT).show()
                }
            }catch (e: IllegalArgumentException){
                Toast.makeText(fragment.requireContext(), "No se pudo compartir el documento", Toast.LENGTH_SHORT).show()
            }
        }else{
            MaterialAlertDialogBuilder(fragment.requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                .setIcon(R.drawable.ic_warning)
                .setTitle(fragment.resources.getString(R.string.advertencia))
                .setMessage("En este momento, no se ha podido descargar el comprobante, verifique si le llegó a su correo electrónico.")
                .setPositiveButton(fragment.getString(R.string.aceptar), null)
                .show()
        }
    }

}
