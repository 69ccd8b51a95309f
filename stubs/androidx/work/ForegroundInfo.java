// Stand-in for androidx.work:work-runtime ForegroundInfo (AAR only).
package androidx.work;

/**
 * What a worker shows while it runs in the foreground; handed on to the foreground handler as is.
 */
public final class ForegroundInfo {
}
