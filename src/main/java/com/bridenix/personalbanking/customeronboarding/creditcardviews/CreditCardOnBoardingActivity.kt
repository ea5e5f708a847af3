/*
 * Sets up the credit card onboarding screen by inflating its layout, hiding the close icon and
 * stepper, and giving the toolbar the shared menu, a grey title and back navigation.
 */
package com.bridenix.personalbanking.customeronboarding.creditcardviews

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity

class CreditCardOnBoardingActivity : NavigationComponentActivity() {

    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_card_on_boarding)
        hideCloseIcon()
        hideStepperProgress()
        // Looked up only after setContentView, because the toolbar lives in the inflated layout.
        toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar, R.menu.menu_bar, getString(R.string.content_desc_shortcuts))
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.grey64))
        val title = getString(R.string.hint_other_teacher_information)
        setToolBarTitle(title)
        enableBackNavigation()
    }
}
