/*
 * Shows a card's benefits screen. onCreate reads a card reference, nickname and masked number from
 * the launching intent, shows the nickname as the title, loads a card image, and passes the three
 * values to a CardBenefitDetailsFragment in the benefits container. The extras must be read before
 * updateUI and setCardBenefits run, because both use these fields. Back and the close icon both
 * finish with the same fade-in and slide-down transition.
 */
package com.bridenix.personalbanking.cards.views.benefits

import android.os.Bundle
import android.widget.ImageView
import com.bridenix.personalbanking.GlideApp
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.widgets.PbTextView

class CardBenefitsActivity: AbstractActivity() {
    private var mCardRef: String? = null
    private var mNickName: String? = null
    private var mCardMasked: String? = null
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.fast_fade_in,R.anim.slide_down) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_benefits)

        findViewById<ImageView>(R.id.v_close).setOnClickListener { finish()
            overridePendingTransition(R.anim.fast_fade_in,R.anim.slide_down) }

        // Extras are read only when the intent has a bundle. Otherwise all three fields stay null
        // and are passed on as null.
        intent.extras?.let {
            mCardRef = intent.getStringExtra("carddetails")
            mNickName = intent.getStringExtra("product_type")
            mCardMasked = intent.getStringExtra("cardMasked")
        }
        updateUI()
        setCardBenefits()
    }

    private fun setCardBenefits() {
        val fragment = CardBenefitDetailsFragment()
        fragment.setCardRef(mCardRef, mNickName, mCardMasked)
        // replace swaps out any fragment already in fl_benefits instead of stacking a second one
        // on top.
        supportFragmentManager.beginTransaction().replace(R.id.fl_benefits, fragment).commit()
    }

    private fun updateUI() {
        findViewById<PbTextView>(R.id.tv_title).text = mNickName
        val ivCard: ImageView = findViewById(R.id.iv_card)
        GlideApp.with(this).load(CommonUtils.getCardImageUrl(mCardMasked))
            .placeholder(R.drawable.card_brochure)
            .error(R.drawable.card_brochure).into(ivCard)
    }

}
