/*
 * Returns true only for key code 4, consuming it so the logout dialog ignores it; all other keys
 * pass through unhandled.
 */
package com.cybeto.shop.ui.my.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class LogoutKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == 4
    }
}
