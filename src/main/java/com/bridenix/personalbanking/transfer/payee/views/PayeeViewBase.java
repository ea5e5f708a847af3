/*
 * Empty abstract base type with no members, fields or behaviour of its own.
 */
package com.bridenix.personalbanking.transfer.payee.views;

public abstract class PayeeViewBase {
}
