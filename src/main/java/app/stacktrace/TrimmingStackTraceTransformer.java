/*
 * Shortens stack traces to at most maxFrames, which is 1024 unless the three-argument constructor
 * sets another value.
 */
package app.stacktrace;

import w4.gi2;
import w4.hi2;
import w4.l01;

public final class TrimmingStackTraceTransformer implements StackTraceTransformer, l01 {
    public final int maxFrames;

    public TrimmingStackTraceTransformer() {
        this.maxFrames = 1024;
    }

  @Override
  public final StackTraceElement[] transform(final StackTraceElement[] stackTrace) {
    final int totalLength = stackTrace.length;

    if (totalLength <= maxFrames) {
      return stackTrace;
    }

    // With maxFrames 1024 and a trace of 3000 frames, frames 0 to 511 and 2488 to 2999 are kept.
    // An odd limit such as 5 keeps 3 head frames and 2 tail frames.
    final int fragmentLength = maxFrames / 2;

    final StackTraceElement[] trimmedTrace = new StackTraceElement[maxFrames];
    
    // Keep the frames from both ends and drop the middle
    System.arraycopy(stackTrace, 0, trimmedTrace, 0, maxFrames - fragmentLength);
    System.arraycopy(stackTrace, totalLength - fragmentLength, trimmedTrace, maxFrames - fragmentLength, fragmentLength);

    return trimmedTrace;
  }

    /**
     * The long and gi2 arguments are not used.
     */
    public TrimmingStackTraceTransformer(int maxFrames, long ignoredValue, gi2 ignoredSource) {
        this.maxFrames = maxFrames;
    }

    @Override
    public void zza_2(Object target) {
        ((hi2) target).E(maxFrames);
    }
}
