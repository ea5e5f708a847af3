/*
 * How a data collection is driven: by the SDK's policy from the server, or locally by the host.
 */
package com.lannono.datacollector;

public enum CollectionMode {
    LOCAL,
    POLICY_DRIVEN
}
