/*
 * A view model with no state, for screens that need none.
 */
package com.renlenix.streetscenes.viewmodel

import androidx.lifecycle.ViewModel

class EmptyModel : ViewModel()
