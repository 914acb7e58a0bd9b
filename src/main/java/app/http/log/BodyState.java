package app.http.log;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * How a logged request or response body was kept (LogData fields 7 and 14).
 */
public enum BodyState implements WireEnum {
  PLAIN_BODY(1),

  NO_BODY(2),

  ENCODED_BODY(3),

  BINARY_BODY(4),

  CHARSET_MALFORMED(5);

  public static final ProtoAdapter<BodyState> ADAPTER = ProtoAdapter.newEnumAdapter(BodyState.class);

  private final int value;

  BodyState(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static BodyState fromValue(int value) {
    switch (value) {
      case 1: return PLAIN_BODY;
      case 2: return NO_BODY;
      case 3: return ENCODED_BODY;
      case 4: return BINARY_BODY;
      case 5: return CHARSET_MALFORMED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
