/*
 * A redemption of rewards points the customer makes in the redemption flow.
 */
package com.bridenix.personalbanking.loyaltyredeemtransaction.bean

class Redemption
