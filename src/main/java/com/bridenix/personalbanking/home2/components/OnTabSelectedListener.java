/*
 * Callback contract that receives the index of a newly selected tab.
 */
package com.bridenix.personalbanking.home2.components;

public interface OnTabSelectedListener {
   void onTabSelected(int position);
}
