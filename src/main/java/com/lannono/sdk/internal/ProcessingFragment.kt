/*
 * A hosted screen that only shows work in progress: an error over it closes the flow after a plain
 * message instead of being handed to the screen.
 */
package com.lannono.sdk.internal

interface ProcessingFragment
