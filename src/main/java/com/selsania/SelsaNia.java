package com.selsania;

/**
 * Common namespace constants for the SelsaNia (bcm) mod.
 */
public final class SelsaNia {
    /**
     * Namespace for this mod's identifiers, such as the key category.
     */
    public static final String MOD_ID = "bcm";

    private SelsaNia() {}
}
