/*
 * The session part of the configuration a Flutter module receives; built by the hosting activity's
 * generatePbSessionConfigDataObject, whose body is hidden, so no field of it is known.
 */
package com.bridenix.personalbanking.flutter.personalbanking

class PbSessionConfigData
