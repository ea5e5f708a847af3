/*
 * Opens the supplementary card limit flow and chooses its first screen from the launching intent.
 * When the is_from_services extra reads "true", a card-selection fragment is pushed. Otherwise the
 * limit-change fragment is pushed, with any CARD parcelable forwarded in its arguments. The theme
 * is set before super.onCreate so that it applies to the views inflated afterwards.
 */
package com.bridenix.personalbanking.cards.views.supplementcardlimit

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.ThemeUtils
import com.bridenix.personalbanking.common.views.AbstractFragment

class SupplementaryCardLimitChangeActivity : AbstractActivity() {
	private var fragment: AbstractFragment? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		setTheme(ThemeUtils.getTheme())
		super.onCreate(savedInstanceState)
		setContentView(R.layout.a_supplementary_card_limit_change_main)
		val toolbar: Toolbar = findViewById(R.id.clToolbar)
		setupToolbar(toolbar, R.menu.menu_close, getString(R.string.cards_title))
		setToolBarTitle(getString(R.string.card_name))
		enableBackNavigation()
		showFragment()
	}

	private fun showFragment() {
		val bundle = Bundle()
		var isShowCardSelection = false
		intent.extras?.let {
			if (intent.hasExtra("is_from_services")) {
				// toBoolean yields true only for "true", with case ignored. Any other text, such
				// as "yes", leaves the limit-change screen selected.
				isShowCardSelection = intent.getStringExtra("is_from_services")!!.toBoolean()
			}
			if (intent.getParcelableExtra<Parcelable>(CARD) != null) {
				bundle.putParcelable(CARD, intent.getParcelableExtra<Parcelable>(CARD))
			}
		}
		if (isShowCardSelection) {
			// The selection fragment receives no arguments, so a CARD extra is not passed on in
			// this branch.
			fragment = SupplementaryCardSelectionFragment()
		} else {
			fragment = SupplementaryCardLimitChangeFragment().also { it.arguments = bundle }
		}
		pushFragment(fragment!!)
	}

	companion object {
		const val CARD = "CARD"
	}
}
