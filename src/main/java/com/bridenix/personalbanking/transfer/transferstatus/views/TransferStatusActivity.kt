/*
 * Lists transfer statuses from TransferStatusViewModel and refreshes one when it is tapped.
 * LiveData events drive the loading dialog, errors, an empty-state view and replacement of the
 * list. A tap sends the item and its position to the view model, whose updateTransferStatus event
 * then redraws the whole adapter. The adapter starts with the view model's current list, so a
 * retained view model fills the screen again.
 */
package com.bridenix.personalbanking.transfer.transferstatus.views

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.ThemeUtils
import com.bridenix.personalbanking.databinding.ActivityTransferStatusBinding
import com.bridenix.personalbanking.models.transfer.response.TransferStatus
import com.bridenix.personalbanking.transfer.transferstatus.adapters.OnItemClickListener
import com.bridenix.personalbanking.transfer.transferstatus.adapters.TransferStatusListAdapter
import com.bridenix.personalbanking.transfer.transferstatus.viewmodel.TransferStatusViewModel

class TransferStatusActivity : AbstractActivity(), OnItemClickListener {

    private lateinit var bindingView: ActivityTransferStatusBinding
    private lateinit var viewModel: TransferStatusViewModel
    private lateinit var adapter: TransferStatusListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views created afterwards use it.
        setTheme(ThemeUtils.getTheme())
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(TransferStatusViewModel::class.java)
        // Observing before the adapter exists works because LiveData delivers only once the
        // activity is started, which happens after initializeViews has run.
        observables()
        bindingView = ActivityTransferStatusBinding.inflate(layoutInflater)
        setContentView(bindingView.root)
        setupToolbar(
            bindingView.toolbarView.toolbar,
            R.menu.ic_close_menu,
            getString(R.string.contentdesc_close)
        )
        setToolBarTitle(getString(R.string.transfer_status))
        enableBackNavigation()
        initializeViews()
    }

    private fun observables() {
        viewModel.showLoading.observe(this, {
            showProgresDialog()
        })
        viewModel.dismissLoading.observe(this, {
            hideProgressDialog()
        })
        viewModel.showError.observe(this, {
            showError(it!!)
        })
        viewModel.noTransferStatusView.observe(this, {
            showNoTransferStatusListView()
        })
        viewModel.updateTransferStatusList.observe(this, {
            updateTransferStatusList(it)
        })
        viewModel.updateTransferStatus.observe(this, {
            // Rebinds every row rather than only the tapped position.
            adapter.notifyDataSetChanged()
        })
    }

    private fun initializeViews() {
        val currentList = viewModel.getTransferStatusList()
        adapter = TransferStatusListAdapter(currentList, this)
        bindingView.transferStatusRecyclerView.setItemAnimator(DefaultItemAnimator())
        val mLayoutManager = LinearLayoutManager(this)
        bindingView.transferStatusRecyclerView.setLayoutManager(mLayoutManager)
        bindingView.transferStatusRecyclerView.setAdapter(adapter)
        // A fixed size lets RecyclerView skip measuring itself again when the adapter's contents
        // change.
        bindingView.transferStatusRecyclerView.setHasFixedSize(true)
    }

    private fun updateTransferStatusList(transferStatusList: List<TransferStatus>?) {
        // A null list is ignored. An empty non-null list still shows the list and hides the empty
        // view, which appears only on the noTransferStatusView event.
        transferStatusList?.let {
            showTransferStatusListView()
            adapter.updateTransferStatusList(it)
        }
    }

    private fun showTransferStatusListView() {
        bindingView.transferStatusRecyclerView.setVisibility(View.VISIBLE)
        bindingView.emptyTransferStatus.root.visibility = View.GONE
    }

    private fun showNoTransferStatusListView() {
        bindingView.transferStatusRecyclerView.setVisibility(View.GONE)
        bindingView.emptyTransferStatus.root.visibility = View.VISIBLE
    }

    override fun onItemClick(transferStatus: TransferStatus, position: Int) {
        viewModel.fetchTransactionUpdatedStatus(transferStatus, position)
    }
}
