/*
 * Hosts a ViewPager2 over the days passed in the navigation arguments. Each page is a
 * DateInfoFragment built from one entry of data. On a fresh start the pager opens at the position
 * of logDate.
 */
package app.renbevia.driver.feat.date.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DatePageFragmentBinding
import app.renbevia.driver.feat.date.ui.info.DateInfoFragment

/**
 * Pages through the days of `data`, one DateInfoFragment each, opening at `logDate`. The pages are
 * children of this fragment, so their results listen on its fragment manager.
 */
class DatePageFragment : BaseFragment() {

    private val args: DatePageFragmentArgs by navArgs()
    private var binding: DatePageFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DatePageFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewPager?.adapter = object : FragmentStateAdapter(this) {
            // The page count follows data, so an empty array leaves the pager with no pages.
            override fun getItemCount(): Int = args.data.size

            override fun createFragment(position: Int): Fragment =
                DateInfoFragment.newInstance(args.data[position])
        }
        // A restored pager keeps the page it was on.
        if (savedInstanceState == null) {
            // indexOf gives -1 for a date that is not in data, and coerceAtLeast turns that into
            // page 0. With data [a, b, c] and logDate b, the pager opens at 1. Passing false jumps
            // there without scrolling.
            binding?.viewPager?.setCurrentItem(args.data.indexOf(args.logDate).coerceAtLeast(0), false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped to let the old views go.
        binding = null
    }
}
