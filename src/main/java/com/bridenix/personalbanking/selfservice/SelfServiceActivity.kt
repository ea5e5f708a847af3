/*
 * The existing-customer self-service screen. Its click listeners in this package hold it and run
 * natively; DynamicSplashActivity builds an Intent to it only to carry the SELF_SERVICE and ACTION
 * extras on to the card journey. No caller names a member of its own.
 */
package com.bridenix.personalbanking.selfservice

import com.bridenix.personalbanking.common.builders.AbstractActivity

class SelfServiceActivity : AbstractActivity()
