// Stand-in for the data binding runtime (androidx.databinding): a binding holds its layout's root.
package androidx.databinding

import android.view.View

/**
 * This stub ignores bindingComponent and localFieldCount, which the library class keeps.
 */
@Suppress("UNUSED_PARAMETER")
abstract class ViewDataBinding(bindingComponent: DataBindingComponent?, val root: View, localFieldCount: Int)
