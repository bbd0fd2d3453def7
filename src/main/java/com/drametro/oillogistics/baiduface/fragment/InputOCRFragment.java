/*
 * Photo-recognition page inside InputActivity. Its two links ask the host to swap in the typing
 * page for either the name or the ID number.
 */
package com.drametro.oillogistics.baiduface.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.baiduface.InputActivity;

/**
 * The recognise-from-photo page of InputActivity; its links switch to typing the name (tile 0)
 * or the ID number (tile 1) by hand.
 */
public class InputOCRFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_ocr, container, false);
        view.findViewById(R.id.tv_input_name).setOnClickListener(v -> showEdit(0));
        view.findViewById(R.id.tv_input_idcard).setOnClickListener(v -> showEdit(1));
        return view;
    }

    /**
     * Does nothing when the host is not an InputActivity. The index passed here is the one
     * InputEditFragment.updateTile reads.
     */
    private void showEdit(int tileIndex) {
        if (getActivity() instanceof InputActivity) {
            ((InputActivity) getActivity()).showEditFrag(tileIndex);
        }
    }
}
