/*
 * Checks the parameter-driven dialogs. GenericAlertDialog and GenericBottomSheetDetails are built
 * from params objects, get their listeners before show, and dismiss themselves after running the
 * clicked button's listener. CustomBottomSheetDialog displays a view the caller supplies.
 * ServerApiDialogs.showUpdateDocumentDialog opens a non-cancelable bottom sheet under the
 * GenericBottomSheet tag. Each test shows its dialog on a fresh StayTunedActivity and idles the
 * main looper so fragment transactions and clicks settle before asserting.
 */
package com.bridenix.personalbanking.common.widgets.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.views.staytuned.StayTunedActivity;
import com.bridenix.personalbanking.common.widgets.CustomBottomSheetDialog;
import com.bridenix.personalbanking.models.AlertDialogParams;
import com.bridenix.personalbanking.models.BottomSheetParams;
import com.bridenix.personalbanking.utils.ServerApiDialogs;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GenericDialogsTest {
    private final StayTunedActivity activity = Robolectric.buildActivity(StayTunedActivity.class).setup().get();
    /**
     * Collects listener calls so a test can check that only the clicked button's listener ran.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void alertRunsTheChosenButtonsListenerAndCloses() {
        AlertDialogParams params = new AlertDialogParams();
        params.setMessage("Leave?");
        params.setPositiveButtonText("Yes");
        params.setNegativeButtonText("No");
        // Button listeners are set on the dialog instance, not in the params, and both are in
        // place before it is shown.
        GenericAlertDialog dialog = GenericAlertDialog.getInstance(params);
        dialog.setPositiveButtonListener(v -> calls.add("yes"));
        dialog.setNegativeButtonListener(v -> calls.add("no"));
        dialog.show(activity.getSupportFragmentManager(), "GenericAlertDialog");
        ShadowLooper.idleMainLooper();
        // The fragment's dialog is an AppCompat AlertDialog, so its buttons are reached through
        // getButton with the standard button constants.
        AlertDialog shown = (AlertDialog) dialog.requireDialog();
        shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Only the negative listener ran, and the fragment left the manager, so the click also
        // dismissed the dialog.
        assertEquals(List.of("no"), calls);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("GenericAlertDialog"));
    }

    @Test
    public void bottomSheetShowsItsTextsAndOnlyTheButtonsNamed() {
        BottomSheetParams params = new BottomSheetParams();
        params.setTitle("Address update");
        params.setBodies(List.of("Please update your address"));
        params.setPrimaryButtonText("Update now");
        // No secondary text is set, so the test expects that button hidden, and with these params
        // the sheet must not be draggable.
        params.setTertiaryButtonText("Cancel");
        GenericBottomSheetDetails sheet = GenericBottomSheetDetails.getInstance(params);
        sheet.setPrimaryButtonListener(v -> calls.add("update"));
        sheet.show(activity.getSupportFragmentManager(), "GenericBottomSheet");
        ShadowLooper.idleMainLooper();
        View view = sheet.requireView();
        assertEquals("Address update", ((TextView) view.findViewById(R.id.bottom_sheet_title)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.bottom_sheet_secondary).getVisibility());
        assertFalse(((BottomSheetDialog) sheet.requireDialog()).getBehavior().isDraggable());
        view.findViewById(R.id.bottom_sheet_primary).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("update"), calls);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("GenericBottomSheet"));
    }

    @Test
    public void customBottomSheetShowsTheCallersView() {
        CustomBottomSheetDialog sheet = new CustomBottomSheetDialog();
        TextView content = new TextView(activity);
        sheet.setCustomView(content);
        sheet.setRoundCornerTheme(true);
        sheet.setDraggable(false);
        // pushSelectFullScreenDialog shows the sheet from the activity; the caller's view becomes
        // the fragment's root view, and the draggable flag set before showing reaches the
        // bottom-sheet behaviour.
        activity.pushSelectFullScreenDialog(sheet);
        ShadowLooper.idleMainLooper();
        assertTrue(sheet.requireDialog().isShowing());
        assertEquals(content, sheet.getView());
        assertFalse(((BottomSheetDialog) sheet.requireDialog()).getBehavior().isDraggable());
    }

    @Test
    public void updateDocumentDialogRunsTheHandlerOfItsButton() {
        // The sheet is looked up afterwards by the GenericBottomSheet tag, so this helper shows a
        // GenericBottomSheetDetails, and the last argument is the handler of its primary button.
        ServerApiDialogs.showUpdateDocumentDialog(activity, "Your Emirates ID has expired", "Update", "Update now", null, v -> {
            calls.add("update");
        });
        ShadowLooper.idleMainLooper();
        GenericBottomSheetDetails sheet = (GenericBottomSheetDetails) activity.getSupportFragmentManager().findFragmentByTag("GenericBottomSheet");
        assertFalse(sheet.isCancelable());
        sheet.requireView().findViewById(R.id.bottom_sheet_primary).performClick();
        // No looper idle comes between the click and this check, so the handler ran synchronously
        // on click.
        assertEquals(List.of("update"), calls);
    }
}
