/*
 * A UAE bank the customer can name in an onboarding application.
 */
package com.bridenix.personalbanking.models.selfservice

import java.io.Serializable

class Bank : Serializable
