/*
 * Drives the statement frequency screen against the test back end. The setup stores two frequency
 * codes with descriptions and one account set to monthly. The test waits for the list to show that
 * account with its frequency selected, then picks another spinner entry. It then waits for a toast
 * and checks that the server stored the new code for the account and that the toast names the
 * account and the new description.
 */
package com.bridenix.personalbanking.services.statementfrequency.views;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;
import com.bridenix.personalbanking.stores.BankServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatementFrequencyActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    @Before
    public void keepAnAccountAndItsFrequencies() {
        // The static data maps code M to monthly and Q to quarterly, and the account's
        // actStmtFrequency of M is what the spinner must show selected.
        backEnd.server.putStaticData("STATEMENT_FREQUENCY", "[{\"code\":\"M\",\"description\":\"monthly\"},{\"code\":\"Q\",\"description\":\"quarterly\"}]");
        backEnd.server.putStatementAccount("{\"accountNumber\":\"1001\",\"nickName\":\"Salary\",\"actStmtFrequency\":\"M\"}");
    }

    @Test
    public void showsEachAccountsFrequencyAndAPickIsSentAndConfirmed() throws Exception {
        StatementFrequencyActivity activity = Robolectric.buildActivity(StatementFrequencyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_statement_frequency);
        // The list gets no size on its own, so each poll measures and lays it out, and its one
        // child appears only after the data arrives.
        CommonDataApiStoreTest.await(() -> { list.measure(0, 0); list.layout(0, 0, 1000, 2000); return list.getChildCount() == 1; });
        assertEquals("Salary", ((TextView) list.getChildAt(0).findViewById(R.id.tv_account_nick_name)).getText().toString());
        Spinner frequency = list.getChildAt(0).findViewById(R.id.spinner_frequency);
        assertEquals("monthly", frequency.getSelectedItem());

        // Position 2 is the quarterly entry, as the stored code Q afterwards confirms.
        frequency.setSelection(2);
        // The poll lays the spinner out each time and ends once a toast exists; by then the server
        // already holds the new code, as the next assertion requires.
        CommonDataApiStoreTest.await(() -> { frequency.layout(0, 0, 1000, 100); return ShadowToast.getLatestToast() != null; });
        assertEquals("Q", backEnd.server.getStatementAccount("1001").get("actStmtFrequency").getAsString());
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(activity.getString(R.string.statement_frequency_success_msg, "Salary", "quarterly"),
                ((TextView) toast.getView().findViewById(R.id.tv_frequency_status)).getText().toString());
    }
}
