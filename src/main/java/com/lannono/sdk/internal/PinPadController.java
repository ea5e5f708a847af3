/*
 * Wires up a PIN entry screen. It finds the pin text, title, back, submit and forgot views inside
 * the given root, builds the keypad, and routes clicks and touches to a Callbacks implementation.
 * Touches on the digit keys and the keypad all go through one shared touch manager that also
 * reports to the behavior tracker. The tracker is sized from the keypad once its first layout
 * finishes. The public inputEnabled flag blocks PIN submission and the enter action while false;
 * in this class only the back handler sets it back to true.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import callsign.api.StringIds;
import callsign.api.ViewIds;

import com.appdynamics.eumagent.runtime.c_2;
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;
import com.lannono.sdk.authentication.ui.common.presentation.HideButton;
import com.lannono.sdk.authentication.ui.pin.presentation.InterceptTouchLinearLayout;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PinPadController {

    public final View rootView;
    private final View forgotButton;
    private final MaterialButton submitButton;

    @NonNull
    private final Callbacks callbacks;

    @NonNull
    final BehaviorTracker behaviorTracker;

    public boolean inputEnabled = true;
    @NonNull
    public final PinKeypad pinLayout;
    public final TextView pinView;
    public final ImageButton backButton;
    public final TextView titleText;

    /**
     * Adds the localized key role description on top of the default node info for any view this
     * delegate is attached to.
     */
    private final AccessibilityDelegateCompat accessibilityDelegate = new AccessibilityDelegateCompat()
    {
        @Override
        public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfoCompat info)
        {
            super.onInitializeAccessibilityNodeInfo(host, info);

            Context context = host.getContext();

            info.setRoleDescription(context.getString(StringIds.keyRoleDescription));
        }
    };

    public PinPadController(
            @NonNull View rootView,
            @NonNull BehaviorTracker behaviorTracker,
            @NonNull Callbacks callbacks,
            @NonNull PinKeypadStyle pinKeypadStyle,
            boolean randomizedPinKeypad,
            @Nullable List<HideButton> hideButtons,
            int submitButtonText
    )
    {
        this.rootView = rootView;
        this.callbacks = callbacks;

        // Each lookup expects the layout to contain that id; a missing id gives null here and a
        // NullPointerException on first use.
        pinView = rootView.findViewById(ViewIds.pinText);
        AccessibilityUtils.Companion.announceIfEnabled(pinView);

        titleText = rootView.findViewById(ViewIds.titleText);

        backButton = rootView.findViewById(ViewIds.backButton);
        submitButton = rootView.findViewById(ViewIds.submitButton);
        forgotButton = rootView.findViewById(ViewIds.forgotButton);

        ViewGroup rootKeypadView = rootView.findViewById(ViewIds.keypadContainer);
        // The keypad gets its container, the randomize flag, the style and a localized description
        // string.
        pinLayout = new PinKeypad(rootKeypadView, randomizedPinKeypad, pinKeypadStyle, rootView.getContext().getString(StringIds.keypadDescription));

        this.behaviorTracker = behaviorTracker;
        c_2.C(submitButton, view -> onEnterPressed());

        // A single instance serves every registered view, so any touch state it keeps spans all
        // keys and the keypad itself.
        PinTouchListener behaviorTouchManager = new PinTouchListener(
                view -> submitPin(view),
                () -> onEnterPressed(),
                (InterceptTouchLinearLayout) rootView.findViewById(ViewIds.touchInterceptLayout),
                behaviorTracker);

        View keypad = rootView.findViewById(ViewIds.keypad);
        // Width and height are 0 before layout, so initTouch waits for the first global layout and
        // removes the listener so it runs only once per controller.
        keypad.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout()
            {
                ViewTreeObserver vto = keypad.getViewTreeObserver();
                // The observer is fetched again because the one captured earlier may no longer be
                // alive, and removing a listener from a dead observer throws
                // IllegalStateException.
                vto.removeOnGlobalLayoutListener(this);

                PinPadController.this.behaviorTracker.initTouch(keypad.getWidth(), keypad.getHeight(), 0, 0);
            }
        });

        View pin0 = rootView.findViewById(ViewIds.pin0);
        pin0.setOnTouchListener(behaviorTouchManager);

        View pin9 = rootView.findViewById(ViewIds.pin9);
        pin9.setOnTouchListener(behaviorTouchManager);

        View pin8 = rootView.findViewById(ViewIds.pin8);
        pin8.setOnTouchListener(behaviorTouchManager);

        View pin7 = rootView.findViewById(ViewIds.pin7);
        pin7.setOnTouchListener(behaviorTouchManager);

        View pin6 = rootView.findViewById(ViewIds.pin6);
        pin6.setOnTouchListener(behaviorTouchManager);

        View pin5 = rootView.findViewById(ViewIds.pin5);
        pin5.setOnTouchListener(behaviorTouchManager);

        View pin4 = rootView.findViewById(ViewIds.pin4);
        pin4.setOnTouchListener(behaviorTouchManager);

        View pin3 = rootView.findViewById(ViewIds.pin3);
        pin3.setOnTouchListener(behaviorTouchManager);

        View pin2 = rootView.findViewById(ViewIds.pin2);
        pin2.setOnTouchListener(behaviorTouchManager);

        View pin1 = rootView.findViewById(ViewIds.pin1);
        pin1.setOnTouchListener(behaviorTouchManager);

        keypad.setOnTouchListener(behaviorTouchManager);

        // Unchecked cast of the helper's result; these are the same eleven views registered with the
        // touch manager above.
        List<View> eventDelegateViews = (List<View>) CollectionsKt.listOf(
                pin0,
                pin9,
                pin8,
                pin7,
                pin6,
                pin5,
                pin4,
                pin3,
                pin2,
                pin1,
                keypad);

        // Gives each touch-tracked view the same key role description for screen readers.
        for (View v : eventDelegateViews) {
            AccessibilityUtils.Companion.setRoleDescription(v, v.getContext(), StringIds.keyRoleDescription);
        }

        c_2.C(backButton, view -> onBackClicked(view));

        // Three cases: with no hide list the button is shown and routes to onHelpClicked; with
        // FORGOT in the list it is hidden and gets no handler; otherwise its visibility is left as
        // the layout set it. Both handlers end in onForgotPin.
        if (hideButtons == null)
        {
            forgotButton.setVisibility(View.VISIBLE);
            c_2.C(forgotButton, view -> onHelpClicked(view));
        }
        else if (hideButtons.contains(HideButton.FORGOT))
        {
            forgotButton.setVisibility(View.GONE);
        }
        else
        {
            c_2.C(forgotButton, view -> onForgotClicked(view));
        }

        // Compares resource ids: only this exact string id removes the button icon, and any other
        // id keeps the icon.
        if (submitButtonText == StringIds.submitTextWithoutIcon)
        {
            submitButton.setIcon(null);
        }

        submitButton.setText(submitButtonText);
        // Gives screen-reader users a labelled action that runs onConfirmClicked.
        AccessibilityUtils.Companion.setActionLabel(submitButton, rootView.getContext(), StringIds.submitActionLabel,
                () -> onConfirmClicked());
    }

    /**
     * Integer.parseInt drops leading zeros ("0042" becomes 42) and throws NumberFormatException on
     * empty text or on values beyond int range, such as ten nines.
     */
    private void submitPin(@NonNull TextView textView)
    {
        if (!inputEnabled)
        {
            return;
        }
        callbacks.onPinSubmitted(Integer.parseInt(textView.getText().toString()));
    }

    /**
     * Input is re-enabled before onRetry, so the retried attempt can submit again; the tracker
     * then records the cancellation.
     */
    private void onBackClicked(View view)
    {
        inputEnabled = true;
        callbacks.onRetry();
        behaviorTracker.authenticationCancelled();
    }

    private void onClearClicked(View view)
    {
        callbacks.onClear();
    }

    private void onHelpClicked(View view)
    {
        callbacks.onForgotPin();
    }

    /**
     * Uses the same inputEnabled gate as submitPin.
     */
    private void onEnterPressed()
    {
        if (!inputEnabled)
        {
            return;
        }
        callbacks.onEnter();
    }

    private void onForgotClicked(View v)
    {
        callbacks.onForgotPin();
    }

    /**
     * Runs whatever click handling the submit button has, then returns TRUE to report the action
     * as handled.
     */
    private Boolean onConfirmClicked()
    {
        submitButton.performClick();
        return Boolean.TRUE;
    }

    /**
     * Receives every user action from this controller; the PIN arrives as an int, already parsed
     * from the text.
     */
    public interface Callbacks
    {

        void onPinSubmitted(int pin);

        void onClear();

        void onEnter();

        void onForgotPin();

        void onRetry();
    }
}
