/*
 * Open view model that adds nothing to BaseViewModel.
 */
package com.drametro.oillogistics.vm

import com.drametro.oillogistics.base.newbase.base.BaseViewModel

open class TemporaryVM : BaseViewModel() {

}
