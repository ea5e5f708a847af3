package com.bridenix.personalbanking.transfer.inbox.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.widgets.v2.GenericAlertDialog;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InboxActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    private InboxActivity open() throws Exception {
        backEnd.server.putNotification("{\"notificationId\":\"N1\",\"title\":\"Salary credited\",\"category\":\"ALERT\",\"status\":\"UNREAD\"}");
        backEnd.server.putNotification("{\"notificationId\":\"N2\",\"title\":\"Card used\",\"category\":\"ALERT\",\"status\":\"READ\"}");
        backEnd.server.putNotification("{\"notificationId\":\"N3\",\"title\":\"Cashback\",\"category\":\"OFFER\",\"status\":\"UNREAD\"}");
        InboxActivity activity = Robolectric.buildActivity(InboxActivity.class).setup().get();
        CommonDataApiStoreTest.await(() -> activity.findViewById(R.id.tv_edit).isEnabled() && list(activity) != null);
        return activity;
    }

    private static RecyclerView list(InboxActivity activity) {
        RecyclerView list = activity.findViewById(R.id.inbox_list);
        if (list != null) { list.measure(0, 0); list.layout(0, 0, 1000, 2000); }
        return list;
    }

    private static String tab(InboxActivity activity, int position) {
        return ((TabLayout) activity.findViewById(R.id.notification_alerts_tab)).getTabAt(position).getText().toString();
    }

    @Test
    public void listsTheAlertsWithUnreadCountsAndATapMarksOneRead() throws Exception {
        InboxActivity activity = open();
        assertEquals("1 Alerts", tab(activity, 0));
        assertEquals("1 Offers", tab(activity, 1));
        assertEquals(2, list(activity).getChildCount());
        assertEquals("Salary credited", ((TextView) list(activity).getChildAt(0).findViewById(R.id.inbox_item_title)).getText().toString());

        list(activity).getChildAt(0).performClick();
        CommonDataApiStoreTest.await(() -> "Alerts".equals(tab(activity, 0)));
        assertEquals("READ", backEnd.server.getNotification("N1").get("status").getAsString());
    }

    @Test
    public void selectingAllInEditModeAndConfirmingDeletesThemAtTheBackEnd() throws Exception {
        InboxActivity activity = open();
        activity.findViewById(R.id.tv_edit).performClick();
        activity.findViewById(R.id.tv_select_all).performClick();
        assertEquals("2 selected", ((TextView) activity.findViewById(R.id.tv_mark_as_read)).getText().toString());
        activity.findViewById(R.id.inbox_action_delete).performClick();
        ShadowLooper.idleMainLooper();
        GenericAlertDialog confirm = (GenericAlertDialog) activity.getSupportFragmentManager().findFragmentByTag("GenericAlertDialog");
        assertNotNull(backEnd.server.getNotification("N1"));
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        CommonDataApiStoreTest.await(() -> activity.getSupportFragmentManager().findFragmentByTag("GenericBottomSheet") != null);
        assertNull(backEnd.server.getNotification("N1"));
        assertNull(backEnd.server.getNotification("N2"));
        assertNotNull(backEnd.server.getNotification("N3"));
        assertEquals("Edit", ((TextView) activity.findViewById(R.id.tv_edit)).getText().toString());
    }

    @Test
    public void theToolbarShowsNoDefaultTitle() throws Exception {
        InboxActivity activity = open();
        assertTrue(TextUtils.isEmpty(((Toolbar) activity.findViewById(R.id.toolbar_inbox)).getTitle()));
    }
}
