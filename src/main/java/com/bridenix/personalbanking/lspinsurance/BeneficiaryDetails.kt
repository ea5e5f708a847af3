/*
 * One beneficiary of a lifestyle protection policy.
 */
package com.bridenix.personalbanking.lspinsurance

class BeneficiaryDetails
