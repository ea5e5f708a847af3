/*
 * Shows a draggable card with a logo, title, description and message, and turns single-finger
 * drags into a swipe left, a swipe right or an incomplete outcome reported to a SwipeCardListener.
 * The view owns the widgets and runs the animations, while SwipeCardLayoutPresenter holds the
 * touch state: onLayout fills it with resting bounds, off-screen targets and distance thresholds,
 * and onTouchEvent reads and updates it on every event, calling back into this view through
 * presenter.view. Callers construct the view, call init with a BehaviorTracker before the first
 * layout pass, then call setListener and the content setters. Touch events are also passed to a
 * SwipeTouchRecorder and to the BehaviorTracker.
 */
package com.lannono.sdk.authentication.ui.swipe.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callsign.api.DrawableResourceIds;
import callsign.api.LayoutIds;
import callsign.api.StringIds;
import callsign.api.ViewIds;

import com.appdynamics.eumagent.runtime.c_2;
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;
import com.lannono.sdk.internal.AccessibilityUtils;
import com.lannono.sdk.internal.SdkComponents;
import com.lannono.sdk.internal.BehaviorEvent;
import com.lannono.sdk.internal.PendingRequest;
import com.lannono.sdk.internal.CircleTransform;
import com.lannono.sdk.internal.SwipeCardLayoutPresenter;
import com.lannono.sdk.internal.SwipeTouchData;
import com.lannono.sdk.internal.SwipeTouchRecorder;
import com.squareup.picasso.Picasso;

/**
 * Serves as both the Android view and the SwipeCardView that the presenter drives, so the
 * presenter's calls to move, rotate, animate and notify all land on the methods below.
 */
public class SwipeCardLayout extends FrameLayout implements View.OnClickListener, SwipeCardLayoutPresenter.SwipeCardView {

    /**
     * Shared by the snap-back and the fling-off animations, so both take the same time.
     */
    private static final long ANIMATION_DURATION_MS = 300L;

    private View mCard;
    private ImageView mImageLogo;
    private TextView mTitleView;
    private TextView mDescriptionView;
    private TextView mMessageView;
    private ImageView mCallsignPowered;


    @Nullable
    private SwipeCardListener mListener;

    private SwipeCardLayoutPresenter mSwipeCardLayoutPresenter;

    /**
     * Holds the card's laid-out bounds in parent coordinates, and animateCardToRestingState
     * returns the card to their left and top corner; it is created in init, so init must run
     * before onLayout.
     */
    private Rect mRestingBoundary;
    /**
     * The presenter keeps this same array by reference, so each getLocationInWindow call in
     * onLayout also updates what the presenter reads.
     */
    private int[] mLayoutLocationInWindow;
    /**
     * Starts false in initViews; when true, onTouchEvent hands events to FrameLayout and
     * onInterceptTouchEvent only records them, so no dragging happens.
     */
    private boolean mIsAccessibilityEnabled;

    @Override
    public void animateCardToRestingState() {
        // Clears any tilt while it slides the card back, so a released card ends up upright where
        // it was first laid out.
        mCard.animate()
            .x(mRestingBoundary.left)
            .y(mRestingBoundary.top)
            .rotation(0)
            .setDuration(ANIMATION_DURATION_MS)
            .start();
    }

    @Override
    public void animateCardToX(int x) {
        // Passes the card's current y and rotation back in, so only the horizontal position
        // changes during the animation.
        mCard.animate()
            .x(x)
            .y(mCard.getY())
            .rotation(mCard.getRotation())
            .setDuration(ANIMATION_DURATION_MS)
            .start();
    }

    @Override
    public void moveCardTo(float topLeftX, float topLeftY) {
        // Sets the position at once with no animation, because this runs on every move event while
        // the finger is down.
        mCard.setX(topLeftX);
        mCard.setY(topLeftY);
    }

    @Override
    public void rotateCard(float rotationDegrees) {
        mCard.setRotation(rotationDegrees);
    }

    @Override
    public void notifyOnActionDown() {
        // Fires only for ACTION_DOWN events above the card's resting bottom edge; the log entry is
        // written even when no listener is set.
        recordSwipeInteractionInLogs("User interaction with swipe card started.");
        if (mListener != null) {
            mListener.onSwipeStarted();
        }
    }

    @Override
    public void notifyOnSwipeComplete() {
        recordSwipeInteractionInLogs("User interaction with swipe card completed.");
        if (mListener != null) {
            mListener.onSwipeComplete();
        }
    }

    @Override
    public void notifyOnSwipeIncomplete() {
        recordSwipeInteractionInLogs("User interaction with swipe card was incomplete.");
        if (mListener != null) {
            mListener.onSwipeIncomplete();
        }
    }

    /**
     * Interface to communicate back to the parent layout.
     */
    public interface SwipeCardListener {
        void onSwipeStarted();

        void onSwipeComplete();

        void onSwipeIncomplete();
    }


    public SwipeCardLayout(@NonNull Context context) {
        super(context);
        // All three constructors inflate the children, so findViewById works no matter how the
        // view is created.
        initViews(context);
    }

    public SwipeCardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SwipeCardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void init(@NonNull BehaviorTracker behaviorTracker) {
        // The same SwipeTouchData instance is given to both the recorder and the presenter.
        SwipeTouchData swipeCardWipeConfig = new SwipeTouchData();
        // Created here and not in initViews, so onLayout and animateCardToRestingState fail if
        // init has not run first.
        mRestingBoundary = new Rect();
        SwipeTouchRecorder swipeCardDimensions = new SwipeTouchRecorder(swipeCardWipeConfig);

        // Calling init again replaces the presenter and throws away any touch state it held.
        mSwipeCardLayoutPresenter = new SwipeCardLayoutPresenter(this, swipeCardWipeConfig, swipeCardDimensions, behaviorTracker);

        if (mIsAccessibilityEnabled) {
            c_2.C(mCard, this);
        }
    }

    public void setListener(@NonNull SwipeCardListener listener) {
        mListener = listener;
    }

    public void setLogo(@Nullable BitmapDrawable resource) {
        // A null drawable leaves the logo that is already shown in place.
        if (resource != null) {
            Bitmap bitmap = resource.getBitmap();
            CircleTransform bt = new CircleTransform();
            Bitmap transform = bt.transform(bitmap);
            mImageLogo.setImageBitmap(transform);
        }
    }

    public void setLogo(@NonNull String logoUrl) {
        // Picasso loads the image in the background and applies the same CircleTransform that
        // the bitmap overload uses.
        Picasso.get()
            .load(logoUrl)
            .transform(new CircleTransform())
            .placeholder(DrawableResourceIds.logoPlaceholder)
            .into(mImageLogo);
    }

    /**
     * A null or empty title hides the view with GONE, so it takes up no space.
     */
    public void setTitle(@Nullable String titleHtml) {
        setValue(mTitleView, titleHtml);
    }

    public void setDescription(@Nullable String descriptionHtml) {
        // Same rule as setValue: text is parsed as HTML, and null or empty text hides the view.
        if (!TextUtils.isEmpty(descriptionHtml)) {
            mDescriptionView.setText(Html.fromHtml(descriptionHtml));
            mDescriptionView.setVisibility(View.VISIBLE);
        } else {
            mDescriptionView.setVisibility(View.GONE);
        }
    }

    public void setMessage(@Nullable String messageHtml) {
        if (!TextUtils.isEmpty(messageHtml)) {
            mMessageView.setText(Html.fromHtml(messageHtml));
            mMessageView.setVisibility(View.VISIBLE);
        } else {
            mMessageView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void showCallsignPowered(int visibility ) {
        mCallsignPowered.setVisibility(visibility);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Runs only when the bounds changed, so repeated layouts of the same size do not snap the
        // card back or reset the thresholds.
        if (changed) {
            // Bounds are taken from the card's layout position, not from getX/getY, so a card that
            // is being dragged does not move the resting spot.
            mRestingBoundary.set(
                mCard.getLeft(), mCard.getTop(), mCard.getRight(), mCard.getBottom());

            // Capture the layout boundary.
            SwipeCardLayout.this.getLocationInWindow(mLayoutLocationInWindow);

            SwipeCardLayoutPresenter presenter = mSwipeCardLayoutPresenter;
            int width = getWidth();
            int height = getHeight();
            // Copies the geometry into the presenter's fields, which onTouchEvent reads later.
            presenter.layoutLocationInWindow = mLayoutLocationInWindow;
            presenter.layoutWidth = width;
            presenter.layoutHeight = height;
            presenter.restingLeft = mRestingBoundary.left;
            presenter.restingBottom = mRestingBoundary.bottom;
            presenter.restingTop = mRestingBoundary.top;

            // Positions far enough outside the layout to throw the card off screen.
            int max = Math.max(width, height);
            // Using the larger side clears the screen either way: with width 1080 and height 1920
            // the card is sent to x = -1920 or to x = 1920 + r.
            presenter.offScreenLeftX = -max;
            presenter.offScreenRightX = max + r;

            float right = r;
            // Both thresholds scale with r, the right edge in the parent: with r = 1000 a swipe
            // needs 400 px of travel and a quick fling needs about 285.7 px.
            presenter.swipeDistanceThreshold = 0.4F * right;
            presenter.flingDistanceThreshold = right * 0.28571F;

            int[] location = presenter.layoutLocationInWindow;
            // Gives the tracker the right and bottom edges plus the window offset, so it can map
            // raw touch coordinates.
            presenter.behaviorTracker.initTouch(r, b, location[0], location[1]);

            // Only the description gets a line limit, and only when it already has text at this
            // layout.
            adjustDetailsView(mDescriptionView);
            // Moves the card back to the new resting spot after a resize.
            animateCardToRestingState();
        }
    }

    @Override
    public void onClick(View v) {
        // Reports completion only for a click on the card, and does not log it.
        int viewId = v.getId();

        if (mListener != null) {
            if (viewId == ViewIds.card) {
                mListener.onSwipeComplete();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Gives the event to FrameLayout, which skips all swipe handling.
        if (mIsAccessibilityEnabled) {
            return super.onTouchEvent(event);
        }

        SwipeCardLayoutPresenter presenter = mSwipeCardLayoutPresenter;
        int pointerCount = event.getPointerCount();

        // While tracking, one pointer drives the drag; a second pointer ends tracking lower down.
        if (presenter.isTracking) {
            if (pointerCount == 1) {
                int actionMasked = event.getActionMasked();
                float rawX = event.getRawX();
                float rawY = event.getRawY();

                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    // Converts rawY to a y offset inside the layout; a touch below the card's
                    // resting bottom still starts a drag but sends no start notice.
                    if (rawY - presenter.layoutLocationInWindow[1] < presenter.restingBottom) {
                        presenter.view.notifyOnActionDown();
                    }
                    // The down point and time are kept for the distance and speed checks on
                    // release.
                    presenter.downRawX = rawX;
                    presenter.downRawY = rawY;
                    presenter.downTimeMillis = System.currentTimeMillis();
                    // Grab offsets keep the card fixed under the finger at the spot where it was
                    // touched, not snapped to the finger's position.
                    presenter.touchOffsetX = rawX - presenter.restingLeft;
                    presenter.touchOffsetY = rawY - presenter.restingTop;
                    presenter.isDragging = true;
                } else if (actionMasked == MotionEvent.ACTION_UP) {
                    // A release with no drag in progress only resets the state.
                    if (presenter.isDragging) {
                        float deltaX = rawX - presenter.downRawX;
                        float deltaY = rawY - presenter.downRawY;
                        float distance = (float) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
                        SwipeCardLayoutPresenter.SwipeResult result;
                        // Straight-line distance from down to up, so up-and-down travel also
                        // counts toward the threshold.
                        if (!SwipeCardLayoutPresenter.isBeyondThreshold(presenter.swipeDistanceThreshold, distance)) {
                            float flingThreshold = presenter.flingDistanceThreshold;
                            long elapsed = System.currentTimeMillis() - presenter.downTimeMillis;
                            // A shorter swipe still counts when it was quick enough.
                            if (!SwipeCardLayoutPresenter.isBeyondThreshold(flingThreshold, distance) || elapsed >= 90L) {
                                result = SwipeCardLayoutPresenter.SwipeResult.SWIPE_NOT_COMPLETE;
                            } else {
                                // With r = 1000, a 300 px drag released after 60 ms misses the 400
                                // px swipe threshold but can pass the fling check because 60 < 90;
                                // the same drag taking 120 ms comes back incomplete.
                                result = deltaX < 0.0F ? SwipeCardLayoutPresenter.SwipeResult.SWIPED_LEFT
                                        : SwipeCardLayoutPresenter.SwipeResult.SWIPED_RIGHT;
                            }
                        } else {
                            // Direction comes only from the sign of deltaX; a release with deltaX
                            // of exactly 0 counts as right.
                            result = deltaX < 0.0F ? SwipeCardLayoutPresenter.SwipeResult.SWIPED_LEFT
                                    : SwipeCardLayoutPresenter.SwipeResult.SWIPED_RIGHT;
                        }

                        // Completed swipes throw the card off screen before notifying; incomplete
                        // ones snap back first.
                        switch (result) {
                            case SWIPED_LEFT:
                                presenter.view.animateCardToX(presenter.offScreenLeftX);
                                presenter.view.notifyOnSwipeComplete();
                                break;
                            case SWIPED_RIGHT:
                                presenter.view.animateCardToX(presenter.offScreenRightX);
                                presenter.view.notifyOnSwipeComplete();
                                break;
                            case SWIPE_NOT_COMPLETE:
                                presenter.view.animateCardToRestingState();
                                presenter.view.notifyOnSwipeIncomplete();
                                break;
                            default:
                                break;
                        }
                    }
                    // UP and CANCEL return before the recorder and tracker calls, so those two
                    // events are never recorded.
                    presenter.resetTouchState();
                    return true;
                } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                    // A cancelled gesture is treated like an incomplete swipe.
                    presenter.view.animateCardToRestingState();
                    presenter.view.notifyOnSwipeIncomplete();
                    presenter.resetTouchState();
                    return true;
                }

                // DOWN falls through to here, so it is recorded and the card is placed under the
                // finger at once.
                presenter.touchRecorder.update(event);
                presenter.behaviorTracker.recordTouch(event);

                SwipeTouchData touchData = presenter.touchData;
                if (presenter.isDragging) {
                    // Tilt the card according to how far it has been dragged.
                    float deltaX = touchData.endX - touchData.startX;
                    float deltaY = touchData.currentY - touchData.startY;
                    // Ratios are capped only from above, at 0.999, so the divisor 1 - |ratioY|
                    // never reaches zero for downward drags.
                    float ratioX = Math.min(deltaX / presenter.layoutWidth, 0.999F);
                    float ratioY = Math.min(deltaY / presenter.layoutHeight, 0.999F);
                    float product = ratioX * ratioY;
                    // With width 1000, height 2000 and a drag of (200, 400): both ratios are 0.2,
                    // the product is 0.04, divided by 0.8 gives 0.05, times 0.62831855 gives about
                    // 0.0314 rad, or about 1.8 degrees. The ±0.2 clamp caps the tilt at about 7.2
                    // degrees, and a purely sideways or purely vertical drag gives no tilt.
                    float rotation = (float) Math.toDegrees((product >= 0.0F
                            ? Math.min(product / (1.0F - Math.abs(ratioY)), 0.2F)
                            : Math.max(product / (1.0F - Math.abs(ratioY)), -0.2F)) * 0.62831855F);
                    presenter.view.rotateCard(rotation);

                    // Subtracting the grab offset keeps the point that was touched under the
                    // finger.
                    float cardX = touchData.currentX - presenter.touchOffsetX;
                    float cardY = touchData.currentY - presenter.touchOffsetY;
                    presenter.view.moveCardTo(cardX, cardY);
                }
                return true;
            }

            // A second pointer cancels the swipe.
            presenter.isTracking = false;
            // Unlike CANCEL, this path tells the listener nothing.
            presenter.resetTouchState();
            presenter.view.animateCardToRestingState();
            return false;
        }

        // When not tracking, the first single-pointer event turns tracking on, reports an
        // incomplete swipe and consumes the event without moving the card.
        if (pointerCount == 1) {
            presenter.isTracking = true;
            presenter.view.notifyOnSwipeIncomplete();
        }
        return true;
    }

    // Intercept the touch event to send some signals in.
    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        // Records touches here only in accessibility mode, because onTouchEvent does not record
        // them on that path.
        if (mIsAccessibilityEnabled) {
            SwipeCardLayoutPresenter presenter = mSwipeCardLayoutPresenter;
            presenter.touchRecorder.update(ev);
            presenter.behaviorTracker.recordTouch(ev);
        }

        // Never intercepts, so children still get their touches.
        return false;
    }

    public void reset() {
        // Only the card position is reset; the presenter's touch state is left unchanged.
        animateCardToRestingState();
    }

    private void adjustDetailsView(TextView tv) {
        // Empty text gets no listener, so text set after this layout is not clamped until the next
        // changed layout.
        if (tv != null && !TextUtils.isEmpty(tv.getText())) {
            tv.getViewTreeObserver().addOnGlobalLayoutListener(new MaxLinesLayoutListener(tv));
        }
    }

    private void initViewLocationArrays() {
        mLayoutLocationInWindow = new int[2];
    }

    private void initViews(@NonNull Context context) {
        inflate(context, LayoutIds.swipeCard, this);

        mCallsignPowered = findViewById(ViewIds.callsignPowered);
        mCard = findViewById(ViewIds.card);
        // The accessibility action reports a completed swipe without animating the card.
        AccessibilityUtils.Companion.setActionLabel(mCard, context, StringIds.swipeCardAction, () -> {
            notifyOnSwipeComplete();
            return true;
        });
        mImageLogo = findViewById(ViewIds.imageLogo);
        mTitleView = findViewById(ViewIds.title);
        mDescriptionView = findViewById(ViewIds.description);
        mMessageView = findViewById(ViewIds.message);

        initViewLocationArrays();
        // Nothing in this class sets it to true.
        mIsAccessibilityEnabled = false;
    }

    private void recordSwipeInteractionInLogs(String message) {
        // The locator is set up before the SDK's tracker is read; all three swipe messages use the
        // same event code.
        SdkComponents.getInstance();
        PendingRequest.getInstance()
            .addItem(new BehaviorEvent(8014, message));
    }

    private void setValue(@NonNull TextView tv, @Nullable String htmlText) {
        // Both null and empty strings count as empty through TextUtils.isEmpty.
        if (!TextUtils.isEmpty(htmlText)) {
            tv.setText(Html.fromHtml(htmlText));
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Limits a TextView to as many whole lines as fit its measured height, with an ellipsis at the
     * end.
     */
    static final class MaxLinesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private final TextView textView;

        MaxLinesLayoutListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        public final void onGlobalLayout() {
            if (textView != null) {
                ViewTreeObserver vto = textView.getViewTreeObserver();
                // Removes itself first, so the clamp runs once per registration and setMaxLines
                // does not set off the listener again.
                vto.removeOnGlobalLayoutListener(this);

                TextView tv = textView;
                int availableHeight = tv.getHeight() - tv.getExtendedPaddingTop() - tv.getExtendedPaddingBottom();
                // Integer division drops any partial line: a height of 100 with padding of 10 and
                // 10 and a line height of 18 gives 80 / 18 = 4 lines.
                int maxLines = availableHeight / textView.getLineHeight();
                textView.setMaxLines(maxLines);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }
}
