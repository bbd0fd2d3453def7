/*
 * Manual-entry page hosted by InputActivity: one title and one edit field serve both the name and
 * the ID number, switched by a tile index. updateTile may be called before or after the views
 * exist; the index is kept and applied by showTile once onCreateView has run. Its OCR link returns
 * to the host's photo page.
 */
package com.drametro.oillogistics.baiduface.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.baiduface.InputActivity;

/**
 * The type-by-hand page of InputActivity: updateTile picks what is typed, 0 the name, 1 the ID
 * number.
 */
public class InputEditFragment extends Fragment {

    /**
     * Index 0 is the name prompt and index 1 the ID number prompt; each text serves as both title
     * and hint.
     */
    private static final String[] TILES = {"请输入姓名", "请输入身份证号"};

    private TextView tvTitle;
    private EditText etInput;
    private int tileIndex;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_edit, container, false);
        tvTitle = view.findViewById(R.id.tv_input_title);
        etInput = view.findViewById(R.id.et_input);
        view.findViewById(R.id.tv_input_ocr).setOnClickListener(v -> {
            // Only an InputActivity host receives the call; with any other host the tap does
            // nothing.
            if (getActivity() instanceof InputActivity) {
                ((InputActivity) getActivity()).showOcrFrag();
            }
        });
        showTile();
        return view;
    }

    public void updateTile(int tileIndex) {
        this.tileIndex = tileIndex;
        showTile();
    }

    private void showTile() {
        // The views exist only once the fragment is created; until then the index is kept.
        if (tvTitle == null) {
            return;
        }
        // Out-of-range values fall back to the name prompt; for example, updateTile(5) or
        // updateTile(-1) shows index 0.
        int index = tileIndex >= 0 && tileIndex < TILES.length ? tileIndex : 0;
        tvTitle.setText(TILES[index]);
        // Switching clears whatever was typed under the previous prompt.
        etInput.setText(null);
        etInput.setHint(TILES[index]);
        // For the ID number, letters are typed in capitals.
        etInput.setInputType(index == 1 ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS : InputType.TYPE_CLASS_TEXT);
    }
}
