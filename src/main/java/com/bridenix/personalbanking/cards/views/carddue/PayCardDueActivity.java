/*
 * Container for paying a card due. onCreate takes the selected Card, a from-cards-tab flag and an
 * optional payment type from the intent extras and stores them in fields. It hands them to a
 * PayCardDueMasterFragment that it pushes, then overrides the toolbar title and listens to toolbar
 * menu clicks, finishing on the close item.
 */
package com.bridenix.personalbanking.cards.views.carddue;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.helpers.ThemeUtils;
import com.bridenix.personalbanking.models.customer.Card;

/**
 * This is the container activity for pay due,
 * Hosts master fragment
 */
public class PayCardDueActivity extends AbstractActivity {

    /**
     * Defaults to false and is read from IS_FROM_CARDS_TABS only when a CARD_DETAILS parcel is
     * present.
     */
    private boolean isFromCardsTab = false;
    private Card mCard;
    private String mSelectedPaymentType;

    private void handleCloseClick(){
        setDisposable(getMenuToolbarPublisher().subscribe(menuItem -> {
            // Close menu item
            if (((MenuItem) menuItem).getItemId() == 2131362081) {
                finish();
            }
        }));
    }

    private void showMasterFragment() {
        PayCardDueMasterFragment payCardDueMasterFragment = new PayCardDueMasterFragment();
        payCardDueMasterFragment.setDueSelectedCard(mCard, isFromCardsTab, mSelectedPaymentType);
        pushFragment(payCardDueMasterFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so that views inflated afterwards use
        // this theme.
        setTheme(ThemeUtils.getTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_container_activity);
        Toolbar toolbar = findViewById(R.id.toolbarCustomer);
        setupToolbar(toolbar, R.drawable.ic_up_arrow_black, getString(R.string.menu_personal_card));
        enableBackNavigation();

        Intent intent = getIntent();

        if(intent!=null && intent.getExtras()!=null && intent.getParcelableExtra("CARD_DETAILS")!=null){
            mCard = intent.getParcelableExtra("CARD_DETAILS");
            isFromCardsTab = intent.getBooleanExtra("IS_FROM_CARDS_TABS", false);
        }

        // If the key is absent, mSelectedPaymentType stays null and the fragment receives null.
        if(intent!=null && intent.getExtras()!=null && intent.getExtras().containsKey("CARD_SELECTED_PAYMENT_TYPE")){
            mSelectedPaymentType = intent.getExtras().getString("CARD_SELECTED_PAYMENT_TYPE");
        }
        showMasterFragment();
        setToolBarTitle(getString(R.string.cards_due_card_due_))
        ;
        handleCloseClick();
    }
}
