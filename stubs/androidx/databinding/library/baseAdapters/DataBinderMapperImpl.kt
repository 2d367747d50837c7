// Stand-in for the data binding runtime's base adapters mapper (androidx.databinding): it knows no layout.
package androidx.databinding.library.baseAdapters

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = null

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?) = 0

    /**
     * This is always null here, while the library mapper looks localId up in its BR names.
     */
    override fun convertBrIdToString(localId: Int): String? = null
}
