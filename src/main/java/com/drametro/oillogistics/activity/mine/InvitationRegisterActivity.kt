/*
 * Shows the user's invite poster and spread count, and lets them save the poster or share an
 * invite link. The overview comes from one tagged OkGo request that fills mData. The download and
 * share buttons do nothing until that has happened. Saving first checks storage permissions, then
 * requests any that were denied, and only after that downloads the poster with a progress dialog
 * shown. Closing that dialog cancels every request tagged with this activity.
 */
package com.drametro.oillogistics.activity.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.hjq.permissions.XXPermissions
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.umeng.analytics.MobclickAgent
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.BaseActivity
import com.drametro.oillogistics.base.BaseApplication
import com.drametro.oillogistics.bean.main.InvitationRegisterBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.customview.CustomerDialog
import com.drametro.oillogistics.diy.DiyDialog
import com.drametro.oillogistics.ext.copyToClipboard
import com.drametro.oillogistics.ext.loadImage
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.utils.MyToast
import com.drametro.oillogistics.utils.PermissionsUtils
import com.drametro.oillogistics.utils.StringUtils

import kotlinx.android.synthetic.main.activity_invitation_register.*

import java.io.File

/**
 * 邀请注册：下载海报、分享邀请链接
 */
class InvitationRegisterActivity : BaseActivity() {

    /**
     * Built by initDownloadDialog at the end of initViewAction, so it exists before any download
     * can start; downloadPoster shows and dismisses it.
     */
    lateinit var dialog:CustomerDialog
    /**
     * Set only by a successful getDetail; read by initView, the share dialog and downloadPoster.
     */
    lateinit var mData:InvitationRegisterBean
    override fun initViewAction(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this, "invite_registration")
        BaseApplication.getInstance().point(this, 70)//邀请注册
        actionbar.setTitleTxt("邀请注册-石化宝典")
        actionbar.setLeftListener {
            finish()
        }

        // Starts in the content state; only the retry listener switches to loading and calls
        // initData again.
        status_view.showContent()
        status_view.setOnRetryClickListener{
            status_view.showLoading()
            initData()
        }
        tv_download_posters.setOnClickListener{
            // mData is lateinit, so taps before the overview has loaded are dropped rather than
            // throwing on access.
            if (!::mData.isInitialized) return@setOnClickListener
            MobclickAgent.onEvent(this, "download_poster")
            isGranted()
        }
        tv_invitation.setOnClickListener{
            if (!::mData.isInitialized) return@setOnClickListener
            MobclickAgent.onEvent(this, "invitation_register")
            DiyDialog.shareDialogWXCircleCopyLink(this,mData.register,mData.link,
                mData.register_image_url,"我一直在使用石化宝典，找货找车都特别快，你也一起来使用吧","我一直在使用石化宝典，找货找车都特别快，你也一起来使用吧",
                object :DiyDialog.ShareListener{
                    override fun friend() {
                        MobclickAgent.onEvent(this@InvitationRegisterActivity, "share_invitation_wechat")
                    }

                    override fun circle() {
                        MobclickAgent.onEvent(this@InvitationRegisterActivity, "share_invitation_moments")
                    }

                    override fun qq() {
                        MyToast.show(activity,"复制成功")
                        mData.link.copyToClipboard(this@InvitationRegisterActivity)
                    }

                })
        }
        // Must run before any download, because downloadPoster uses dialog without checking it.
        initDownloadDialog()
    }

    private fun initDownloadDialog(){
        dialog = CustomerDialog(this)
        dialog.setCanceledOnTouchOutside(false)
        // 关闭下载框时取消本页面发起的请求
        dialog.setOnDismissListener { OkGo.getInstance().cancelTag(this) }
    }

    override fun initData() {
        getDetail()
    }

    private fun getDetail(){
        // The tag ties this request to the activity, so the download dialog's dismiss listener can
        // cancel it too; DialogCallback is given the message to show while waiting.
        OkGo.get<BaseResponse<InvitationRegisterBean>>("https://www.app.example/api/user/posters").tag(this).execute(object :DialogCallback<BaseResponse<InvitationRegisterBean>>(activity,"海报生成中"){
            override fun onSuccess(response: Response<BaseResponse<InvitationRegisterBean>>) {
                try {
                    // If the body or its data is missing, this assignment throws and falls into
                    // the catch below, which shows the error state instead of the poster.
                    mData = response.body().data
                    initView()
                    status_view.showContent()
                }catch (e:Exception){
                    MyToast.show(activity,"数据请求失败")
                    status_view.showError()
                }
            }

            override fun onError(response: Response<BaseResponse<InvitationRegisterBean>>?) {
                super.onError(response)
                status_view.showError()
            }

        })
    }

    /**
     * Checks the storage permissions first and requests only the denied ones. If the request also
     * fails, it shows a toast and opens the permission settings screen, and downloadPoster is not
     * called.
     */
    fun isGranted(){
        var permissions:MutableList<String> = arrayListOf()
        permissions.addAll(storagePermissions)
        PermissionsUtils.check(this,permissions,object :PermissionsUtils.PermissionsListener(){
            override fun success() {
                downloadPoster()
            }

            override fun fail(deniedList: List<String>) {
                PermissionsUtils.request(this@InvitationRegisterActivity,deniedList,object :PermissionsUtils.PermissionsListener(){
                    override fun success() {
                        downloadPoster()
                    }

                    override fun fail(deniedList: List<String>) {
                        MyToast.show(this@InvitationRegisterActivity,"授权失败")
                        XXPermissions.startPermissionActivity(this@InvitationRegisterActivity,storagePermissions)
                    }

                })
            }

        })
    }

    fun downloadPoster(){
        // The file name comes from StringUtils built on "posters.png"; FileCallback saves the
        // response under that name.
        val filename: String = StringUtils.getTmeRandName("posters.png")
        OkGo.get<File>(mData.posters).tag(this).execute(object :FileCallback("",filename){
            override fun onStart(request: Request<File, out Request<Any, Request<*, *>>>) {
                super.onStart(request)
                // The dialog is shown only once the request actually starts.
                dialog.setMessage("正在下载中")
                dialog.show()
            }
            override fun onSuccess(response: Response<File>) {
                // Dismissing also fires the dismiss listener, which cancels requests still tagged
                // with this activity.
                dialog.dismiss()
                MyToast.show(this@InvitationRegisterActivity,"已保存到手机相册")
                try {
                    // Tells the media scanner about the new file so it shows up in the gallery;
                    // any failure here is ignored, and the success toast has already been shown.
                    val intent =  Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    val uri = Uri.fromFile(response.body())
                    intent.data = uri
                    sendBroadcast(intent)
                }catch (e:Exception){}
            }

            override fun onError(response: Response<File>?) {
                super.onError(response)
                dialog.dismiss()
                MyToast.show(this@InvitationRegisterActivity,"下载失败,请检查并开启“读写权限”后重新保存")
            }
        })
    }
    fun initView(){
        iv_ir.loadImage(mData.posters, -1, 10f)
        tv_user_spread_count.setText(mData.user_spread_count.toString())
    }

    override fun setLayout(): Int {
        return R.layout.activity_invitation_register
    }
}
