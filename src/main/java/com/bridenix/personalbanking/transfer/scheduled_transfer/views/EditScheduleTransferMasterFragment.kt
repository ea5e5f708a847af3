/*
 * The scheduled-transfer edit steps; MyScheduledTransfersActivity asks only whether it is on screen.
 */
package com.bridenix.personalbanking.transfer.scheduled_transfer.views

import androidx.fragment.app.Fragment

class EditScheduleTransferMasterFragment : Fragment()
