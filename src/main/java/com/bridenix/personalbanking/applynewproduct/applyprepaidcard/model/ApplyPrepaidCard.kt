/*
 * What the prepaid-card application gathers, kept by ApplyPrePaidCardActivity for its steps; no
 * caller names a member of it.
 */
package com.bridenix.personalbanking.applynewproduct.applyprepaidcard.model

class ApplyPrepaidCard
