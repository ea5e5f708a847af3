/*
 * The scheduled-transfers list MyScheduledTransfersActivity shows; no caller names a member of it.
 */
package com.bridenix.personalbanking.transfer.scheduled_transfer.views

import androidx.fragment.app.Fragment

class MyScheduledTransfersFragment : Fragment()
