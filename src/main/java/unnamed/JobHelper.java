/*
 * Static wrappers around Android job APIs. They mark a job as important while the app is in the
 * foreground, set a required network request, and return the network that a running job was given.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.net.Network;
import android.net.NetworkRequest;

public abstract class JobHelper {

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void requireNetwork(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }

    public static Network fetchNetwork(JobParameters params) {
        return params.getNetwork();
    }

}
