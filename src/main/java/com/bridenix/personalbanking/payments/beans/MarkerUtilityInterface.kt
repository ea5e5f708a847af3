/*
 * What a biller list item is: an added payment, a service provider or a saved utility biller.
 */
package com.bridenix.personalbanking.payments.beans

interface MarkerUtilityInterface
