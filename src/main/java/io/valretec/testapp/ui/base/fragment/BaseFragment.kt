/*
 * Base fragment that always inflates the search-document layout and then wires it up as a search
 * screen. It treats itself as a SearchDocumentFragment: the result list gets that fragment's
 * searchHelper as its adapter, and every text change is pushed to the view model's searchSubject.
 * Touching the root or the list hides the keyboard. FragmentLocator finds the most recently added
 * visible, tagged fragment.
 */
package io.valretec.testapp.ui.base.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.DocumentListBinding as FragmentSearchDocumentBinding
import app.renbeza.DocumentClickHandler
import extensions.hideKeyboard
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment

abstract class BaseFragment : Fragment() {
    lateinit var mBinding: ViewDataBinding

    /**
     * Being final, this stops subclasses from inflating another layout; mBinding is assigned
     * before the root is returned, so it is set by the time onViewCreated runs.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<ViewDataBinding>(
        inflater,
        R.layout.fragment_search_document,
        container,
        false
    ).also {
        mBinding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes this is a SearchDocumentFragment.
        val fragment = this as SearchDocumentFragment
        (fragment.mBinding as FragmentSearchDocumentBinding).rcvDocuments.setHasFixedSize(true)
        val recyclerView = (fragment.mBinding as FragmentSearchDocumentBinding).rcvDocuments
        val adapter = fragment.searchHelper
        recyclerView.adapter = adapter
        val binding = fragment.mBinding as FragmentSearchDocumentBinding
        binding.root.setOnClickListener { fragment.hideKeyboard() }
        (fragment.mBinding as FragmentSearchDocumentBinding).rcvDocuments.setOnTouchListener { _, _ ->
            fragment.hideKeyboard()
            // Returning false leaves the touch unconsumed, so the list still scrolls and its rows
            // still get clicks.
            false
        }
        binding.btnBack.setOnClickListener { fragment.requireActivity().onBackPressed() }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The clear button shows only while there is text; a null or empty field still emits
            // an empty query, so clearing the field also resets the search.
            override fun afterTextChanged(s: Editable?) {
                binding.btnClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                fragment.viewModel.searchSubject.onNext(s?.toString().orEmpty())
            }
        })
        // setText("") fires afterTextChanged, which hides this button and emits the empty query.
        binding.btnClear.setOnClickListener { binding.edtSearch.setText("") }
        // The click handler gets both the binding and the fragment.
        adapter.onDocumentClick = DocumentClickHandler(binding, fragment)
    }

    object FragmentLocator {
        fun findVisibleBaseFragment(fragmentManager: FragmentManager): BaseFragment? {
            val fragments = fragmentManager.fragments
            // Walks from the last-added fragment backwards, and the first one that is visible and
            // tagged ends the search. If that fragment is not a BaseFragment, the result is null
            // and earlier fragments are not checked. Example: [A visible and tagged, B visible and
            // untagged] skips B and returns A.
            for (i in fragments.indices.reversed()) {
                val fragment = fragments[i]
                if (fragment != null && fragment.isVisible &&
                    fragment.tag != null
                ) {
                    return fragment as? BaseFragment
                }
            }
            return null
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
