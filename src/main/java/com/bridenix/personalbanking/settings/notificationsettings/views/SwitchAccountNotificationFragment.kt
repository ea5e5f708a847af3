/*
 * Destination switchAccountNotification of the notification settings graph; no caller names a member of it.
 */
package com.bridenix.personalbanking.settings.notificationsettings.views

import androidx.fragment.app.Fragment

class SwitchAccountNotificationFragment : Fragment()
