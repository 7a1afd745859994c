/*
 * A marker interface: a Parcelable type adding no members of its own.
 */
package app.paymentsheet;

import android.os.Parcelable;

public interface ParcelableState extends Parcelable {
}
