/*
 * The device part of the configuration a Flutter module receives; built by the hosting activity's
 * generatePbDeviceConfigDataObject, whose body is hidden, so no field of it is known.
 */
package com.bridenix.personalbanking.flutter.personalbanking

class PbDeviceConfigData
