/*
 * A what's-new or educational content item.
 */
package com.bridenix.personalbanking.models.whatsnew.response

import java.io.Serializable

class Content : Serializable
