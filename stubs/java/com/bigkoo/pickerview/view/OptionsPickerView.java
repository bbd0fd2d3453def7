// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView): one wheel of
// options in the picker dialog; confirm hands the picked index to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheelOptions1;
    private List<T> mOptions1Items = new ArrayList<>();

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheelOptions1 = addWheel(pickerOptions.cyclic1);
        setWheelItems(wheelOptions1, new String[0], 0);
    }

    public void setPicker(List<T> optionsItems) {
        mOptions1Items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        String[] texts = new String[mOptions1Items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = mOptions1Items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        setWheelItems(wheelOptions1, texts, 0);
    }

    @Override
    protected void returnData(View clickView) {
        // Without options there is nothing to pick, so the listener is not called.
        if (mPickerOptions.optionsSelectListener != null && !mOptions1Items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheelOptions1.getValue(), 0, 0, clickView);
        }
    }
}
