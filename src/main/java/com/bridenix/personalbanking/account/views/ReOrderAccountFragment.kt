/*
 * The customer's accounts in the order they are shown, pushed by AccountActivity when no account
 * was tapped; no caller names a member of it.
 */
package com.bridenix.personalbanking.account.views

import androidx.fragment.app.Fragment

class ReOrderAccountFragment : Fragment()
