/*
 * Empty abstract base with no members, so subclasses inherit no state or behaviour from it.
 */
package com.bridenix.personalbanking.faboffers.v2.views;

public abstract class OfferViewBase {
}
