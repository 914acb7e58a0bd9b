/*
 * Holds int identifiers for XML resources as static constants, so callers can refer to each by
 * field name instead of its raw number.
 */
package com.lorvalor.library;

public final class R$xml {
  /**
   * The private constructor keeps the class from being instantiated.
   */
  private R$xml() { }


  /**
   * Values run consecutively from 2131951624 to 2131951631.
   */
  public static final int symbols=2131951624;

  public static final int symbols_abc=2131951625;

  public static final int symbols_finish=2131951626;

  public static final int symbols_next=2131951627;

  public static final int symbols_num_abc=2131951628;

  public static final int symbols_point=2131951629;

  public static final int symbols_symbol=2131951630;

  public static final int symbols_x=2131951631;

}
