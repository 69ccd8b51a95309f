/*
 * Carries an issue log for a slider's owner, which is public, settable and may stay null.
 */
package unnamed;

/**
 * The owner of a slider; layout issues it finds go to the issue log, if there is one.
 */
public class SliderHost {
    public IssueCollector issueLog;
}
