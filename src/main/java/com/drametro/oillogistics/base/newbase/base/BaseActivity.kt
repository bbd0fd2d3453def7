/*
 * Base for activities built from a layout resource. onCreate sets the layout, then runs the
 * subclass hooks and the shared setup in a fixed order. initView runs before the loading dialog
 * exists, so showLoading and hideLoading work only from initObserve, initData or later. The
 * activity also resets its resources to a default configuration and gives every screen a white
 * status bar with dark icons.
 */
package com.drametro.oillogistics.base.newbase.base

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.drametro.oillogistics.R
import com.drametro.oillogistics.customview.CustomerDialog

abstract class BaseActivity(
    @LayoutRes val layoutId: Int
) : AppCompatActivity(), IBaseView {
    protected lateinit var mImmersionBar: ImmersionBar
    private lateinit var mLoadingDialog: CustomerDialog

    /**
     * 用来处理 Activity 创建的通用逻辑，使用模板方法将初始化布局（initView）、沉浸式状态栏（initImmersionBar）、LoadingDialog（initLoadingDialog）、i
     * nitObserve（观察者模式监听数据变化) 等统一处理做到对子类的透明化，子类直接继承该 BaseActivity 传入布局使用即可，子类需要做的仅仅是重写抽象方法视具体业务而定。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because a window feature requested after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)//隐藏标题栏
        setContentView(layoutId)
        initView(savedInstanceState)
        initImmersionBar()
        initLoadingDialog()
        initObserve()
        initData()
    }



    protected open fun initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(true)
            fitsSystemWindows(true)
            init()
        }
    }

    /**
     * Each lookup resets the configuration to defaults. For example, the font scale stays 1.0, so
     * text ignores the system font-size setting.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }


    private fun initLoadingDialog() {
        mLoadingDialog = CustomerDialog(this)
        setLoadingMsg("请求中。。。")

    }

    private fun setLoadingMsg(msg: String) {
        mLoadingDialog.setMessage(msg)
    }

    /**
     * show loading
     */
    protected fun showLoading() {
        mLoadingDialog.show()
    }

    /**
     * hide loading
     */
    protected fun hideLoading() {
        mLoadingDialog.dismiss()
    }

    override fun onDestroy() {
        // onDestroy can run after onCreate failed before the dialog was assigned. This check
        // avoids reading an uninitialized lateinit.
        if (::mLoadingDialog.isInitialized) {
            mLoadingDialog.dismiss()
        }
        super.onDestroy()
    }

}
