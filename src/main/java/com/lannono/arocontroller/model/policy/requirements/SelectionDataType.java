/*
 * How a selection requirement's choices are offered. The values the server sends are not named
 * anywhere in the sources, so none is listed.
 */
package com.lannono.arocontroller.model.policy.requirements;

public enum SelectionDataType {
}
