// Stand-in for the safe-keyboard library's KeyboardUtil (com.lorvalor.library, not served). A plain stand-in: no custom
// keyboard is drawn, the system IME is used; isShow stays false and the state listener only hears hideKeyboardLayout
// of a shown keyboard, which never happens.
package com.lorvalor.library;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {
    public static final int KEYBOARD_SHOW = 1;
    public static final int KEYBOARD_HIDE = 2;

    private final Activity mActivity;
    private KeyBoardStateChangeListener mStateChangeListener;
    EditText mEditText; // the field last touched
    public boolean isShow;

    public KeyboardUtil(Activity activity) {
        mActivity = activity;
    }

    public void setKeyBoardStateChangeListener(KeyBoardStateChangeListener listener) {
        mStateChangeListener = listener;
    }

    public void hideAllKeyBoard() {
        hideSystemKeyBoard();
        hideKeyboardLayout();
    }

    public void hideSystemKeyBoard() {
        View focus = mActivity.getCurrentFocus();
        View view = focus != null ? focus : mActivity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideKeyboardLayout() {
        if (!isShow) return;
        isShow = false;
        if (mStateChangeListener != null) mStateChangeListener.KeyBoardStateChange(KEYBOARD_HIDE, mEditText);
    }

    public interface KeyBoardStateChangeListener {
        void KeyBoardStateChange(int state, EditText editText);
    }
}
