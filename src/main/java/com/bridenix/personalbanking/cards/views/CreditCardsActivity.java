/*
 * Gate screen for cards. When CommonUtils.hasProduct reports no CARD product, it shows an
 * ApplyProductFragment offering a credit card. Otherwise it closes itself at once without showing
 * anything.
 */
package com.bridenix.personalbanking.cards.views;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.views.ApplyProductFragment;
import com.bridenix.personalbanking.models.enums.ProductTypes;

/**
 * The type Credit cards activity.
 */
public class CreditCardsActivity extends AbstractActivity {

    /**
     * The constant CARD_DETAILS.
     */
    public static final String CARD_DETAILS = "carddetails";
    /**
     * CARD_NUMBER holds the same key string as CARD_DETAILS, so the two constants address one and
     * the same intent extra.
     */
    public static final String CARD_NUMBER = "carddetails";
    /**
     * The constant CARD_MASKED.
     */
    public static final String CARD_MASKED = "cardMasked";
    /**
     * The constant CARD_ISSUER.
     */
    public static final String CARD_ISSUER = "cardIssuer";
    public static final String CARD_STATUS = "carddstatus";
    /**
     * The constant IS_PON_CARD.
     */
    public static final String IS_PON_CARD = "isPONCard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is given as a raw resource id rather than an R constant.
        setContentView(2131558469);
        Toolbar toolbar = findViewById(R.id.toolbarCustomer);
        setupToolbar(toolbar, R.drawable.ic_up_arrow_black);

        // The return keeps finish() from running, so the activity stays open only in the
        // no-product case.
        if (!CommonUtils.hasProduct(ProductTypes.CARD.name())) {
            pushFragment(ApplyProductFragment.newInstance(getString(R.string.cards_apply_credit_card), ProductTypes.CARD));
            return;
        }
        finish();
    }
}
