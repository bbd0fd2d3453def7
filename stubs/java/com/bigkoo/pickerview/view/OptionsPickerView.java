// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView): one wheel of
// options in the picker dialog, each option's name a row (the one at the wheel's centre checked);
// a tap on a name turns the wheel to it, and confirm hands its index to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheelOptions1;
    private List<T> mOptions1Items = new ArrayList<>();
    private int option1;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheelOptions1 = addWheel();
    }

    public void setPicker(List<T> optionsItems) {
        mOptions1Items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        String[] texts = new String[mOptions1Items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = mOptions1Items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        option1 = 0;
        wheelOptions1.setItems(texts, 0, index -> option1 = index);
    }

    @Override
    protected void returnData(View clickView) {
        // Without options there is nothing to pick, so the listener is not called.
        if (mPickerOptions.optionsSelectListener != null && !mOptions1Items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(option1, 0, 0, clickView);
        }
    }
}
