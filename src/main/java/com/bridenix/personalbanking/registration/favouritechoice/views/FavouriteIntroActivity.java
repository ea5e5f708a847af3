/*
 * Picks one of two start screens for a favourites flow. Without the skip extra, it hides the
 * toolbar and shows an intro fragment. With the skip extra, it shows a toolbar screen that fetches
 * product preferences and pushes a choice fragment when they arrive. Before either path, it checks
 * the cached requested route for registration flags and, if one is set, keeps the redirection
 * intent it builds for later reads through getHomeIntent. In the skip path, VipConfigurator must
 * run before the presenter and interactor are used, and the activity registers itself as the
 * response listener so that onSuccess and onError receive the fetch result.
 */
package com.bridenix.personalbanking.registration.favouritechoice.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.builders.Router;
import com.bridenix.personalbanking.common.builders.VipConfigurator;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.listener.APIResponseListener;
import com.bridenix.personalbanking.models.APIResponse;
import com.bridenix.personalbanking.models.ErrorInfo;
import com.bridenix.personalbanking.models.preferences.response.FetchProductPreferenceResponse;
import com.bridenix.personalbanking.registration.favouritechoice.interactors.FavoriteInteractor;
import com.bridenix.personalbanking.registration.favouritechoice.presenters.FavoritePresenter;

import ia.k_2;

import java.util.List;

public class FavouriteIntroActivity extends AbstractActivity implements APIResponseListener {
    /**
     * Redirection intent built in onCreate; it stays null unless the cached route has a bundle
     * carrying one of the two registration flags.
     */
    private Intent intent;
    Router requestedRoute;
    public static final String SKIP_INTRO = "Skip_intro";

    public Intent getHomeIntent() {
        return this.intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558469);
        // The route is read from the shared app cache, so it reflects whatever was last stored
        // there rather than this activity's own launch intent.
        this.requestedRoute = AppCache.INSTANCE.getRequestedRoute();
        // Either flag is enough; a null route, a missing bundle or both flags false leaves intent
        // null, and getHomeIntent then returns null.
        if (this.requestedRoute != null && this.requestedRoute.getBundleExtra() != null && (this.requestedRoute.getBundleExtra().getBoolean("navigate_from_registration", false) || this.requestedRoute.getBundleExtra().getBoolean("navigate_from_registration_for_redirection", false))) {
            Router route = this.requestedRoute;
            this.intent = route.loginRegistrationRedirection(this, route);
        }

        // Any non-null extra enters this branch, but only a value equal to the constant ignoring
        // case, such as "SKIP_INTRO", sets up the screen; any other value leaves the layout with
        // no toolbar setup and no fragment.
        if (this.getIntent().getStringExtra("Skip_intro") != null) {
            String skipIntro = this.getIntent().getStringExtra("Skip_intro");
            if (skipIntro.equalsIgnoreCase("Skip_intro")) {
                Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolBar);
                this.setupToolbar(toolbar, 2131623948);
                toolbar.setTitleTextColor(ContextCompat.getColor(this, 2131101055));
                String title = this.getString(2131954030);
                this.setToolBarTitle(title);
                this.enableBackNavigation();
                // This wiring must come before the next two lines, which read the presenter and
                // interactor it installs.
                VipConfigurator.configure(this, FavoritePresenter.class, FavoriteInteractor.class);
                // The listener is registered before the fetch starts so that the result is
                // delivered to onSuccess or onError.
                this.getPresenter().setApiResponseListener(this);
                this.fetchProductPreferences();
            }
        } else {
            View toolbarView = this.findViewById(R.id.toolBar);
            toolbarView.setVisibility(View.GONE);

            this.pushFragment(new FavoriteIntroFragment());
        }

    }

    private void fetchProductPreferences() {
        k_2 preferences = ((FavoriteInteractor)this.getInteractor()).fetchProductPreferences();
        // The subscription returned by the presenter is handed to the activity through
        // setDisposable.
        this.setDisposable(((FavoritePresenter)this.getPresenter()).evaluateFetchProudctPreferenceResult(preferences));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        this.showError(errorInfo);
    }

    @Override
    public void onSuccess(APIResponse response) {
        // Responses of any other type are ignored.
        if (response instanceof FetchProductPreferenceResponse) {
            this.populateFavouriteProductList((FetchProductPreferenceResponse)response);
        }

    }

    public void populateFavouriteProductList(FetchProductPreferenceResponse response) {
        // A null list shows nothing, while an empty list still pushes the choice fragment.
        if (response.getProductPreference() != null) {
            List productPreference = response.getProductPreference();
            ChooseFavoriteFragment fragment = new ChooseFavoriteFragment();
            fragment.setProductPreference(productPreference);
            this.pushFragment(fragment);
        }

    }
}
