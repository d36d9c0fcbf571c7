/*
 * Copies a throwable's localized message, class name and transformed stack trace, then snapshots
 * its cause the same way. The chain is copied down to the first throwable that has no cause.
 */
package app.stacktrace;

public final class ThrowableSnapshot {
  public final String message;
  public final String type;
  public final ThrowableSnapshot cause;
  public final StackTraceElement[] stackTrace;


  public ThrowableSnapshot(final Throwable throwable, final StackTraceTransformer stackTraceTransformer) {
    message = throwable.getLocalizedMessage();
    type = throwable.getClass().getName();
    stackTrace = stackTraceTransformer.transform(throwable.getStackTrace());

    final Throwable parent = throwable.getCause();
    cause = parent != null ? new ThrowableSnapshot(parent, stackTraceTransformer) : null;
  }
}
