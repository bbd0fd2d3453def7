// Stand-in for com.parkingwang.keyboard.KeyboardInputController (parkingwang vehicle keyboard): puts
// the keys typed on the popup keyboard into the InputView's selected field and tells the listeners.
package com.parkingwang.keyboard;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputController {
    private final List<OnInputChangedListener> mOnInputChangedListeners = new ArrayList<>();
    private InputView mInputView;

    void setInputView(InputView inputView) {
        mInputView = inputView;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        mOnInputChangedListeners.add(listener);
        return this;
    }

    /** A character key: fills the selected field and moves to the next one. */
    void onKey(String text) {
        int index = mInputView.getSelectedIndex();
        mInputView.setFieldText(index, text);
        boolean lastField = index == mInputView.getFieldCount() - 1;
        if (!lastField) {
            mInputView.selectField(index + 1);
        }
        notifyChanged();
        if (lastField && mInputView.isCompleted()) {
            notifyCompleted(true);
        }
    }

    /** The delete key: empties the selected field, or the one before it when it is already empty. */
    void onDelete() {
        int index = mInputView.getSelectedIndex();
        if (mInputView.getFieldText(index).isEmpty() && index > 0) {
            index--;
            mInputView.selectField(index);
        }
        mInputView.setFieldText(index, "");
        notifyChanged();
    }

    /** The done key. */
    void onDone() {
        if (mInputView.isCompleted()) {
            notifyCompleted(false);
        }
    }

    private void notifyChanged() {
        String number = mInputView.getNumber();
        boolean completed = mInputView.isCompleted();
        for (OnInputChangedListener listener : new ArrayList<>(mOnInputChangedListeners)) {
            listener.onChanged(number, completed);
        }
    }

    private void notifyCompleted(boolean isAutoCompleted) {
        String number = mInputView.getNumber();
        for (OnInputChangedListener listener : new ArrayList<>(mOnInputChangedListeners)) {
            listener.onCompleted(number, isAutoCompleted);
        }
    }
}
