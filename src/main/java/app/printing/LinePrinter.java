/*
 * Prints one line to a target whose type is fixed by kind: kind 0 casts the target to PrintStream,
 * any other kind to PrintWriter, and a mismatched target throws ClassCastException.
 */
package app.printing;

import app.text.TextOutput;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class LinePrinter extends TextOutput {
   public final int kind;
   public final Object target;

   public LinePrinter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void printLine(String line) {
      switch (this.kind) {
         case 0:
            ((PrintStream) this.target).println((Object) line);
            return;
         default:
            ((PrintWriter) this.target).println((Object) line);
            return;
      }
   }
}
