/*
 * An account-closure service request as the closure screens fill it in.
 */
package com.bridenix.personalbanking.models.accountclosure.accountclosuresrposting

import java.io.Serializable

class AccountSRPosting : Serializable
