/*
 * A bottom sheet around a view the caller builds (customView), with rounded corners when asked and
 * dragging that can be switched off.
 */
package com.bridenix.personalbanking.common.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridenix.personalbanking.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CustomBottomSheetDialog extends BottomSheetDialogFragment {
    private View customView;
    private boolean draggable = true;

    public View getCustomView() {
        return customView;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    /**
     * setStyle is read when the dialog is created, so this must be called before showing; false
     * passes theme 0, which leaves the default bottom sheet theme in place.
     */
    public void setRoundCornerTheme(boolean roundCorner) {
        setStyle(STYLE_NORMAL, roundCorner ? R.style.PbRoundCornerBottomSheetDialog : 0);
    }

    public boolean isDraggable() {
        return draggable;
    }

    /**
     * Read only in onStart, so a change made after the sheet has started takes effect the next
     * time it starts.
     */
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view still held by an earlier parent is removed from it first, because adding a child
        // that already has a parent throws; a null customView leaves the sheet without content.
        if (customView != null && customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        return customView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog is built, so its behavior exists here; the instanceof
        // check skips the flag when the dialog is of another type.
        if (getDialog() instanceof BottomSheetDialog) {
            ((BottomSheetDialog) getDialog()).getBehavior().setDraggable(draggable);
        }
    }
}
