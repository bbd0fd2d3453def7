/*
 * Base for fragments built from a layout resource. It inflates the layout in onCreateView, then
 * runs status bar setup, initView and initData once the host activity is created. A flag makes
 * lazyLoadData run only on the first onResume, so work placed there is skipped when the fragment
 * resumes again.
 */
package com.drametro.oillogistics.base.newbase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

abstract class BaseFragment(
    @LayoutRes val layoutId: Int
) : Fragment(), IBaseView {
    var mIsFirstLoad = true


    protected lateinit var mImmersionBar: ImmersionBar

    /**
     * 初始化布局
     */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = LayoutInflater.from(activity).inflate(layoutId, container, false)
        return view
    }

    /**
     * 为 Fragment 设计的模板，先初始化通用需要执行的逻辑，然后回调 initView()、initData() 让子类进行定制化。
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initImmersionBar()
        initView(savedInstanceState)
        initData()
    }

    protected open fun initImmersionBar() {
        //在BaseFragment里初始化
        mImmersionBar = ImmersionBar.with(this).apply {
            statusBarDarkFont(true, 0.3f)
            //解决软键盘与底部输入框冲突问题
            keyboardEnable(true)
            init()
        }
    }


    override fun onResume() {
        super.onResume()
        if (mIsFirstLoad) {
            lazyLoadData()
            // The flag is cleared only after the call returns, so if lazyLoadData throws, it runs
            // again on the next resume.
            mIsFirstLoad = false
        }
    }

    /**
     * 懒加载：只在第一次 onResume 时调用。
     */
    protected open fun lazyLoadData() {
    }

}
