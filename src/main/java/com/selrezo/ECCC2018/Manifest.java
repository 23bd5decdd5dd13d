/*
 * Declares the app-specific C2D_MESSAGE permission name as a string constant for code to
 * reference.
 */
package com.selrezo.ECCC2018;

public final class Manifest {
    public final static class permission {
        public static final String C2D_MESSAGE = "com.selrezo.ECCC2018.permission.C2D_MESSAGE";
    }
}
