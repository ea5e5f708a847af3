/*
 * The customer's KYC documents KYCPersonalDetailsActivity loads under its documents title; no
 * caller names a member of it.
 */
package com.bridenix.personalbanking.personaldetails.views

import androidx.fragment.app.Fragment

class DocumentsFragments : Fragment()
