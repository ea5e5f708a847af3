/*
 * The success step EditMyScheduleTransferActivity pushes once an edit is done; no caller names a member of it.
 */
package com.bridenix.personalbanking.transfer.scheduled_transfer.views

import androidx.fragment.app.Fragment

class EditMyScheduleTransferSuccessFragment : Fragment()
