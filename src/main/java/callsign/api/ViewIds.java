/*
 * The authentication SDK's view ids, as its screens look them up.
 */
package callsign.api;

import com.bridenix.personalbanking.R;

public abstract class ViewIds {
    public static final int actionButton = R.id.actionButton;
    public static final int approveButton = R.id.approveButton;
    public static final int backButton = R.id.backButton;
    public static final int callsignPowered = R.id.callsignPowered;
    public static final int cancelButton = R.id.cancelButton;
    public static final int card = R.id.card;
    public static final int closeButton = R.id.closeButton;
    public static final int content = R.id.content;
    public static final int date = R.id.date;
    public static final int declineButton = R.id.declineButton;
    public static final int description = R.id.description;
    public static final int descriptionText = R.id.descriptionText;
    public static final int dialogMessage = R.id.dialogMessage;
    public static final int dialogPrimaryButton = R.id.dialogPrimaryButton;
    public static final int dialogSecondaryButton = R.id.dialogSecondaryButton;
    public static final int dialogTitle = R.id.dialogTitle;
    public static final int firstButton = R.id.firstButton;
    public static final int firstText = R.id.firstText;
    public static final int forgotButton = R.id.forgotButton;
    public static final int forgotPattern = R.id.forgotPattern;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int hint_text = R.id.hint_text;
    public static final int image = R.id.image;
    public static final int imageLogo = R.id.imageLogo;
    public static final int info_button = R.id.info_button;
    public static final int initial_focus = R.id.initial_focus;
    public static final int input = R.id.input;
    public static final int keypad = R.id.keypad;
    public static final int keypadContainer = R.id.keypadContainer;
    public static final int layout = R.id.layout;
    public static final int message = R.id.message;
    public static final int patternSlots = R.id.patternSlots;
    public static final int patternView = R.id.patternView;
    public static final int pendingRequests = R.id.pendingRequests;
    public static final int pin0 = R.id.pin0;
    public static final int pin1 = R.id.pin1;
    public static final int pin2 = R.id.pin2;
    public static final int pin3 = R.id.pin3;
    public static final int pin4 = R.id.pin4;
    public static final int pin5 = R.id.pin5;
    public static final int pin6 = R.id.pin6;
    public static final int pin7 = R.id.pin7;
    public static final int pin8 = R.id.pin8;
    public static final int pin9 = R.id.pin9;
    public static final int pinText = R.id.pinText;
    public static final int processing = R.id.processing;
    public static final int recyclerView = R.id.recyclerView;
    public static final int reject_button = R.id.reject_button;
    public static final int requirementClose = R.id.requirementClose;
    public static final int requirementDetail = R.id.requirementDetail;
    public static final int requirementFooter = R.id.requirementFooter;
    public static final int requirementHint = R.id.requirementHint;
    public static final int requirementSubtitle = R.id.requirementSubtitle;
    public static final int requirementTitle = R.id.requirementTitle;
    public static final int secondButton = R.id.secondButton;
    public static final int secondText = R.id.secondText;
    public static final int sheetCancel = R.id.sheetCancel;
    public static final int sheetConfirm = R.id.sheetConfirm;
    public static final int styledView = R.id.styledView;
    public static final int submitButton = R.id.submitButton;
    public static final int subtitle = R.id.subtitle;
    public static final int swipe_card = R.id.swipe_card;
    public static final int thirdText = R.id.thirdText;
    public static final int title = R.id.title;
    public static final int titleText = R.id.titleText;
    public static final int touchInterceptLayout = R.id.touchInterceptLayout;
}
