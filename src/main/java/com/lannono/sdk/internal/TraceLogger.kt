/*
 * The call tracer's logging form: an AuthMetadata whose frames, like AuthMetadata's own, the tracer
 * leaves out when it looks for the caller.
 */
package com.lannono.sdk.internal

class TraceLogger : AuthMetadata()
