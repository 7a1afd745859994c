package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a generated flag class of Play services measurement (not served): zza() reads
 * the flag, which is off where Play services measurement is absent.
 */
public final class zzpt {
    private zzpt() {
    }

    public static boolean zza() {
        return false;
    }
}
