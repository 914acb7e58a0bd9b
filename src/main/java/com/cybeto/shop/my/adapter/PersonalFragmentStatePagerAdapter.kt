/*
 * ViewPager2 adapter with two fixed pages, each a PersonalHomeFrg built from its page index and
 * the user id given to this adapter.
 */
package com.cybeto.shop.my.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cybeto.shop.my.PersonalHomeFrg

class PersonalFragmentStatePagerAdapter(fragmentActivity: FragmentActivity, private var userId: String?) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // The userId may be null and is passed through unchanged.
        return PersonalHomeFrg.create(position, userId)
    }

    override fun getItemCount(): Int {
        return 2
    }
}
