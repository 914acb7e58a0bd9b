/*
 * Shows a two-row visibility bottom sheet that reuses the permission-choose layout and
 * PermissionItemAdapter, and returns the tapped row as type 111 with a privacyType on the
 * "chooseType" fragment result. Unlike the three-row chooser, the mappings are not inverses. Any
 * permissionType other than 1 preselects row 0, but tapping row 0 always sends 10, so an incoming
 * 5 comes back as 10.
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

class ShowPermissionDialogFragment : BottomSheetDialogFragment() {

    val permissionType: Int by lazy {
        // A missing key reads as 0 through getInt and preselects row 0. The fallback 1 applies
        // only when arguments is null, and it selects row 1.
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
            setList(listOf("公开", "仅自己可见"))

            // Only the exact value 1 maps to the second row; every other value, 0 included, maps
            // to the first.
            val defaultSelect = if (permissionType != 1) {
                0
            } else {
                1
            }
            selectedPosition = defaultSelect

            // Row 0 yields 10 and row 1 yields 1. The result is sent before dismissal, so the host
            // receives it even though the sheet closes with state loss allowed.
            setOnItemClickListener { adapter, view, position ->
                val permission = if (position != 0) {
                    1
                } else {
                    10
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
