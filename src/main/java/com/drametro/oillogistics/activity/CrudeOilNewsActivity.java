/*
 * Shows one crude-oil morning report whose title, time and body arrive as intent extras, and lets
 * the user copy the body by long-pressing it. BaseActivity drives the lifecycle: setLayout names
 * the layout, and initViewAction reads the extras and fills the bound views.
 */
package com.drametro.oillogistics.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.MyToast;

/**
 * 功能：原油早报详情
 */
public class CrudeOilNewsActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar    actionbar;
    @BindView(R.id.title)
    TextView     title;
    @BindView(R.id.time)
    TextView     time;
    @BindView(R.id.content)
    TextView     content;
    /**
     * These start empty so the fields hold a string before initViewAction overwrites them with the
     * extras.
     */
    private String stitle   = "";
    private String scontent = "";
    private String stime    = "";

    @Override
    protected int setLayout() {
        return R.layout.activity_crudeoil_news;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        stitle = getIntent().getExtras().getString("title");
        stime = getIntent().getExtras().getString("time");
        scontent = getIntent().getExtras().getString("content");
        //标题栏的监听
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {
            }
        });

        title.setText(stitle);
        content.setText(scontent);
        // Concatenating with "" turns a null time extra into the text "null" before DateTimeUtil
        // formats it.
        time.setText(DateTimeUtil.getStandardDate(stime + ""));
        //长按复制文字内容
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the stored body rather than the TextView's text, with a fixed signature
                // line appended after a newline.
                copyContent(scontent + "\n石化宝典 原油早报");
                // Returning true consumes the long press, so no further long-click handling runs.
                return true;
            }
        });
    }

    /**
     * 复制
     */
    private void copyContent(String content) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", content);
        cm.setPrimaryClip(mClipData);
        MyToast.show(this, "复制成功");
    }
}
