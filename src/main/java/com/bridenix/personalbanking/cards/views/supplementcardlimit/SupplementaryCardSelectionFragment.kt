/*
 * The supplementary-card choice SupplementaryCardLimitChangeActivity shows when opened from the
 * services list; no caller names a member of it.
 */
package com.bridenix.personalbanking.cards.views.supplementcardlimit

import com.bridenix.personalbanking.common.views.AbstractFragment

class SupplementaryCardSelectionFragment : AbstractFragment()
