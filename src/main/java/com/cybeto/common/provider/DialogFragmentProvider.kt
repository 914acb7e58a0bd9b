/*
 * Service interface whose implementations supply a BaseDialogFragment instance.
 */
package com.cybeto.common.provider

import com.cybeto.common.dialog.BaseDialogFragment

interface DialogFragmentProvider {
    fun provideInstance(): BaseDialogFragment
}
