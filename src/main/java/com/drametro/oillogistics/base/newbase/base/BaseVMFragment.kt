/*
 * Base for fragments that pair a data binding class with a ViewModel, found by reflection from the
 * subclass's type arguments as in the activity variant. onCreateView gives the ViewModel the host
 * activity and returns the binding root. initObserveAbstract then runs the parent's step, followed
 * by initView, initObserve and initData in that order. One loading dialog is built on first use
 * and is shared by showLoading and dismissLoading.
 */
package com.drametro.oillogistics.base.newbase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.classic.common.MultipleStatusView
import com.drametro.oillogistics.customview.CustomerDialog
import com.drametro.oillogistics.utils.StringUtils
import java.lang.reflect.ParameterizedType

abstract class BaseVMFragment<VB : ViewDataBinding, VM :BaseViewModel> : com.drametro.oillogistics.base.BaseFragment() {

    protected val mViewModel: VM by lazy(LazyThreadSafetyMode.NONE) { //泛型类
        var superclass = javaClass.genericSuperclass
        val actualTypeArguments = (superclass as ParameterizedType).actualTypeArguments
        val list: MutableList<Class<Any>> = ArrayList()
        for (item in actualTypeArguments) {
            if (item is Class<*>) {
                list.add(item as Class<Any>)
            }
        }

        // The ViewModel is kept in this fragment's own store, not the activity's, so other
        // fragments do not share it. The fragment must be attached when this first runs, or
        // activity!! throws.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application))
            .get(list.get(1) as Class<VM>)
    }


    // 反射调用 dataBinding 中 inflate 方法
    val mDataBinding:VB by lazy(LazyThreadSafetyMode.NONE) {
        var inflate = layoutInflater
        var superclass = javaClass.genericSuperclass
        val actualTypeArguments = (superclass as ParameterizedType).actualTypeArguments
        val list: MutableList<Class<Any>> = ArrayList()
        for (item in actualTypeArguments){
            if (item is Class<*>){
                list.add(item as Class<Any>)
            }
        }



           // The binding is created once per fragment instance, so every onCreateView call returns
           // the same root view.
           list.get(0).getDeclaredMethod("inflate",LayoutInflater::class.java).invoke(null,inflate) as VB

    }

    private var mLoadingDialog: CustomerDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reading mViewModel here triggers its lazy creation, so the fragment must already be
        // attached at this point.
        mViewModel.activity = activity!!

        return mDataBinding.root//返回布局的根视图
    }

    /**
     * ViewModel可以在此方法进行替换
     */
    protected open fun createViewModel(owner: ViewModelStoreOwner? = null) {
    }

    override fun initObserveAbstract() {
        super.initObserveAbstract()
        initView()
        initObserve()
        initData()
    }


    protected fun showEmotyOrContent(statusView: MultipleStatusView, list: List<Any>) {
        if (list.isEmpty()) {
            statusView.showEmpty()
        } else {
            statusView.showContent()
        }
    }

    fun showLoading(loadingtext: String = "") {
        if (mLoadingDialog == null) {
            // The message is chosen only when the dialog is first built. Later calls with
            // different text still show the first message.
            mLoadingDialog = CustomerDialog(activity).apply {
                // Touching outside the dialog does not close it; only dismissLoading or the
                // dialog's own handling does.
                setCanceledOnTouchOutside(false)
                if (StringUtils.isNullOrEmpty(loadingtext)) {
                    setMessage("请求中")
                } else {
                    setMessage(loadingtext)
                }
                this.setOnDismissListener { }
            }
        }
        mLoadingDialog!!.show()
    }

    fun dismissLoading() {
        // Does nothing when showLoading was never called.
        mLoadingDialog?.dismiss()
    }


    abstract fun initData()
    abstract fun initObserve()

    abstract fun initView()
}
