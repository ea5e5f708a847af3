/*
 * Base of the screens' interactors (VIP pattern): each makes the back-end requests of its journey.
 */
package com.bridenix.personalbanking.common.builders

abstract class AbstractInteractor
