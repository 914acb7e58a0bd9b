/*
 * Returns true for key code 4, consuming it so the dialog does not act on it; every other key
 * returns false and gets its normal handling.
 */
package com.cybeto.shop.ui.my.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class CooperationKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == 4) {
            // do nothing
            return true
        }
        return false
    }
}
