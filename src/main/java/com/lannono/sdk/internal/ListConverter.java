/*
 * Copies an array into a new read-only list, so later changes to the array don't show. A null
 * element or a null array throws NullPointerException.
 */
package com.lannono.sdk.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ListConverter {

    public static List toList(Object[] items) {
        List list = new ArrayList(items.length);
        for (Object item : items) {
            list.add(Objects.requireNonNull(item));
        }
        return Collections.unmodifiableList(list);
    }

}
