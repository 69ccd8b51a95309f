// Stand-in for play-services-basement's ConnectionResult (AAR only): the outcome code of a
// connection attempt, 0 meaning success.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String toString() {
        // Play services prints the code's name and more, not just the number.
        return "ConnectionResult{statusCode=" + this.errorCode + "}";
    }
}
