// Stand-in for the data binding runtime (androidx.databinding), which no registry serves: only the
// members that the app's generated-style bindings and DataBinderMapperImpl use.
package androidx.databinding

interface DataBindingComponent
