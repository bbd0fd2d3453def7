/*
 * Collects a feedback text and up to three pictures, uploads the pictures one at a time to object
 * storage, then posts the text together with the object keys the uploads returned. The pictures
 * live in selectList, and four things read it: the grid adapter, the picker result, the delete
 * button and the upload chain. imageKeys gains one key per finished upload, and its size is always
 * the index of the next picture to send. The submit button stays unclickable from the start of the
 * chain until an upload fails or the post finishes, so a second tap cannot start a parallel chain.
 */
package com.drametro.oillogistics.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.PublishMultiImgAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.oss.MyOSSCallBack;
import com.drametro.oillogistics.oss.MyOSSUtils;
import com.drametro.oillogistics.oss.service.OssService;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.PictureUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈: text and up to three pictures; the right action lists my earlier feedback.
 */
public class SelfFeedBackActivity extends BaseActivity {

    /**
     * The same cap goes to the picker and to the adapter, so neither of them lets a fourth picture
     * in.
     */
    private static final int MAX_PICS = 3;

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.edit_contant_feedback_self)
    EditText editContant;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_config_feedback_self)
    TextView tvConfig;

    private PublishMultiImgAdapter adapter;
    /**
     * Not final, because the picker result and resetPosition replace the list. After each
     * replacement the adapter must be handed the new list through setList, or it keeps showing the
     * old one.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Object keys of the pictures uploaded in the current submit, in selectList order. The list is
     * cleared at each submit, so a retry after a failed upload starts again from the first
     * picture.
     */
    private final ArrayList<String> imageKeys = new ArrayList<>();
    /**
     * Created once here and reused by every uploadNext call.
     */
    private OssService ossService;

    @Override
    protected int setLayout() {
        return R.layout.activity_self_feedback;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                AppTools.hideSoftInput(SelfFeedBackActivity.this);
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {
                ActivitySkipUtil.skip(SelfFeedBackActivity.this, FeedbackListActivity.class);
            }
        });
        needUpLoadPics();
        ossService = MyOSSUtils.initOSS();
        // Tapping add opens a camera-or-album chooser. Both choices pass the cap and the current
        // selectList on for the pick; the big-image choice does nothing here.
        adapter = new PublishMultiImgAdapter(this, new PublishMultiImgAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                AppTools.hideSoftInput(SelfFeedBackActivity.this);
                DiyDialog.selectPicDialog(SelfFeedBackActivity.this, false, new DiyDialog.PicListener() {
                    @Override
                    public void bigImg() {
                    }

                    @Override
                    public void takeCamera() {
                        // onActivityResult reads this value back: 2 marks a camera result, and any
                        // other value is treated as an album result.
                        picSeletorType = 2;
                        customHelper.onPublishMultiClick(SelfFeedBackActivity.this, MAX_PICS, selectList, picSeletorType);
                    }

                    @Override
                    public void takePic() {
                        picSeletorType = 1;
                        customHelper.onPublishMultiClick(SelfFeedBackActivity.this, MAX_PICS, selectList, picSeletorType);
                    }
                });
            }
        });
        adapter.setList(selectList);
        adapter.setSelectMax(MAX_PICS);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemDeleteClickListener(new PublishMultiImgAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int p) {
                // Removes the entry by adapter position. The list is then renumbered by
                // resetPosition, and the possibly new list is handed back to the adapter before it
                // refreshes.
                selectList.remove(p);
                selectList = PictureUtils.resetPosition(selectList);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        });
        tvConfig.setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the picker request is handled; a cancelled pick leaves
        // selectList unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // A photo is added to the picked ones; an album pick replaces them.
            if (picSeletorType == 2) {
                // The camera returns new shots, so they are appended. The album result is taken as
                // the whole selection, so it replaces the list.
                selectList.addAll(PictureSelector.obtainSelectorList(data));
            } else {
                selectList = PictureSelector.obtainSelectorList(data);
            }
            // Renumbered after either branch, so positions match list order before the adapter
            // redraws.
            selectList = PictureUtils.resetPosition(selectList);
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        // Only the text is required, and whitespace alone counts as empty. Sending no pictures is
        // allowed: uploadNext then posts at once.
        if (StringUtils.isNullOrEmpty(editContant.getText().toString().trim())) {
            MyToast.show(this, "请输入反馈内容");
            return;
        }
        AppTools.hideSoftInput(this);
        // Disabled before the first upload. It is re-enabled on an upload failure or in the post's
        // onFinish.
        tvConfig.setClickable(false);
        imageKeys.clear();
        uploadNext();
    }

    /** Uploads the pictures in order, then sends the feedback with their keys. */
    private void uploadNext() {
        // Traced with three pictures: after two successes imageKeys.size() is 2, so picture 2
        // uploads next. Once the size reaches 3, the feedback is sent. With no pictures, 0 >= 0
        // sends straight away.
        int index = imageKeys.size();
        if (index >= selectList.size()) {
            sendFeedback();
            return;
        }
        LocalMedia media = selectList.get(index);
        // The compressed file is used whenever the picker produced one; otherwise the original
        // path is used.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        // Each call uploads under the same folder argument, named by the 1-based position: "1" for
        // the first picture.
        ossService.asyncPutImage(this, "uploads/feedback", "" + (index + 1), path, new MyOSSCallBack() {
            @Override
            public void upSuccess(String objectKey) {
                // The next upload starts only from this success callback, so the pictures go
                // strictly one after another.
                imageKeys.add(objectKey);
                uploadNext();
            }

            @Override
            public void upFailure(ClientException clientExcepion, ServiceException serviceException) {
                // On failure the chain stops. Keys already collected stay until the next submit
                // clears them, and the button is re-enabled so the user can try again.
                MyToast.show(SelfFeedBackActivity.this, "图片上传失败，请重试");
                tvConfig.setClickable(true);
            }
        });
    }

    private void sendFeedback() {
        // Sends the user id, the trimmed text and the keys joined by
        // StringUtils.getSeparatorString. tag(this) links the request to this activity.
        OkGo.<BaseResponse<String>>post("https://www.oilapp.example/api/feedback/feedback")
                .tag(this)
                .params("id", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .params("content", editContant.getText().toString().trim())
                .params("images", StringUtils.getSeparatorString(imageKeys))
                .execute(new DialogCallback<BaseResponse<String>>(this, "正在提交...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(SelfFeedBackActivity.this, "提交成功");
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Re-enabling in onFinish covers both success and error outcomes of the
                        // post.
                        tvConfig.setClickable(true);
                    }
                });
    }
}
