/*
 * Navigation-based activity whose creation, navigation setup and toolbar updates are all native.
 * The toolbar, title text view and back image view fields are assigned nowhere in Java. Public
 * methods let outside code change the toolbar title, a count and whether that count is visible.
 * The isRedirectToCompose flag is only read through getIsRedirectToCompose, with no Java setter.
 */
package com.bridenix.personalbanking.contactrm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import com.bridenix.personalbanking.common.builders.NavigationComponentActivity;
import com.bridenix.personalbanking.common.widgets.PbTextView;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class RmActivity extends NavigationComponentActivity
{

    private boolean isRedirectToCompose;

    static {
        System.loadLibrary("csnogznemu");
        Loader.l(640130085);
    }

    public static native void e0(final RmActivity activity, final View view);

    /**
     * Has no parameters, so it works on the activity's own state, such as its fields and
     * navigation host.
     */
    private final native void setupNavigation();

    /**
     * Takes the NavController as its argument, so a controller must already be available when it
     * is called.
     */
    private final native void navigateToComposeNewMessageScreen(final NavController it);


    @Override
    protected native void onCreate(Bundle savedInstanceState);

    /**
     * Takes the same activity and View pair as e0.
     */
    private static final native void onCreate$lambda$0(final RmActivity activity, final View view);

    public final native void setToolbarTitle(@NotNull String title);

    public final native boolean getIsRedirectToCompose();

    public final native void setToolbarCount(int count);

    public final native void setToolbarCountVisibility(boolean isVisible);

    @Override
    public native boolean isUplift();

    /**
     * The view fields are private and never assigned in Java, so only native code can fill them.
     */
    private Toolbar toolbar;

    private PbTextView tvToolbarTitle;

    private ImageView vBack;

}
