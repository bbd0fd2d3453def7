/*
 * Full-screen popup that lists permissions and offers cancel and confirm buttons. Each bean gives
 * one row, showing its title and its content. The init block stores the list and the confirm
 * callback, and registers the popup with XPopup so it is destroyed on dismiss. init() then binds
 * the rows and both buttons.
 */
package com.drametro.oillogistics.customview.myPopup

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.drametro.oillogistics.R
import com.drametro.oillogistics.utils.PermissionsUtils
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical

@SuppressLint("ViewConstructor")
class PermissionsPop(context: Activity,perList: MutableList<PermissionsUtils.PermissionBean>, black : () -> Unit) :
    FullScreenPopupView(context) {

    /**
     * Runs on confirm. The popup does not dismiss itself on that path, so closing is left to this
     * callback.
     */
    lateinit var mBlack: () -> Unit
    var mPerList: List<PermissionsUtils.PermissionBean> = listOf()
    init {
        XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(this)
        this.mPerList = perList
        this.mBlack = black
    }

    override fun init() {
        super.init()
        findViewById<RecyclerView>(R.id.rv_list).vertical().bindData(
            data = mPerList ,
            layoutId = R.layout.item_pop_permissions ,
            bind = { holder , bean , _ ->
                holder.setText(R.id.tv_permission_name,bean.title)
                holder.setText(R.id.tv_permission_content,bean.content)
            }
        )
        // Cancel only closes the popup, and the confirm callback is never called on this path.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            mBlack()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_permissions
    }

}
