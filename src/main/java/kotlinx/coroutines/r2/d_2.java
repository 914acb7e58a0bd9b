/*
 * Single wrapper that passes block unchanged to a in this package's e_2 and returns its result.
 */
package kotlinx.coroutines.r2;

import d.f0.c.p;
import d.x;

public final class d_2 {
   public static final <T> b_2<T> a(p<? super c_2<? super T>, ? super d.c0.d_2<? super x>, ? extends Object> block) {
      return e_2.a(block);
   }
}
