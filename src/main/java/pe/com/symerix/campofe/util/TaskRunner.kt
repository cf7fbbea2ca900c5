/*
 * Runs callables one at a time on a single background thread in submission order, and posts each
 * result to its callback on the main thread.
 */
package pe.com.symerix.campofe.util

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class TaskRunner {
    private val executor: Executor = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())
    interface CallBack<R>{
        fun onComplete(result: R)
    }
    fun <R> executeAsync(callable: Callable<R>, callBack:CallBack<R>){
        executor.execute{
            // If the callable throws, the result is dropped and the callback is never invoked.
            val result = try { callable.call() } catch (e: Exception) { return@execute }
            handler.post{
                callBack.onComplete(result)
            }
        }
    }
}
