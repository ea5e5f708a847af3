/*
 * The limit change of one supplementary card, given the card (CARD) in its arguments by
 * SupplementaryCardLimitChangeActivity; no caller names a member of it.
 */
package com.bridenix.personalbanking.cards.views.supplementcardlimit

import com.bridenix.personalbanking.common.views.AbstractFragment

class SupplementaryCardLimitChangeFragment : AbstractFragment()
