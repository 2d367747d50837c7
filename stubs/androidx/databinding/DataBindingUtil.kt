// Stand-in for the data binding runtime (androidx.databinding): inflates a layout and binds its root
// through the app's DataBinderMapperImpl and the mappers it depends on.
package androidx.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlenix.streetscenes.DataBinderMapperImpl

object DataBindingUtil {
    private val mappers = DataBinderMapperImpl().let { listOf(it) + it.collectDependencies() }

    @JvmStatic
    fun <T : ViewDataBinding> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        return bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0), layoutId)
    }

    @JvmStatic
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T {
        val root = inflater.inflate(layoutId, parent, false)
        if (attachToParent) parent?.addView(root)
        return bind(root, layoutId)
    }

    /**
     * When no mapper binds the layout, this stub throws NoSuchElementException, whereas the
     * library's bind returns null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewDataBinding> bind(root: View, layoutId: Int): T =
        mappers.firstNotNullOf { it.getDataBinder(null, root, layoutId) } as T
}
