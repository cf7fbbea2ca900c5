/*
 * Collects the views of a given class by walking a view tree depth first, with each parent before
 * its children.
 */
package pe.com.symerix.campofe.util

import android.view.View
import android.view.ViewGroup

object Util {

    /**
     * Every view under root (root included) that is an instance of type, in layout order.
     */
    fun <T : View> findViewsWithType(root: View, type: Class<T>): List<T> {
        val views = mutableListOf<T>()
        // isInstance also matches subclasses, so asking for TextView returns buttons too.
        if (type.isInstance(root)) views.add(type.cast(root)!!)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) views.addAll(findViewsWithType(root.getChildAt(i), type))
        }
        return views
    }
}
