/*
 * Hosts the account screens and picks the first fragment from the launching intent. A customer
 * without an account product gets the apply-product fragment. An intent carrying an Account parcel
 * under ACCOUNT_DETAIL opens that account's details; any other intent opens the reorder screen.
 * The same intent check, isAccountTapped, also decides whether the settings icon stays in the
 * options menu.
 */
package com.bridenix.personalbanking.account.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.views.ApplyProductFragment;
import com.bridenix.personalbanking.home.utils.Utils;
import com.bridenix.personalbanking.models.customer.Account;
import com.bridenix.personalbanking.models.enums.ProductTypes;

/**
 * Account Main Activity container class
 */
public class AccountActivity extends AbstractActivity {

    public static final String REORDER = "reorder";
    public static final String ACCOUNT_DETAIL = "accountdetails";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with result code 2 shows the swift-transfer error. data is read
        // without a null check, so that result must always carry an intent.
        if (requestCode == 101 && resultCode == 2) {
            Utils.showSwiftTransferCustomErrorInfo(this, data.getStringExtra("SWIFT_TRANSFER_ERROR_MESSAGE"));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_account);
        Toolbar topToolbar = findViewById(R.id.toolbar);
        setupToolbar(topToolbar, R.menu.manage_account_menu);
        topToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        if (!CommonUtils.hasProduct(ProductTypes.ACCOUNT.name())) {
            pushFragment(ApplyProductFragment.newInstance(getString(R.string.account_card_title), ProductTypes.ACCOUNT));
        } else {
            if (isAccountTapped()) {
                pushAccountDetails(getIntent().getParcelableExtra(ACCOUNT_DETAIL));
            } else {
                pushReorder();
            }
        }
        enableBackNavigation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Hides the settings icon unless an Account parcel arrived, which matches the reorder and
        // apply-product paths chosen in onCreate.
        if (!isAccountTapped()) {
            hideSettingsIcon();
        }
        return true;
    }

    private boolean isAccountTapped() {
        return getIntent() != null && getIntent().getParcelableExtra(ACCOUNT_DETAIL) != null;
    }

    public void pushAccountDetails(Account account) {
        AccountDetailFragment accountDetailFragment = new AccountDetailFragment();
        Bundle bundle = new Bundle();
        // The details fragment opened from here is always told to show swift-transfer advice. The
        // account goes in through setmAccount, not through the arguments bundle.
        bundle.putBoolean("SWIFT_TRANSFER_ADVICE_KEY", true);
        accountDetailFragment.setArguments(bundle);
        accountDetailFragment.setmAccount(account);
        pushFragment(accountDetailFragment);
    }

    public void pushReorder() {
        pushFragment(new ReOrderAccountFragment());
    }
}
