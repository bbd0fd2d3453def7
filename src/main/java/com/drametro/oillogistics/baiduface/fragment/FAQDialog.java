/*
 * Dialog fragment that fills dialog_face_faq's text view with a fixed four-point list of tips for
 * photographing the ID card, and closes from its close button.
 */
package com.drametro.oillogistics.baiduface.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.drametro.oillogistics.R;

/**
 * Tips for photographing the ID card, opened from the upload page's "常见问题".
 */
public class FAQDialog extends DialogFragment {

    /**
     * Plain text with newline separators, so the text view shows it as four lines.
     */
    private static final String FAQ = "1. 请上传本人有效期内的第二代居民身份证原件照片。\n"
            + "2. 拍摄时将身份证平放，四角完整，避免反光、模糊和遮挡。\n"
            + "3. 人像面与国徽面需分别上传。\n"
            + "4. 识别失败时请重新拍摄清晰照片后再试。";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_face_faq, container, false);
        ((TextView) view.findViewById(R.id.tv_faq_content)).setText(FAQ);
        // dismiss closes the dialog through its fragment manager.
        view.findViewById(R.id.tv_faq_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
