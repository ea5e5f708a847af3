/*
 * The scheduled-transfer details EditMyScheduleTransferActivity shows, handed the transfer in its arguments (Constant.TRANSFER_DETAILS).
 */
package com.bridenix.personalbanking.transfer.scheduled_transfer.views

import androidx.fragment.app.Fragment

class EditScheduleDetailFragment : Fragment()
