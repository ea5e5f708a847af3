/*
 * State of SdkHeadersInterceptor's hidden grid decoder: the position in the input, the current
 * character pair and the grid rows and columns of its two characters. Not a decoder.
 */
package com.lannono.sdk.internal;

final class EmergencyCountryInfo {
    int index;
    char first;
    char second;
    int firstRow;
    int firstColumn;
    int secondRow;
    int secondColumn;
}
