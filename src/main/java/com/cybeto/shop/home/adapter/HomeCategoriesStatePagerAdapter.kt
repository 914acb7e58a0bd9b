/*
 * Feeds a ViewPager2 with one HomeCategoriesFrg per category, created from that category's
 * categoryId. The page count is the size of the list given at construction, and each position
 * indexes into that list.
 */
package com.cybeto.shop.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cybeto.common.model.main.HomeCategoriesMo
import com.cybeto.shop.home.ui.HomeCategoriesFrg

class HomeCategoriesStatePagerAdapter(
    fragment: Fragment,
    private val categories: List<HomeCategoriesMo>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        val category = categories[position]
        return HomeCategoriesFrg.newInstance(category.categoryId)
    }

    override fun getItemCount(): Int = categories.size
}
