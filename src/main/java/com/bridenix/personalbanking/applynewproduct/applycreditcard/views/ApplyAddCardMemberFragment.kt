/*
 * The additional-card request's first step, pushed by ApplyNewProductActivity with the product type
 * in its arguments; no caller names another member of it.
 */
package com.bridenix.personalbanking.applynewproduct.applycreditcard.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.R

class ApplyAddCardMemberFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_apply_add_card_member, container, false)
}
