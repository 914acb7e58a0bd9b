/*
 * Stateless static wrappers: each method passes its arguments straight to the method of the same
 * name in s1. Where s1 returns a value, that value is returned unchanged, so all behaviour lives
 * in s1.
 */
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

public final class r1 {
   public static final s a(n1 parent) {
      return s1.a(parent);
   }

   public static s b(n1 parent, int mask, Object marker) {
      return s1.b(parent, mask, marker);
   }

   public static final void c(d.c0.g_2 context, CancellationException cause) {
      s1.c(context, cause);
   }

   public static void d(d.c0.g_2 context, CancellationException cause, int mask, Object marker) {
      s1.d(context, cause, mask, marker);
   }

   public static final void e(d.c0.g_2 context) {
      s1.e(context);
   }

   public static final void f(n1 job) {
      s1.f(job);
   }
}
