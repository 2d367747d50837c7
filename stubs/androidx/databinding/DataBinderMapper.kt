// Stand-in for the data binding runtime (androidx.databinding): the mapper type that
// DataBinderMapperImpl implements.
package androidx.databinding

import android.view.View

abstract class DataBinderMapper {
    abstract fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding?

    abstract fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>?, layoutId: Int): ViewDataBinding?

    abstract fun getLayoutId(tag: String?): Int

    abstract fun convertBrIdToString(localId: Int): String?

    open fun collectDependencies(): List<DataBinderMapper> = emptyList()
}
