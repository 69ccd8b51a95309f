// Stand-in for play-services-base's TelemetryData (AAR only): the telemetry parcel sent to the
// logging service.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class TelemetryData implements Parcelable {
    public final int telemetryConfigVersion;

    public TelemetryData(int telemetryConfigVersion) {
        this.telemetryConfigVersion = telemetryConfigVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the version; Play services' parcel also holds method invocations.
        dest.writeInt(telemetryConfigVersion);
    }
}
