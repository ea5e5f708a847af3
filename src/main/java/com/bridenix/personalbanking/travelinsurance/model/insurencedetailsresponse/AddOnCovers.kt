/*
 * One add-on cover chosen with an insurance.
 */
package com.bridenix.personalbanking.travelinsurance.model.insurencedetailsresponse

class AddOnCovers
