/*
 * Exposes five integer resource ids as one public static array.
 */
package com.selvavio.chaozhi;

public final class AppResourceIds {
    public static final int[] resourceIds = {2130903230, 2130903707, 2130903735, 2130903736, 2130903822};
}
