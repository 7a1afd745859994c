package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for Play services measurement's event interceptor (a generated internal interface, not served): zze takes an event. */
public interface zzda {
    void zze(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
