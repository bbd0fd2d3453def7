/*
 * Hosts an OCR fragment and an edit fragment in one container and switches between them by hiding
 * one and showing the other. On first creation both are added under the tags ocr and edit, with
 * the OCR fragment hidden, so the edit fragment shows first. After recreation both are looked up
 * by tag and only replaced if either one is missing.
 */
package com.drametro.oillogistics.baiduface;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.baiduface.fragment.InputEditFragment;
import com.drametro.oillogistics.baiduface.fragment.InputOCRFragment;

public class InputActivity extends FragmentActivity {

    InputOCRFragment ocrFragment;
    InputEditFragment editFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);

        if (savedInstanceState != null) {
            ocrFragment = (InputOCRFragment) getSupportFragmentManager().findFragmentByTag("ocr");
            editFragment = (InputEditFragment) getSupportFragmentManager().findFragmentByTag("edit");
        }
        if (ocrFragment == null || editFragment == null) {
            ocrFragment=new InputOCRFragment();
            editFragment=new InputEditFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_root, ocrFragment, "ocr")
                    .add(R.id.fl_root, editFragment, "edit")
                    .hide(ocrFragment)
                    .commit();
        }
    }

    public void showOcrFrag(){
        getSupportFragmentManager().beginTransaction().hide(editFragment)
                .show(ocrFragment)
                .commit();
    }

    /**
     * Swaps to the edit fragment, then passes the tile index to it; commit is asynchronous, so
     * updateTile runs before the show takes effect.
     */
    public void showEditFrag(int tileIndex){
        getSupportFragmentManager().beginTransaction().hide(ocrFragment)
                .show(editFragment)
                .commit();
        editFragment.updateTile(tileIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
