/*
 * The setup of a national-id-number (NIN) application.
 */
package com.bridenix.personalbanking.models.ninGeneration

import com.bridenix.personalbanking.models.APIResponse

class NinGenerationSetup : APIResponse()
