/*
 * Shows the user's accounts with a statement-frequency picker and reports changes, all driven by
 * StatementFrequencyViewModel LiveData. onCreate registers the observers first, then inflates the
 * binding and sets the toolbar and a header text chosen from
 * SessionContext.statementPreferenceMode. The frequencySpinner event builds the RecyclerView
 * adapter; later statementFrequencyData events fill it and updateStatementFrequency events redraw
 * it, so the spinner list must arrive before either of those. A successful change is confirmed by
 * a custom-layout toast naming the account and the new frequency.
 */
package com.bridenix.personalbanking.services.statementfrequency.views

import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.fonthelper.FontCache
import com.bridenix.personalbanking.common.fonthelper.PbTypefaceSpan
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.common.helpers.ThemeUtils
import com.bridenix.personalbanking.common.widgets.PbSpinnerViewAdapter
import com.bridenix.personalbanking.databinding.ActivityStatementFrequencyBinding
import com.bridenix.personalbanking.models.SessionContext
import com.bridenix.personalbanking.models.statementfrequency.StatementFrequency
import com.bridenix.personalbanking.services.statementfrequency.adapter.StatementFrequencyAdapter
import com.bridenix.personalbanking.services.statementfrequency.viewmodel.StatementFrequencyViewModel

class StatementFrequencyActivity : AbstractActivity() {

    private lateinit var viewModel: StatementFrequencyViewModel
    private lateinit var bindingView: ActivityStatementFrequencyBinding
    private lateinit var mAdapter: StatementFrequencyAdapter

    /**
     * Applies the regular font to a fixed leading range of the combined-statement text: characters
     * 0 to 49, end exclusive, for Arabic and 0 to 41 otherwise. Each range must fit inside the
     * translated string, or setSpan throws IndexOutOfBoundsException.
     */
    private fun getAccEAndPaperStatementEnabledDesc(): SpannableString {
        val eAndPaperStatementEnabledDesc = getString(R.string.account_e_and_paper_statement_enabled_desc)
        val ss = SpannableString(eAndPaperStatementEnabledDesc)
        // The saved language defaults to en, so an unset preference takes the non-Arabic range;
        // the comparison with ar ignores case.
        if (FABSharedPref.getString(
                FABSharedPref.KEY_SHARED_LANGUAGE,
                "en"
            )
                .equals("ar", ignoreCase = true)
        ) {
            ss.setSpan(
                PbTypefaceSpan("", FontCache.get(getString(R.string.font_hcp_regular), this)),
                0,
                49,
                0
            )
        } else {
            ss.setSpan(
                PbTypefaceSpan("", FontCache.get(getString(R.string.font_hcp_regular), this)),
                0,
                41,
                0
            )
        }
        return ss
    }

    /**
     * Same pattern as the combined text, with spans ending at 39 for Arabic and 28 otherwise.
     */
    private fun getAccEStatementEnabledDesc(): SpannableString {
        val eStatementEnabledDesc = getString(R.string.account_e_statement_enabled_desc)
        val ss = SpannableString(eStatementEnabledDesc)
        if (FABSharedPref.getString(
                FABSharedPref.KEY_SHARED_LANGUAGE,
                "en"
            )
                .equals("ar", ignoreCase = true)
        ) {
            ss.setSpan(
                PbTypefaceSpan("", FontCache.get(getString(R.string.font_hcp_regular), this)),
                0,
                39,
                0
            )
        } else {
            ss.setSpan(
                PbTypefaceSpan("", FontCache.get(getString(R.string.font_hcp_regular), this)),
                0,
                28,
                0
            )
        }
        return ss
    }

    /**
     * Same pattern, with spans ending at 36 for Arabic and 34 otherwise.
     */
    private fun getAccPaperStatementEnabledDesc(): SpannableString {
        val paperStatementEnabledDesc = getString(R.string.account_paper_statement_enabled_desc)
        val ss = SpannableString(paperStatementEnabledDesc)
        if (FABSharedPref.getString(
                FABSharedPref.KEY_SHARED_LANGUAGE,
                "en"
            )
                .equals("ar", ignoreCase = true)
        ) {
            ss.setSpan(
                PbTypefaceSpan("", FontCache.get(getString(R.string.font_hcp_regular), this)),
                0,
                36,
                0
            )
        } else {
            ss.setSpan(
                PbTypefaceSpan("", FontCache.get(getString(R.string.font_hcp_regular), this)),
                0,
                34,
                0
            )
        }
        return ss
    }

    /**
     * Index 0 holds the select-day prompt and indices 1 to 31 hold the day numbers as text, so a
     * position equals its day; for example, position 15 is "15", and the list has 32 entries.
     */
    private fun getDaysList(): ArrayList<String> {
        val daysList = ArrayList<String>()
        daysList.add(getString(R.string.statement_frequency_select_day))
        for (i in 1..31) {
            daysList.add(i.toString())
        }
        return daysList
    }

    /**
     * The selected item and the drop-down rows use different layouts.
     */
    private fun getFrequencySpinnerAdapter(frequencyList: ArrayList<String>): PbSpinnerViewAdapter {
        val adapter: PbSpinnerViewAdapter =
            PbSpinnerViewAdapter(this, R.layout.spinner_selected_layout, frequencyList)
        adapter.setDropDownViewResource(R.layout.spinner_item_list_layout)
        return adapter
    }

    private fun initRecyclerview(frequencyList: ArrayList<String>) {
        val layoutManager = LinearLayoutManager(this)
        bindingView.rvStatementFrequency.layoutManager = layoutManager
        // The prompt is prepended so the real frequencies start at index 1. The same list goes to
        // both the spinner adapter and StatementFrequencyAdapter, keeping their positions aligned.
        val list = ArrayList<String>()
        list.add(getString(R.string.statement_frequency_select_frequency))
        list.addAll(frequencyList)
        val daysList = getDaysList()
        val frequencySpinnerAdapter: PbSpinnerViewAdapter = getFrequencySpinnerAdapter(list)
        val frequencyStaticData = viewModel.frequencyStaticData
        // mAdapter exists only after this runs, and both the statementFrequencyData and
        // updateStatementFrequency observers rely on it.
        mAdapter =
            StatementFrequencyAdapter(
                viewModel,
                frequencySpinnerAdapter,
                list,
                frequencyStaticData,
                daysList
            )
        bindingView.rvStatementFrequency.adapter = mAdapter
    }

    private fun initViews() {
        val context = SessionContext
        // E selects the e-statement text and P the paper text, both case-insensitively; any other
        // mode falls through to the combined e-and-paper text.
        val isEStatement: Boolean = context.statementPreferenceMode.equals("E", ignoreCase = true)
        if (isEStatement) {
            bindingView.tvTitle.text = getAccEStatementEnabledDesc()
        } else {
            if (context.statementPreferenceMode.equals("P", ignoreCase = true)) {
                bindingView.tvTitle.text = getAccPaperStatementEnabledDesc()
            } else {
                bindingView.tvTitle.text = getAccEAndPaperStatementEnabledDesc()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views inflated afterwards pick it up.
        setTheme(ThemeUtils.getTheme())
        super.onCreate(savedInstanceState)

        // The observers are registered before bindingView exists. This works because LiveData
        // delivers values only once the activity is started, which happens after onCreate has
        // finished.
        viewModel = ViewModelProviders.of((this)).get(
            StatementFrequencyViewModel::class.java
        )
        viewModel.showLoading.observe((this),
            { showProgresDialog() })
        viewModel.dismissLoading.observe(this,
            { hideProgressDialog() })
        viewModel.showError.observe(this,
            { info -> showError(info!!) })
        viewModel.frequencySpinner.observe(this,
            { list -> initRecyclerview(list!!) })
        viewModel.statementFrequencyData.observe(this,
            { list ->
                list?.let {
                    showStatementAccountList(it)
                }
            })
        viewModel.updateStatementFrequency.observe(this,
            { mAdapter.notifyDataSetChanged() })
        viewModel.showToast.observe(this,
            { frequency -> showToast(frequency!!) })

        bindingView = ActivityStatementFrequencyBinding.inflate(
            layoutInflater
        )
        setContentView(bindingView.root)

        val toolbar =
            findViewById<Toolbar>(R.id.toolbar)
        val title = getString(R.string.lbl_back)
        setupToolbar(toolbar, title = title)
        val toolbarTitle = getString(R.string.lbl_statement_frequency)
        setToolBarTitle(toolbarTitle)
        enableBackNavigation()
        initViews()
    }

    private fun showStatementAccountList(accountList: ArrayList<StatementFrequency>) {
        mAdapter.updateList(accountList)
    }

    /**
     * Builds the message from the account nickname and the viewModel's description of
     * actStmtFrequency. It then shows the message in a long toast using the popup layout, anchored
     * at the bottom and lifted 50 pixels.
     */
    private fun showToast(statementFrequency: StatementFrequency) {
        val inflater: LayoutInflater = layoutInflater
        // Inflated with no parent because the toast takes the view as its content.
        val layout: View = inflater.inflate(
            R.layout.statement_frequency_popup_layout,
            null
        )
        val tvFrequencyStatus =
            layout.findViewById<TextView>(R.id.tv_frequency_status)
        val nickName = statementFrequency.nickName
        tvFrequencyStatus.text = getString(
            R.string.statement_frequency_success_msg,
            nickName,
            viewModel.getFrequencyDesc(statementFrequency.actStmtFrequency)
        )
        val toast = Toast(this)
        toast.setGravity(Gravity.BOTTOM, 0, 50)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

}
