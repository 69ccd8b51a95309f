package unnamed;

/**
 * A task whose body the kind chooses. Kind 16: hands a received RTSP message (arg) to the
 * context's message listener.
 */
public final class DispatchTask2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public DispatchTask2(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        ((ClientContext) target).messageListener.invoke(arg);
    }
}
