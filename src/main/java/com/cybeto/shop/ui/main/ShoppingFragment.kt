/*
 * Inflates fragment_shopping without attaching it to the container and leaves every other
 * lifecycle step to BaseYgLifecycleFragment.
 */
package com.cybeto.shop.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cybeto.common.lifecycle.BaseYgLifecycleFragment
import com.cybeto.shop.R

class ShoppingFragment : BaseYgLifecycleFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_shopping, container, false)
    }
}
