/*
 * A fragment that only inflates fragment_coupon into its container without attaching it, so the
 * fragment system attaches it; its other lifecycle behaviour comes from BaseYgLifecycleFragment.
 */
package com.cybeto.shop.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cybeto.common.lifecycle.BaseYgLifecycleFragment
import com.cybeto.shop.R

class CouponFragment: BaseYgLifecycleFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coupon, container, false)
    }
}
