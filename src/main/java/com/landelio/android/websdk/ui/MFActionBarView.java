/*
 * Custom header bar that inflates its own layout into itself and caches the child views once
 * inflated. setStyle applies an MFSDKHeader to those views in a fixed order: container margins,
 * background, height, title image, title, title layout, subtitle, then the two buttons. The header
 * passed to setStyle is kept and read again on every click to pick the action reported to the
 * registered ButtonClickListener. Images are looked up as drawable resources by name and fonts as
 * assets under fonts/. A missing drawable throws Resources.NotFoundException out of setStyle.
 */
package com.landelio.android.websdk.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.landelio.android.websdk.core.MFSDKHeader;
import com.landelio.android.websdk.log.Logger;

import resources.LayoutIdentifiers;
import resources.ViewIdentifiers;

/**
 * A simple view provides action bar functionality.
 *
 * </br>
 * Controls title, subtitle, title image, background, and left and right buttons.
 */
public class MFActionBarView extends RelativeLayout {

  private FrameLayout headerContainer;
  private LinearLayout titleLayout;
  private LinearLayout subTitleLayout;
  private ImageView titleImage;
  private TextView titleView;
  private TextView subTitleView;
  private ImageView leftButton;
  private ImageView rightButton;
  private View touchOverlay;
  private LinearLayout rootContainer;

  /**
   * Null until setStyle gets a non-null header; until then the click handlers fall back to
   * BACK_BUTTON on the left and HOME_BUTTON on the right.
   */
  private MFSDKHeader header;

  private MFActionBarView.ButtonClickListener leftButtonListener;
  private MFActionBarView.ButtonClickListener rightButtonListener;

  public MFActionBarView(Context context) {
    super(context);
    inflateLayout(context);
    onFinishInflate();
  }

  public MFActionBarView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inflateLayout(context);
  }

  public MFActionBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateLayout(context);
  }

  /**
   * getIdentifier returns 0 when the app package has no drawable with that name, and null is
   * returned then; callers turn that null into a NotFoundException.
   */
  private Drawable loadDrawable(String imageName) {
    Resources res = getResources();
    int id = res.getIdentifier(imageName, "drawable", getContext().getPackageName());
    if (id == 0) {
      return null;
    } else {
      return res.getDrawable(id);
    }
  }

  private void inflateLayout(Context context) {
    LayoutInflater layoutInflater = (LayoutInflater)
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Passing this as the root attaches the inflated views directly under this RelativeLayout.
    layoutInflater.inflate(LayoutIdentifiers.HEADER_LAYOUT, this);
  }

  /**
   * A background image takes precedence over a colour, and with neither set the existing
   * background stays. A malformed colour makes Color.parseColor throw, and nothing here catches
   * it.
   */
  private void setHeaderBackground(MFSDKHeader header) {
    if (!TextUtils.isEmpty(header.getBackgroundImage())) {
      Drawable drawable = loadDrawable(header.getBackgroundImage());
      if (drawable == null) throw new Resources.NotFoundException("MFSDKHeader background image not found in drawable!");
      headerContainer.setBackground(drawable);
    } else if (!TextUtils.isEmpty(header.getBackgroundColor())) {
      int color = Color.parseColor(header.getBackgroundColor());
      headerContainer.setBackgroundColor(color);
    }
  }

  /**
   * With a background image, the height follows the image's configured height. Otherwise a header
   * height of -1 means WRAP_CONTENT, and any other value is converted from dp, with the (int) cast
   * dropping the fraction.
   */
  private void setHeaderHeight(MFSDKHeader header) {
    int height;
    if (!TextUtils.isEmpty(header.getBackgroundImage())) {
      height = (int) UiUtils.dpToPx(getContext(), header.getBackgroundImageHeight());
    } else {
      if (header.getHeaderHeight() == -1) {
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
      } else height = (int) UiUtils.dpToPx(getContext(), header.getHeaderHeight());
    }

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            height);
    headerContainer.setLayoutParams(params);
  }

  /**
   * With no image, a left-aligned title removes the button with GONE, which frees its space;
   * otherwise the button is only made INVISIBLE and keeps its space.
   */
  private void setLeftButton(MFSDKHeader header) {
    if (!TextUtils.isEmpty(header.getLeftButtonImage())) {
      setLeftButtonVisible(true);
      Drawable drawable = loadDrawable(header.getLeftButtonImage());
      if (drawable == null) throw new Resources.NotFoundException("MFSDKHeader left button image not found in drawable!");
      leftButton.setImageDrawable(drawable);
    } else {
      if (header.getTitleAlignment() == MFSDKHeader.Alignment.LEFT_ALIGN) hideLeftButton();
      else setLeftButtonVisible(false);
    }
  }

  private void setRightButton(MFSDKHeader header) {
    if (!TextUtils.isEmpty(header.getRightButtonImage())) {
      setRightButtonVisible(true);
      Drawable drawable = loadDrawable(header.getRightButtonImage());
      if (drawable == null) throw new Resources.NotFoundException("MFSDKHeader right button image not found in drawable!");
      rightButton.setImageDrawable(drawable);
      // A logout action keeps the image loaded but leaves the button INVISIBLE, so it cannot be
      // seen or clicked; isLogoutButton reports this case.
      if (header.getRightButtonAction() == MFSDKHeader.ButtonAction.LOGOUT_BUTTON) rightButton.setVisibility(View.INVISIBLE);
      else rightButton.setVisibility(View.VISIBLE);
    } else {
      setRightButtonVisible(false);
    }
  }

  /**
   * Left and right padding become horizontal margins on the root container; the top and bottom
   * margins are always 0.
   */
  private void setRootContainerPadding(MFSDKHeader header) {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);
    params.setMargins((int) UiUtils.dpToPx(getContext(), header.getLeftPadding()), 0,
            (int)UiUtils.dpToPx(getContext(), header.getRightPadding()), 0);
    rootContainer.setLayoutParams(params);
  }

  /**
   * Visibility follows the subtitle text, but font, colour and size are applied even when the
   * subtitle is hidden.
   */
  private void setSubTitle(MFSDKHeader header) {
    if (!TextUtils.isEmpty(header.getSubTitle())) {
      subTitleView.setVisibility(VISIBLE);
      subTitleView.setText(header.getSubTitle());
    } else {
      subTitleView.setVisibility(GONE);
    }
    if (!TextUtils.isEmpty(header.getSubTitleFontName())) {
      setSubTitleFont(header.getSubTitleFontName());
    }
    if (!TextUtils.isEmpty(header.getSubTitleColor())) {
      int color = Color.parseColor(header.getSubTitleColor());
      subTitleView.setTextColor(color);
    }
    subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, header.getSubTitleFontSize());
  }

  private void setSubTitleFont(String fontName) {
    // Typeface.createFromAsset throws when fonts/<name> is not in the app's assets.
    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
    subTitleView.setTypeface(typeface);
  }

  /**
   * Same rules as setSubTitle, applied to the title view.
   */
  private void setTitle(MFSDKHeader header) {
    if (!TextUtils.isEmpty(header.getTitle())) {
      titleView.setVisibility(VISIBLE);
      titleView.setText(header.getTitle());
    } else {
      titleView.setVisibility(GONE);
    }
    if (!TextUtils.isEmpty(header.getTitleFontName())) {
      setTitleFont(header.getTitleFontName());
    }
    if (!TextUtils.isEmpty(header.getTitleColor())) {
      int color = Color.parseColor(header.getTitleColor());
      titleView.setTextColor(color);
    }
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, header.getTitleFontSize());
  }

  private void setTitleFont(String fontName) {
    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
    titleView.setTypeface(typeface);
  }

  private void setTitleImage(MFSDKHeader header) {
    if (!TextUtils.isEmpty(header.getTitleImage())) {
      titleImage.setVisibility(VISIBLE);
      Drawable drawable = loadDrawable(header.getTitleImage());
      if (drawable == null) throw new Resources.NotFoundException("MFSDKHeader title image not found in drawable!");
      titleImage.setImageDrawable(drawable);
      // Custom margins replace the image's layout params only when at least one margin is
      // non-zero; with both at 0, the inflated params stay.
      if (header.getTitleImageLeftMargin() != 0 || header.getTitleImageRightMargin() != 0) {
        LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lay.setMargins((int) UiUtils.dpToPx(getContext(), header.getTitleImageLeftMargin()), 0,
                (int) UiUtils.dpToPx(getContext(), header.getTitleImageRightMargin()), 0);
        titleImage.setLayoutParams(lay);
      }
    } else {
      titleImage.setVisibility(GONE);
    }
  }

  private void setTitleLayout(MFSDKHeader header) {
    int titleAlignment;
    int subTitleAlignment;

    // Only CENTER_ALIGN centres both lines. Any other alignment, including null, starts the title
    // and only centres the subtitle vertically.
    if (header.getTitleAlignment() == MFSDKHeader.Alignment.CENTER_ALIGN) {
      titleAlignment = Gravity.CENTER;
      subTitleAlignment = Gravity.CENTER;
    } else {
      titleAlignment = Gravity.START;
      subTitleAlignment = Gravity.CENTER_VERTICAL;
    }
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT);
    // Weight 1 with a WRAP_CONTENT width lets the title area take the leftover space of its
    // LinearLayout parent.
    layoutParams.weight = 1;
    layoutParams.setMargins((int)UiUtils.dpToPx(getContext(), header.getTitleLeftMargin()), 0,
            (int)UiUtils.dpToPx(getContext(),header.getTitleRightMargin()), 0);
    titleLayout.setLayoutParams(layoutParams);
    titleLayout.setGravity(titleAlignment);
    subTitleLayout.setGravity(subTitleAlignment);
  }

  /**
   * false makes the button INVISIBLE, not GONE, so it still takes its space; hideLeftButton
   * removes it.
   */
  public void setLeftButtonVisible(boolean visibility) {
    if (visibility) leftButton.setVisibility(VISIBLE);
    else leftButton.setVisibility(View.INVISIBLE);
  }

  /**
   * False until a header has been applied by setStyle.
   */
  public boolean isLogoutButton() {
    return header != null && header.getRightButtonAction() == MFSDKHeader.ButtonAction.LOGOUT_BUTTON;
  }

  public void hideLeftButton() {
    leftButton.setVisibility(GONE);
  }

  /**
   * While VISIBLE, the overlay's touch listener consumes every event, so touches do not reach the
   * views behind it.
   */
  public void setOverlayVisible(boolean visibility) {
    if (visibility) touchOverlay.setVisibility(VISIBLE);
    else touchOverlay.setVisibility(GONE);
  }

  public void hideRightButton() {
      rightButton.setVisibility(View.INVISIBLE);
  }

  public void setRightButtonVisible(boolean visibility) {
    if (visibility) rightButton.setVisibility(VISIBLE);
    else rightButton.setVisibility(View.INVISIBLE);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    rootContainer = (LinearLayout) findViewById(ViewIdentifiers.ROOT_CONTAINER);
    touchOverlay = findViewById(ViewIdentifiers.TOUCH_OVERLAY);
    // Consumes all touches while the overlay is shown
    touchOverlay.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });
    headerContainer = (FrameLayout) findViewById(ViewIdentifiers.HEADER_CONTAINER);
    titleLayout = (LinearLayout) findViewById(ViewIdentifiers.TITLE_LAYOUT);
    subTitleLayout = (LinearLayout) findViewById(ViewIdentifiers.SUBTITLE_LAYOUT);
    titleImage = (ImageView) findViewById(ViewIdentifiers.TITLE_IMAGE);
    leftButton = (ImageView) findViewById(ViewIdentifiers.LEFT_BUTTON);
    rightButton = (ImageView) findViewById(ViewIdentifiers.RIGHT_BUTTON);
    titleView = (TextView) findViewById(ViewIdentifiers.TITLE_VIEW);
    subTitleView = (TextView) findViewById(ViewIdentifiers.SUBTITLE_VIEW);
  }

  /**
   * Replaces any earlier left listener. The action is read at click time, so a later setStyle
   * changes what is reported without registering again.
   */
  public void setLeftButtonClickListener(ButtonClickListener listener) {
    this.leftButtonListener = listener;
    leftButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (leftButtonListener != null) {
          MFSDKHeader.ButtonAction action = header == null ?
                  MFSDKHeader.ButtonAction.BACK_BUTTON :
                  header.getLeftButtonAction();
          leftButtonListener.onButtonClick(action, view);
        }
      }
    });
  }

  public void setRightButtonClickListener(ButtonClickListener listener) {
    this.rightButtonListener = listener;
    rightButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (rightButtonListener != null) {
          MFSDKHeader.ButtonAction action = header == null ?
                  MFSDKHeader.ButtonAction.HOME_BUTTON :
                  header.getRightButtonAction();
          rightButtonListener.onButtonClick(action, view);
        }
      }
    });
  }

  /**
   * A null header is only logged and leaves the earlier style and header in place. The header is
   * stored before styling, so if a step throws, for example on a missing drawable, the earlier
   * steps stay applied and later ones are skipped.
   */
  public void setStyle(MFSDKHeader header) {
    if (header == null) {
      Logger.debug("MFSDKHeader can't be null!");
    } else {
      this.header = header;
      setRootContainerPadding(header);
      setHeaderBackground(header);
      setHeaderHeight(header);
      setTitleImage(header);
      setTitle(header);
      setTitleLayout(header);
      setSubTitle(header);
      setLeftButton(header);
      setRightButton(header);
    }
  }

  /**
   * Receives the clicked button's configured action, or the default action when no header is set,
   * along with the clicked view.
   */
  public interface ButtonClickListener {
    void onButtonClick(MFSDKHeader.ButtonAction action, View view);
  }
}
