/*
 * Static entry points with no state of their own. Each method passes its arguments unchanged to
 * the method of the same name in f_2 and returns whatever that method returns. Any behaviour or
 * ordering rules therefore come from f_2.
 */
package kotlinx.coroutines;

public final class e_2 {
   public static final <T> p0<T> a(g0 scope, d.c0.g_2 context, j0 start, d.f0.c.p<? super g0, ? super d.c0.d_2<? super T>, ? extends Object> block) {
      return f_2.a(scope, context, start, block);
   }

   /**
    * This variant also takes mask and marker arguments, which are passed through exactly as given.
    */
   public static p0 b(g0 scope, d.c0.g_2 context, j0 start, d.f0.c.p block, int mask, Object marker) {
      return f_2.b(scope, context, start, block, mask, marker);
   }

   public static final n1 c(g0 scope, d.c0.g_2 context, j0 start, d.f0.c.p<? super g0, ? super d.c0.d_2<? super d.x>, ? extends Object> block) {
      return f_2.c(scope, context, start, block);
   }

   public static n1 d(g0 scope, d.c0.g_2 context, j0 start, d.f0.c.p block, int mask, Object marker) {
      return f_2.d(scope, context, start, block, mask, marker);
   }

   public static final <T> Object e(d.c0.g_2 context, d.f0.c.p<? super g0, ? super d.c0.d_2<? super T>, ? extends Object> block, d.c0.d_2<? super T> completion) {
      return f_2.e(context, block, completion);
   }
}
