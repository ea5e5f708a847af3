/*
 * Runs TransferStatusActivity against a BankServerRule back end. One stored transfer appears as a
 * single row showing PENDING. After the server changes that status, tapping the row fetches it
 * again and the row shows COMPLETED. With no transfers the empty view turns VISIBLE and the list
 * is GONE, and each check polls with CommonDataApiStoreTest.await because responses arrive
 * asynchronously.
 */
package com.bridenix.personalbanking.transfer.transferstatus.views;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;
import com.bridenix.personalbanking.stores.BankServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransferStatusActivityTest {
    /**
     * As a JUnit rule, the back end is set up before each test and torn down after it.
     */
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    /**
     * Reads the status TextView of the child at the given position. The list must have been laid
     * out, otherwise getChildAt returns null.
     */
    private static String status(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.transfer_status_status)).getText().toString();
    }

    @Test
    public void listsTheTransfersAndATapFetchesItsCurrentStatus() throws Exception {
        backEnd.server.putTransfer("{\"referenceNumber\":\"TR1\",\"beneficiaryName\":\"Omar\",\"amount\":\"250.00\",\"currency\":\"AED\",\"status\":\"PENDING\"}");
        TransferStatusActivity activity = Robolectric.buildActivity(TransferStatusActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.transfer_status_recycler_view);
        // Each poll measures and lays the list out again, because rows appear only after the data
        // arrives and a layout pass runs. Polling stops once exactly one row exists.
        CommonDataApiStoreTest.await(() -> { list.measure(0, 0); list.layout(0, 0, 1000, 2000); return list.getChildCount() == 1; });
        assertEquals("PENDING", status(list, 0));

        // The status changes on the server before the tap, so the request the tap sends gets
        // COMPLETED back.
        backEnd.server.setTransferStatus("TR1", "COMPLETED");
        list.getChildAt(0).performClick();
        // Layout runs again on each poll so that the rebound row shows its new text.
        CommonDataApiStoreTest.await(() -> { list.layout(0, 0, 1000, 2000); return "COMPLETED".equals(status(list, 0)); });
        assertEquals("COMPLETED", status(list, 0));
    }

    @Test
    public void noTransfersShowsTheEmptyView() throws Exception {
        // No transfer is stored in the server, so the list request returns nothing.
        TransferStatusActivity activity = Robolectric.buildActivity(TransferStatusActivity.class).setup().get();
        View empty = activity.findViewById(R.id.empty_transfer_status);
        CommonDataApiStoreTest.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.transfer_status_recycler_view).getVisibility());
    }
}
