/*
 * Shows a bottom sheet of three visibility options, preselects the row that matches the incoming
 * permissionType, and returns the tapped option through the "chooseType" fragment result. That
 * result carries type 111 and a privacyType value. The row-to-value mapping in the click listener
 * inverts the value-to-row mapping used for preselection, so 10, 5 and 1 round-trip to rows 0, 1
 * and 2 and back.
 */
package com.cybeto.shop.community.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cybeto.shop.community.R
import com.cybeto.shop.community.adapter.PermissionItemAdapter
import com.cybeto.shop.community.databinding.CommunityFragmentPermissionChooseBinding

class PermissionChooseDialogFragment : BottomSheetDialogFragment() {

    val permissionType: Int by lazy {
        // getInt returns 0 for a missing key, so the ?: 1 fallback only applies when arguments is
        // null. A missing key therefore gives 0, which preselects row 2 just as 1 does.
        arguments?.getInt("permissionType") ?: 1
    }

    lateinit var binding: CommunityFragmentPermissionChooseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommunityFragmentPermissionChooseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val permissionAdapter = PermissionItemAdapter().apply {
            setList(listOf("公开，允许他人使用该作品进行定制", "公开，不允许他人使用该作品进行定制", "仅自己可见"))

            // Any value other than 10 or 5 lands on the last row; for example, 0, 1 or 7 all
            // select row 2.
            val defaultSelect = when(permissionType) {
                10 -> 0
                5 -> 1
                else -> 2
            }
            selectedPosition = defaultSelect

            // No check against the current selection, so tapping the already selected row still
            // sends a result and closes the sheet.
            setOnItemClickListener { adapter, view, position ->
                val permission = when (position) {
                    0 -> 10
                    1 -> 5
                    else -> 1
                }
                setFragmentResult("chooseType", bundleOf(
                    "type" to 111,
                    "privacyType" to permission
                ))
                dismissAllowingStateLoss()
            }
        }
        binding.itemRl.adapter = permissionAdapter
        binding.itemRl.layoutManager = LinearLayoutManager(context)
    }
}
