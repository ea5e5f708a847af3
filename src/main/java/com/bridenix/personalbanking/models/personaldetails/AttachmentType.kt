/*
 * A kind of document a KYC step asks the customer to attach.
 */
package com.bridenix.personalbanking.models.personaldetails

import java.io.Serializable

class AttachmentType : Serializable
