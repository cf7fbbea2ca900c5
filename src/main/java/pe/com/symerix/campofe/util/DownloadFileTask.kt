/*
 * Downloads a file from a host-resolved URL into external storage as a Callable, so an executor
 * can run it off the main thread and get success back as a Boolean. Up to Android 9 it writes to
 * the top-level external storage directory. From Android 10 on, it uses the app's own documents
 * folder. It then copies the response to the named file in 1 KB chunks.
 */
package pe.com.symerix.campofe.util

import android.content.Context
import android.os.Build
import android.os.Environment
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Callable
import pe.com.symerix.campofe.network.host

class DownloadFileTask(
    val url: String,
    val name: String,
    val context: Context
) : Callable<Boolean> {
    override fun call(): Boolean {
        println("INICIA TAREA PESADA")
        try {
            val url = URL(host(url))
            val connection = url.openConnection()
            connection.connect()
            // P is Android 9; later versions use the app-specific directory, which needs no
            // storage permission.
            val dir = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                File(Environment.getExternalStorageDirectory().absolutePath)
            } else {
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            }
            if (!dir!!.exists()) {
                dir.mkdir()
            }
            // Output stream
            val output = FileOutputStream(File(dir, name))
            // input stream to read file - with 8k buffer
            val input = BufferedInputStream(url.openStream(), 8192)
            val data = ByteArray(1024)
            // getting file length
            val lengthOfFile = connection.contentLength
            var count = input.read(data)
            // read returns -1 at end of stream, and each pass writes only the count of bytes
            // actually read.
            while (count != -1) {
                // writing data to file
                output.write(data, 0, count)
                count = input.read(data)
            }
            // flushing output
            output.flush()
            // closing streams
            output.close()
            input.close()
            println("FINALIZA TAREA PESADA")
            return true
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after a MalformedURLException or IOException was caught; other exceptions
        // propagate to the caller.
        println("ERROR TAREA PESADA")
        return false
    }
}
