/*
 * Shows a bottom-sheet menu of actions on a post and reports the chosen action to the host through
 * a fragment result. The factory packs isSelf, showEdit and an optional publishStatus into the
 * arguments, and the lazy properties read them back. onViewCreated uses those values to hide rows,
 * relabel buttons and pick the code each click sends. Every click handler publishes a Bundle with
 * an Int under "type" on the "chooseType" key and then dismisses the sheet, so the host needs a
 * listener on that key before the user taps.
 */
package com.cybeto.shop.community.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.shop.community.R
import com.cybeto.shop.community.databinding.CommunityFragmentMoreBinding

class MoreDialogFragment : BottomSheetDialogFragment() {

    val isSelf: Boolean by lazy {
        arguments?.getBoolean("isSelf") ?: false
    }

    val showEdit: Boolean by lazy {
        arguments?.getBoolean("showEdit") ?: false
    }

    /**
     * getInt with a -999 default turns a missing key into -999 rather than null; null only appears
     * when arguments itself is null. Neither value equals 0, so both keep the default labels and
     * the 112 and 115 codes.
     */
    val publishStatus: Int? by lazy {
        arguments?.getInt("publishStatus", -999)
    }

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: CommunityFragmentMoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommunityFragmentMoreBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 举报
        if (!isSelf) {
            binding.selfLayout.gone()
            binding.reportLayout.visible()
        }
        // 编辑
        if (!showEdit) {
            binding.editTv.gone()
            binding.editLine.gone()
        }
        // A status of 0 relabels both buttons, and the edit and permission handlers below test the
        // same condition to send 116 and 117 instead of 115 and 112.
        if (publishStatus == 0) {
            binding.editTv.text = "编辑"
            binding.permissionChooseTv.text = "发布"
        }

        binding.reportTv.setDebouncedClickListener {
            setFragmentResult("chooseType", bundleOf(
                "type" to 114
            ))
            dismissAllowingStateLoss()
        }

        binding.permissionChooseTv.setDebouncedClickListener {
            if (publishStatus != 0) {
                setFragmentResult("chooseType", bundleOf(
                    "type" to 112
                ))
            } else {
                setFragmentResult("chooseType", bundleOf(
                    "type" to 117
                ))
            }
            dismissAllowingStateLoss()
        }

        binding.cancelTv.setDebouncedClickListener {
            // Cancel also reports a code, 118 or 119 depending on isSelf, so the host hears about
            // a plain dismissal too.
            if (!isSelf) {
                setFragmentResult("chooseType", bundleOf(
                    "type" to 118
                ))
            } else {
                setFragmentResult("chooseType", bundleOf(
                    "type" to 119
                ))
            }
            dismissAllowingStateLoss()
        }

        binding.editTv.setDebouncedClickListener {
            if (publishStatus != 0) {
                setFragmentResult("chooseType", bundleOf(
                    "type" to 115
                ))
            } else {
                setFragmentResult("chooseType", bundleOf(
                    "type" to 116
                ))
            }
            dismissAllowingStateLoss()
        }

        binding.deleteTv.setDebouncedClickListener {
            setFragmentResult("chooseType", bundleOf(
                "type" to 113
            ))
            dismissAllowingStateLoss()
        }
    }

    companion object Factory {
        /**
         * Example: newInstance(true, true) leaves publishStatus null, so no key is written and the
         * fragment reads -999; tapping edit then sends 115.
         */
        fun newInstance(isSelf: Boolean, showEdit: Boolean, publishStatus: Int? = null): MoreDialogFragment {
            val args = Bundle().apply {
                putBoolean("isSelf", isSelf)
                putBoolean("showEdit", showEdit)

                // Writes the key only for a non-null value, so "absent" and "0" stay
                // distinguishable on the reading side.
                publishStatus?.let {  putInt("publishStatus", publishStatus) }
            }
            return MoreDialogFragment().apply {
                arguments = args
            }
        }
    }
}
