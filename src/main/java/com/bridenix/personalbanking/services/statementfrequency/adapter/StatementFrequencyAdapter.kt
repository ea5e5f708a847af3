/*
 * The statement-frequency rows: each account's nickname, a frequency spinner (the prompt, then
 * the frequencies offered, showing the account's own) and a day spinner (the prompt, then days 1
 * to 31). Picking another frequency sends it, with the picked day, through the view model.
 */
package com.bridenix.personalbanking.services.statementfrequency.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.widgets.PbSpinnerViewAdapter
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.statementfrequency.StatementFrequency
import com.bridenix.personalbanking.services.statementfrequency.viewmodel.StatementFrequencyViewModel

/**
 * Rows are drawn from the list updateList last gave. Each bind sets both spinners from the row's
 * account without firing a change, and then watches only the frequency spinner. Every row shares
 * the one frequencySpinnerAdapter instance, while each row gets its own day adapter. A pick goes
 * to viewModel.updateFrequency with the row's account, and nothing here edits the list itself.
 */
class StatementFrequencyAdapter(
    private val viewModel: StatementFrequencyViewModel,
    private val frequencySpinnerAdapter: PbSpinnerViewAdapter,
    private val frequencyList: List<String>,
    private val frequencyStaticData: List<StaticData>,
    private val daysList: List<String>
) : RecyclerView.Adapter<StatementFrequencyAdapter.ViewHolder>() {
    private var accounts: List<StatementFrequency> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nickName: TextView = view.findViewById(R.id.tv_account_nick_name)
        val frequency: Spinner = view.findViewById(R.id.spinner_frequency)
        val day: Spinner = view.findViewById(R.id.spinner_day)
    }

    /**
     * Keeps the given list and rebinds every row, so the spinners show the new values.
     */
    fun updateList(list: List<StatementFrequency>) {
        accounts = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_statement_frequency, parent, false))
        holder.frequency.adapter = frequencySpinnerAdapter
        holder.day.adapter = PbSpinnerViewAdapter(parent.context, R.layout.spinner_selected_layout, daysList)
            .also { it.setDropDownViewResource(R.layout.spinner_item_list_layout) }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val account = accounts[position]
        holder.nickName.text = account.nickName
        // The listener is cleared first, so that restoring this account's values cannot reach the
        // listener bound for the account the recycled row showed before.
        holder.frequency.onItemSelectedListener = null
        // Position 0 is the prompt, so the frequency at index i of the static data is at i + 1.
        val current = frequencyStaticData.indexOfFirst { it.code == account.actStmtFrequency } + 1
        holder.frequency.setSelection(current, false)
        // A stmtDay of "15" selects position 15. Null, non-numeric or out-of-range values such as
        // "0" or "40" fall back to the prompt at 0.
        holder.day.setSelection(account.stmtDay?.toIntOrNull()?.takeIf { it in 1 until daysList.size } ?: 0, false)
        holder.frequency.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, selected: Int, id: Long) {
                // Ignores the prompt, a re-pick of the frequency the account had when bound, and
                // positions at or past the end of frequencyList.
                if (selected == 0 || selected == current || selected >= frequencyList.size) return
                // The day's position is the day itself, so position 7 sends "7"; the prompt sends
                // null.
                val day = holder.day.selectedItemPosition.takeIf { it > 0 }?.toString()
                viewModel.updateFrequency(account, frequencyStaticData[selected - 1].code, day)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun getItemCount() = accounts.size
}
