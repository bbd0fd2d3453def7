/*
 * Routes a launch to its real destination based on the "type" and "id" string extras. For
 * "freight_details" it posts the id to the freight info endpoint and, if the response has data,
 * opens one of two detail screens chosen by whether an order can be placed. Every other type,
 * including a missing one, opens MainActivity and finishes at once. The detail route leaves this
 * page in the back stack, and onRestart closes it when the user returns.
 */
package com.drametro.oillogistics.activity

import android.content.Intent
import android.os.Bundle
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.publishanddetail.DetailsGoodsResorceActivity
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfGoodsResorceActivity
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.bean.main.GoodsSourceListBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.databinding.ActivityTemporaryBinding
import com.drametro.oillogistics.ext.skip
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback
import com.drametro.oillogistics.vm.TemporaryVM

/**
 *
 * @desc 中间页
 *
 */

class ActivityTemporary : BaseVMActivity<ActivityTemporaryBinding, TemporaryVM>() {



    /**
     * Routing key read from the extras in initViewAction; it becomes "main" when the launch
     * carries no "type".
     */
    var type = ""
    var id = ""
    /**
     * Returning from the detail screen restarts this page, and it closes itself here so the user
     * lands on the screen before it.
     */
    override fun onRestart() {
        super.onRestart()
        finish()
    }

    override fun initData() {
    }

    override fun setLayout(): Int {
        return R.layout.activity_temporary
    }

    override fun initObserve() {
    }

    override fun initViewAction(savedInstanceState: Bundle?) {
        val bundle=intent.extras
        // Without extras there is nothing to route, so the page closes before the toolbar or
        // request are set up.
        if (bundle == null){
            finish()
            return
        }
        mDataBinding.actionbar.setLeftListener {
            finish()
        }
        type=bundle.getString("type","main")
        id=bundle.getString("id","")
        // Only "freight_details" waits on the network; "main" and any unknown value take the same
        // MainActivity path.
        if (type=="freight_details"){
            getOrderDetails(id)
        }else if (type=="main"){
            skip(this@ActivityTemporary, MainActivity::class.java)
            finish()
        }else{
            skip(this@ActivityTemporary, MainActivity::class.java)
            finish()
        }
    }

    private fun getOrderDetails(orderID: String) {
        // The !! holds because initViewAction has already returned for null extras. The detail
        // screen gets a copy of every launch extra plus "orderID", e.g. type=freight_details,
        // id=42, orderID=42.
        val bundle = intent.extras!!.deepCopy()!!
        bundle.putString("orderID", orderID)
        OkGo.post<BaseResponse<GoodsSourceListBean>>("https://www.freight-api.example/api/freight/freightInfo")
            .tag(this)
            .params("id", orderID)
            .execute(object :
                DialogEncryptionCallback<BaseResponse<GoodsSourceListBean>>(activity, "",
                    GoodsSourceListBean::class.java) {

                override fun onSuccess(response: Response<BaseResponse<GoodsSourceListBean>>) {
                    val data = response.body().data
                    // When the body has no data, nothing is launched and this page stays open.
                    if (data != null) {
                        // isCan_place_order true picks the self variant of the detail screen;
                        // false picks the plain one.
                        val cls = if (data.isCan_place_order) {
                            DetailsSelfGoodsResorceActivity::class.java
                        } else {
                            DetailsGoodsResorceActivity::class.java
                        }
                        val intent = Intent(this@ActivityTemporary.activity, cls)
                        // Suppresses the transition animation so the hop through this page is not
                        // seen.
                        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                        intent.putExtras(bundle)
                        this@ActivityTemporary. startActivity(intent)
                    }
                }

                override fun onError(response: Response<BaseResponse<GoodsSourceListBean>>) {
                    super.onError(response)
                }
            })
    }

}
