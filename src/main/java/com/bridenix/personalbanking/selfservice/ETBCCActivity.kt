/*
 * The existing-customer credit card screen of self-service. Only EtbccClickListener, whose
 * construction and clicks run natively, holds it; no caller names a member of its own.
 */
package com.bridenix.personalbanking.selfservice

import com.bridenix.personalbanking.common.builders.AbstractActivity

class ETBCCActivity : AbstractActivity()
