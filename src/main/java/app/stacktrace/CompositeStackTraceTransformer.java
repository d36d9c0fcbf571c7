/*
 * Caps a stack trace at 1024 frames. Each given transformer is tried in order until a result fits,
 * and a result that is still too long is cut by the built-in trimmer.
 */
package app.stacktrace;

public final class CompositeStackTraceTransformer implements StackTraceTransformer {
  public final TrimmingStackTraceTransformer trimmer;
  public final StackTraceTransformer[] transformers;

  public CompositeStackTraceTransformer(final StackTraceTransformer... transformers) {
    this.transformers = transformers;
    this.trimmer = new TrimmingStackTraceTransformer();
  }

  @Override
  public final StackTraceElement[] transform(final StackTraceElement[] stackTrace) {
    if (stackTrace.length <= 1024) {
      return stackTrace;
    }

    StackTraceElement[] result = stackTrace;

    // Each transformer works on the original trace until one gets it short enough
    for(final StackTraceTransformer transformer : transformers) {
      if (result.length <= 1024) {
        break;
      }

      result = transformer.transform(stackTrace);
    }

    // If there are no transformers, or none shrinks a 3000-frame trace enough, the trimmer keeps
    // the first and last 512 frames of the latest result.
    return result.length > 1024 ? trimmer.transform(result) : result;
  }
}
