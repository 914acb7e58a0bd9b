// Stand-in for the safe-keyboard library's KeyboardTouchListener (com.lorvalor.library, not served): remembers the touched
// field and lets the touch through (returns false), so the system IME opens as usual.
package com.lorvalor.library;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class KeyboardTouchListener implements View.OnTouchListener {
    private final KeyboardUtil mKeyboardUtil;

    /** keyboardType picks the safe keyboard's layout (1 = numbers); the system IME is used instead. */
    public KeyboardTouchListener(KeyboardUtil util, int keyboardType) {
        mKeyboardUtil = util;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && v instanceof EditText) {
            mKeyboardUtil.mEditText = (EditText) v;
        }
        return false;
    }
}
