/*
 * Hosts the deposits screen and picks its first fragment from the launching intent. A deposit
 * number in the intent opens that deposit's detail view. Otherwise the customer sees the deposit
 * list if they hold a deposit, or an apply-for-product prompt if they don't. isDepositTapped is
 * the single test used both at creation and when the options menu is built. handleCloseClick
 * subscribes to toolbar menu clicks so that the cross item closes the activity.
 */
package com.bridenix.personalbanking.home.opentermdeposit.views;

import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.views.ApplyProductFragment;
import com.bridenix.personalbanking.models.enums.ProductTypes;

public class DepositActivity extends AbstractActivity {

    public static final String DEPSOIT_DETAILS = "deposit_details";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, 2131623947);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.text_dark));

        enableBackNavigation();
        // The same deposit_details string that makes this test true is the one passed on as the
        // deposit number, so the detail fragment never receives null here.
        if (isDepositTapped()) {
            String depositNumber = getIntent().getStringExtra(DEPSOIT_DETAILS) ;
            MyDepositDetailFragment myDepositDetailFragment = new MyDepositDetailFragment();
            myDepositDetailFragment.setDepositNumber(depositNumber);
            pushFragment(myDepositDetailFragment);

        } else {
            // hasProduct is asked with the enum name "DEPOSIT"; true shows the term deposit list,
            // and false shows the apply screen titled with the deposits string.
            if (CommonUtils.hasProduct(ProductTypes.DEPOSIT.name()))
                pushFragment(true, new TermDepositListFragment());
            else  pushFragment(ApplyProductFragment.newInstance(getString(R.string.deposits_title), ProductTypes.DEPOSIT));
        }
        handleCloseClick();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // The settings icon stays only in the detail view; the list and apply flows hide it.
        // Returning true keeps the menu displayed.
        if (!isDepositTapped())
            hideSettingsIcon();

        return true;
    }

    private boolean isDepositTapped() {

        // Checks getIntent for null first, so a missing intent counts as "not tapped" rather than
        // throwing.
        return (getIntent() != null && getIntent().getStringExtra(DEPSOIT_DETAILS) != null);
    }

    public void handleCloseClick() {

        // The subscription is handed to setDisposable; only the cross item reacts here, and every
        // other menu item is ignored.
        setDisposable(getMenuToolbarPublisher()
                .subscribe(menuItem -> {
                    if (menuItem.getItemId() == R.id.action_bar_button_action_cross) {
                        finish();
                    }

                }));
    }
}
