/*
 * Setup hooks for views, observers and data; initView gets any saved state.
 */
package com.drametro.oillogistics.base.newbase.base

import android.os.Bundle

interface IBaseView {
    fun initView(savedInstanceState: Bundle?)

    fun initObserve()

    fun initData()
}
