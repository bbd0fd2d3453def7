// Stand-in for com.parkingwang.keyboard.OnInputChangedListener (parkingwang vehicle keyboard).
package com.parkingwang.keyboard;

public interface OnInputChangedListener {
    /** After each key: the plate as typed so far, and whether every field is filled. */
    void onChanged(String number, boolean isCompleted);

    /** When the plate is complete: filled by its last key (auto) or confirmed with the done key. */
    void onCompleted(String number, boolean isAutoCompleted);
}
