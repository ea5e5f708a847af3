/*
 * The connection type choice (postpaid or prepaid) RewardsBillerListActivity opens for the
 * service provider named by the "service_provider" extra, expecting the "template_id" chosen as
 * its result; its screen is not recovered and no caller names a member of it.
 */
package com.bridenix.personalbanking.payments.views

import com.bridenix.personalbanking.common.builders.AbstractActivity

class FABPaymentConnectionTypeSelectionActivity : AbstractActivity()
