/*
 * ViewPager2 adapter inside a fragment that always has two pages, each a SelectProductHomeFrg
 * created from its position.
 */
package com.cybeto.shop.my.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cybeto.shop.my.SelectProductHomeFrg

class SelectProductStatePagerAdapter(frg: Fragment) : FragmentStateAdapter(frg) {

    override fun createFragment(position: Int): Fragment {
        return SelectProductHomeFrg.create(position)
    }

    override fun getItemCount(): Int {
        return 2
    }
}
