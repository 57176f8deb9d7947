package selvirel.thread;

/**
 * The priority of work handed to QTThreadFactory.
 */
public enum ThreadPriority {
    IMMEDIATE,
    NORMAL
}
