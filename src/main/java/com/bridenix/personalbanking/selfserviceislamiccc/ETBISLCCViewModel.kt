/*
 * View model of ETBISLCCActivity, held in its field; the screen's work on it runs in the activity's
 * native methods, so it carries no state of its own.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import androidx.lifecycle.ViewModel

class ETBISLCCViewModel : ViewModel()
