/*
 * Continuation for VideoPreloader.preloadAndAwait that stores the value it is resumed with and
 * re-enters that method with its stored config.
 */
package unnamed;

public final class ResumingContinuation extends ContinuationBase {
  public VideoConfig contextHolder;
  public Object lastInput;
  public int stateBits;
  public final VideoPreloader owner;

  public ResumingContinuation(VideoPreloader holder, SuspendContinuation completion) {
    super(completion);
    this.owner = holder;
  }

  @Override
  public final Object resume(Object input) {
    this.lastInput = input;
    // Sets the top bit of stateBits and keeps the lower bits before the call.
    this.stateBits |= Integer.MIN_VALUE;
    return this.owner.preloadAndAwait(this.contextHolder, this.completion);
  }
}
