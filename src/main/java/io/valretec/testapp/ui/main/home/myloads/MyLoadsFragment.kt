/*
 * Hosts a tabbed pager of load lists, with one tab per LoadStatusQuery entry, under a title bar
 * that can switch into a search field. Typed text goes into the view model's searchQuery. The
 * binding exists only from onViewCreated to onDestroyView. The screen also shows a badge with the
 * view model's loads count and a no-connection banner driven by isConnected.
 */
package io.valretec.testapp.ui.main.home.myloads

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.data.repository.LoadStatusQuery
import app.loads.LoadsPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.valretec.prodapp.R
import app.databinding.FragmentMyLoadsBinding
import keyboard.KeyboardHelper as KeyboardUtils

@AndroidEntryPoint
class MyLoadsFragment : Hilt_MyLoadsFragment(R.layout.fragment_my_loads) {
    private val viewModel: MyLoadsViewModels by viewModels()
    private var _binding: FragmentMyLoadsBinding? = null

    /**
     * Throws when read while _binding is null, which is before onViewCreated or after
     * onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Clearing the text when entering and when leaving search fires the doAfterTextChanged
     * listener, so the view model's query resets to an empty string both times.
     */
    fun toggleSearchMode(inSearchMode: Boolean) {
        KeyboardUtils.hideKeyboard(this)
        binding.edtSearch.clearFocus()
        binding.btnBack.visibility = if (inSearchMode) View.VISIBLE else View.GONE
        binding.edtSearch.setText(null)
        binding.edtSearch.visibility = if (inSearchMode) View.VISIBLE else View.GONE
        binding.tvTitle.visibility = if (inSearchMode) View.GONE else View.VISIBLE
        binding.btnSearch.visibility = if (inSearchMode) View.GONE else View.VISIBLE
    }

    /**
     * Keyboard and focus are dropped while the binding is still set; _binding is cleared last,
     * after which binding throws.
     */
    override fun onDestroyView() {
        KeyboardUtils.hideKeyboard(this)
        binding.edtSearch.clearFocus()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentMyLoadsBinding.bind(view)
        val adapter = LoadsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // Tab titles are looked up by position in LoadStatusQuery.entries, so tab order follows
        // the entries order.
        val tabLayoutMediator = TabLayoutMediator(
            binding.tabLoadStatus,
            binding.pager
        ) { tab, position ->
            tab.setText(LoadStatusQuery.entries[position].tabText)
        }

        // ViewPager2 keeps one page on each side of the visible one alive.
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = adapter
        // TabLayoutMediator needs the pager's adapter set before attach(), which is why the
        // adapter is assigned first.
        tabLayoutMediator.attach()

        binding.root.setOnClickListener { KeyboardUtils.hideKeyboard(this) }
        binding.btnSearch.setOnClickListener { toggleSearchMode(true) }
        binding.btnBack.setOnClickListener { toggleSearchMode(false) }

        // A null Editable becomes an empty query.
        binding.edtSearch.doAfterTextChanged { viewModel.searchQuery.value = it?.toString().orEmpty() }
        binding.btnClear.setOnClickListener { binding.edtSearch.text = null }

        // loads carries a count, and the badge is hidden when it is zero.
        viewModel.loads.observe(viewLifecycleOwner) { count ->
            binding.tvBadge.isVisible = count > 0
            binding.tvBadge.text = count.toString()
        }
        // The banner shows only when isConnected emits false.
        viewModel.isConnected.observe(viewLifecycleOwner) { connected ->
            binding.layoutNoInternetConnection.root.isVisible = !connected
        }
    }
}
