/*
 * Base for activities that pair a data binding class with a ViewModel. Both are found by
 * reflection from the type arguments a subclass passes, such as
 * BaseVMActivity<ActivityMainBinding, MainViewModel>. Both are created lazily on first access
 * without locking, so they must be read on the main thread. onCreate creates the ViewModel and
 * hands it the activity before the parent onCreate runs. getLayout then inflates the binding, and
 * initObserveAbstract forwards to the subclass's initObserve.
 */
package com.drametro.oillogistics.base.newbase.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.classic.common.MultipleStatusView
import java.lang.reflect.ParameterizedType

abstract class BaseVMActivity<VB : ViewDataBinding, VM : BaseViewModel> : com.drametro.oillogistics.base.BaseActivity() {
    /**
     *
     * 抽象类 BaseVMActivity 继承自 BaseActivity 并限定了 VM: BaseViewModel 能力，其中主要包含上文说的 getLayout() 方法内部就会传入 ViewDataBinding
     * 的布局 Root 回调子类，以及初始化 mViewModel 以及 mDataBinding 通过反射的方式，这样可以很大程度的解决模板层级，让 ViewModel 以及 ViewDataBinding
     * 的声明变得十分简洁。
     */

    protected lateinit var mContext: Context

    //    BaseViewModel ViewModel基类的能力,同时可以进行view的绑定数据....
    val mViewModel: VM by lazy(LazyThreadSafetyMode.NONE) { //泛型类
        // Only the direct superclass is read. The concrete activity must therefore extend
        // BaseVMActivity itself with concrete types; otherwise the cast or the index lookup below
        // fails.
        var superclass = javaClass.genericSuperclass
        val actualTypeArguments = (superclass as ParameterizedType).actualTypeArguments
        val list: MutableList<Class<Any>> = ArrayList()
        for (item in actualTypeArguments) {
            // Arguments that are not plain classes are dropped. Index 0 is the binding class and
            // index 1 the ViewModel class only when both are concrete.
            if (item is Class<*>) {
                list.add(item as Class<Any>)
            }
        }
        // get keeps the instance in this activity's ViewModelStore, so a recreated activity gets
        // the same ViewModel.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(list.get(1) as Class<VM>)
    }

    protected val mDataBinding: VB by lazy(LazyThreadSafetyMode.NONE) {
        var inflate = layoutInflater
        var superclass = javaClass.genericSuperclass
        val actualTypeArguments = (superclass as ParameterizedType).actualTypeArguments
        val list: MutableList<Class<Any>> = ArrayList()
        for (item in actualTypeArguments) {
            if (item is Class<*>) {
                list.add(item as Class<Any>)
            }
        }

        // Generated binding classes expose a static inflate(LayoutInflater), so the receiver
        // passed to invoke is null.
        list.get(0).getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflate) as VB


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mContext = this
        mViewModel.activity = this
        super.onCreate(savedInstanceState)
    }

    override fun getLayout(): View {
        return mDataBinding.root
    }

    override fun initObserveAbstract() {
        initObserve()
    }

    abstract fun initObserve()

    /**
     * An empty list shows the empty state; any other list shows the content.
     */
    protected fun showEmotyOrContent(statusView: MultipleStatusView, list: List<Any>) {
        if (list.isEmpty()) {
            statusView.showEmpty()
        } else {
            statusView.showContent()
        }
    }
}
