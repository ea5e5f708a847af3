/*
 * Holds the settings for a header bar as plain mutable fields with getters and setters: heights,
 * colors, images, title and subtitle text and fonts, margins, paddings, and the actions of its
 * left and right buttons. It also carries those settings across Android Parcels. Every field
 * starts at a declared default, so a header made with the no-argument constructor is usable
 * without any setter call. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, and enums travel as their ordinal with -1 standing for null. Only setTitle and
 * setSubTitle change their input, by passing it through m_2.j before storing it.
 */
package com.landelio.android.websdk.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import u4.m_2;

public class MFSDKHeader implements Parcelable {
    public static final int WRAP_CONTENT = -1;
    /**
     * One shared instance holding all defaults. MFSDKSessionProperties.getHeader returns this same
     * object whenever no header was set, so a setter called on it changes what every later caller
     * of getHeader sees.
     */
    static final MFSDKHeader DEFAULT_MFSDKHEADER = new MFSDKHeader();
    private static final int DEFAULT_SUBTITLE_FONT_SIZE = 12;
    private static final int DEFAULT_TITLE_FONT_SIZE = 16;

    private static final String DEFAULT_BACKGROUND_COLOR = "#000000";
    private static final String DEFAULT_TITLE_COLOR = "#000000";
    private static final String DEFAULT_SUBTITLE_COLOR = "#000000";

    /**
     * Default for both headerHeight and backgroundImageHeight, so the two start equal at 48 until
     * one of them is changed.
     */
    private static final int DEFAULT_HEADER_HEGIHT = 48;

    private int headerHeight = DEFAULT_HEADER_HEGIHT;
    private String backgroundImage = "";
    private int backgroundImageHeight = DEFAULT_HEADER_HEGIHT;
    private String backgroundColor = DEFAULT_BACKGROUND_COLOR;

    private String statusBarColor = "";

    private String title = "";
    private String titleColor = DEFAULT_TITLE_COLOR;
    private Alignment titleAlignment = Alignment.LEFT_ALIGN;
    private int titleFontSize = DEFAULT_TITLE_FONT_SIZE;
    private String titleFontName = "";
    private int titleLeftMargin = 0;
    private int titleRightMargin = 0;

    /**
     * Unlike the other string fields, titleImage has no initializer and starts as null. Parcel's
     * writeString and readString carry null through, so it stays null after a round trip.
     */
    private String titleImage;
    private int titleImageRightMargin = 0;
    private int titleImageLeftMargin = 0;

    private int leftPadding = 0;
    private int rightPadding = 0;

    private String subTitle = "";
    private String subTitleColor = DEFAULT_SUBTITLE_COLOR;
    /**
     * Has no initializer, so subTitleAlignment starts as null while titleAlignment starts at
     * LEFT_ALIGN; a null alignment is written to the Parcel as -1.
     */
    private Alignment subTitleAlignment;
    private int subTitleFontSize = DEFAULT_SUBTITLE_FONT_SIZE;
    private String subTitleFontName = "";

    private String leftButtonImage = "";
    /**
     * Default button actions are BACK_BUTTON on the left and HOME_BUTTON on the right.
     */
    private ButtonAction leftButtonAction = ButtonAction.BACK_BUTTON;

    private String rightButtonImage = "";
    private ButtonAction rightButtonAction = ButtonAction.HOME_BUTTON;

    /**
     * Leaves every field at its declared default.
     */
    public MFSDKHeader() {

    }

    /**
     * Rebuilds a header by reading values in exactly the order writeToParcel writes them. Parcel
     * data carries no field names, so adding, removing or reordering a read here without the same
     * change there shifts every later value into the wrong field.
     */
    protected MFSDKHeader(Parcel in) {
        headerHeight = in.readInt();
        backgroundImage = in.readString();
        backgroundImageHeight = in.readInt();
        backgroundColor = in.readString();
        title = in.readString();
        titleColor = in.readString();
        // Enums arrive as ordinal positions: -1 restores null, and any other number indexes
        // values(), so 1 gives CENTER_ALIGN. The numbers from getValue() play no part here.
        int tempTitleAlignment = in.readInt();
        titleAlignment = tempTitleAlignment == -1 ? null : Alignment.values()[tempTitleAlignment];
        titleFontSize = in.readInt();
        titleFontName = in.readString();
        subTitle = in.readString();
        subTitleColor = in.readString();
        int tempsubTitleAlignment = in.readInt();
        subTitleAlignment = tempsubTitleAlignment == -1 ? null : Alignment.values()[tempsubTitleAlignment];
        subTitleFontSize = in.readInt();
        subTitleFontName = in.readString();
        leftButtonImage = in.readString();
        int tempLeftButtonAction = in.readInt();
        leftButtonAction = tempLeftButtonAction == -1 ? null : ButtonAction.values()[tempLeftButtonAction];
        rightButtonImage = in.readString();
        int tempRightButtonAction = in.readInt();
        rightButtonAction = tempRightButtonAction == -1 ? null : ButtonAction.values()[tempRightButtonAction];
        titleImage = in.readString();
        titleLeftMargin = in.readInt();
        titleRightMargin = in.readInt();
        titleImageLeftMargin = in.readInt();
        titleImageRightMargin = in.readInt();
        statusBarColor = in.readString();
        leftPadding = in.readInt();
        rightPadding = in.readInt();
    }

    /**
     * Parcelable factory that the Android framework finds by the field name CREATOR;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<MFSDKHeader> CREATOR = new Creator<MFSDKHeader>() {
        @Override
        public MFSDKHeader createFromParcel(Parcel in) {
            return new MFSDKHeader(in);
        }

        @Override
        public MFSDKHeader[] newArray(int size) {
            return new MFSDKHeader[size];
        }
    };

    /**
     * Returning 0 declares that the parceled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public int getBackgroundImageHeight() {
        return backgroundImageHeight;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public ButtonAction getLeftButtonAction() {
        return leftButtonAction;
    }

    public String getLeftButtonImage() {
        return leftButtonImage;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public ButtonAction getRightButtonAction() {
        return rightButtonAction;
    }

    public String getRightButtonImage() {
        return rightButtonImage;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public Alignment getSubTitleAlignment() {
        return subTitleAlignment;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public String getSubTitleFontName() {
        return subTitleFontName;
    }

    public int getSubTitleFontSize() {
        return subTitleFontSize;
    }

    public String getTitle() {
        return title;
    }

    public Alignment getTitleAlignment() {
        return titleAlignment;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTitleFontName() {
        return titleFontName;
    }

    public int getTitleFontSize() {
        return titleFontSize;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public int getTitleImageLeftMargin() {
        return titleImageLeftMargin;
    }

    public int getTitleImageRightMargin() {
        return titleImageRightMargin;
    }

    public int getTitleLeftMargin() {
        return titleLeftMargin;
    }

    public int getTitleRightMargin() {
        return titleRightMargin;
    }

    public void setBackgroundColor(@NonNull String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setBackgroundImageHeight(int backgroundImageHeight) {
        this.backgroundImageHeight = backgroundImageHeight;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setLeftButtonAction(ButtonAction leftButtonAction) {
        this.leftButtonAction = leftButtonAction;
    }

    public void setLeftButtonImage(String leftButtonImage) {
        this.leftButtonImage = leftButtonImage;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightButtonAction(ButtonAction rightButtonAction) {
        this.rightButtonAction = rightButtonAction;
    }

    public void setRightButtonImage(String rightButtonImage) {
        this.rightButtonImage = rightButtonImage;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    /**
     * Stores the subtitle only after passing it through m_2.j, so getSubTitle need not return the
     * exact string given here.
     */
    public void setSubTitle(@NonNull String subTitle) {
        this.subTitle = m_2.j(subTitle);
    }

    public void setSubTitleAlignment(Alignment subTitleAlignment) {
        this.subTitleAlignment = subTitleAlignment;
    }

    public void setSubTitleColor(String subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public void setSubTitleFontName(String subTitleFontName) {
        this.subTitleFontName = subTitleFontName;
    }

    public void setSubTitleFontSize(int subTitleFontSize) {
        this.subTitleFontSize = subTitleFontSize;
    }

    /**
     * Stores the title only after passing it through m_2.j. MFSDKSessionProperties.validate tests
     * the stored result, not the argument passed here.
     */
    public void setTitle(@NonNull String title) {
        this.title = m_2.j(title);
    }

    public void setTitleAlignment(Alignment titleAlignment) {
        this.titleAlignment = titleAlignment;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleFontName(String titleFontName) {
        this.titleFontName = titleFontName;
    }

    public void setTitleFontSize(int titleFontSize) {
        this.titleFontSize = titleFontSize;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    public void setTitleImageLeftMargin(int titleImageLeftMargin) {
        this.titleImageLeftMargin = titleImageLeftMargin;
    }

    public void setTitleImageRightMargin(int titleImageRightMargin) {
        this.titleImageRightMargin = titleImageRightMargin;
    }

    public void setTitleLeftMargin(int titleLeftMargin) {
        this.titleLeftMargin = titleLeftMargin;
    }

    public void setTitleRightMargin(int titleRightMargin) {
        this.titleRightMargin = titleRightMargin;
    }

    /**
     * Writes each field in the fixed order the Parcel constructor reads. Strings go through
     * writeString, while ints and enum ordinals go through writeInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(headerHeight);
        dest.writeString(backgroundImage);
        dest.writeInt(backgroundImageHeight);
        dest.writeString(backgroundColor);
        dest.writeString(title);
        dest.writeString(titleColor);
        // Stores the ordinal, not getValue(): CENTER_ALIGN is written as 1 rather than 202, and
        // null as -1. Reordering the Alignment constants therefore changes what a given ordinal
        // decodes to.
        dest.writeInt(titleAlignment == null ? -1 : titleAlignment.ordinal());
        dest.writeInt(titleFontSize);
        dest.writeString(titleFontName);
        dest.writeString(subTitle);
        dest.writeString(subTitleColor);
        dest.writeInt(subTitleAlignment == null ? -1 : subTitleAlignment.ordinal());
        dest.writeInt(subTitleFontSize);
        dest.writeString(subTitleFontName);
        dest.writeString(leftButtonImage);
        // Same ordinal encoding for button actions: HOME_BUTTON is written as 2, LOGOUT_BUTTON as
        // 3 and null as -1.
        dest.writeInt(leftButtonAction == null ? -1 : leftButtonAction.ordinal());
        dest.writeString(rightButtonImage);
        dest.writeInt(rightButtonAction == null ? -1 : rightButtonAction.ordinal());
        dest.writeString(titleImage);
        dest.writeInt(titleLeftMargin);
        dest.writeInt(titleRightMargin);
        dest.writeInt(titleImageLeftMargin);
        dest.writeInt(titleImageRightMargin);
        dest.writeString(statusBarColor);
        dest.writeInt(leftPadding);
        dest.writeInt(rightPadding);
    }

    /**
     * Horizontal placement choices for the title and subtitle. Each constant carries a fixed
     * numeric code, 201 or 202, exposed through getValue() and independent of its ordinal.
     */
    public enum Alignment {
        LEFT_ALIGN(201),
        CENTER_ALIGN(202);

        private final int value;

        Alignment(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Actions that can be assigned to the left and right buttons, each with a fixed code from 101
     * to 105 exposed by getValue(). Parceling uses the ordinal, 0 to 4, instead.
     */
    public enum ButtonAction {
        BACK_BUTTON(101),
        NAVIGATION_BUTTON(102),
        HOME_BUTTON(103),
        LOGOUT_BUTTON(104),
        ACTION_NONE(105);

        private final int value;

        ButtonAction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
