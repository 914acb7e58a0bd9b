/*
 * Defines an immutable protobuf message, built on the Wire runtime, that records one HTTP
 * exchange: the request's method, URL, protocol, headers and body state, and the response's code,
 * message, timing, headers, body state and size. Messages are made through the nested Builder,
 * whose build() hands every field and any collected unknown-field bytes to the constructor, while
 * newBuilder() goes the other way so a message can be copied and changed. The shared ADAPTER turns
 * a message into protobuf bytes and back using field tags 1 to 16, and decoding fills a Builder
 * tag by tag before building. Fields left null are absent on the wire, and fields with tags this
 * class does not know survive a decode and re-encode as unknown fields.
 */
package app.http.log;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;
import java.util.List;

/**
 * Depicts a single HTTP request/response pair.
 */
public final class LogData extends Message<LogData, LogData.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * The constructor, builder and adapter never put these DEFAULT_ constants in place of null, so a
   * field that was not set stays null. Several are chained to each other, so every Long default
   * resolves to 0L and both body-state defaults resolve to BodyState.PLAIN_BODY.
   */
  public static final Long DEFAULT_REQUEST_CONTENT_LENGTH = 0L;

  public static final BodyState DEFAULT_REQUEST_BODY_STATE = BodyState.PLAIN_BODY;

  public static final Boolean DEFAULT_REQUEST_FAILED = Boolean.FALSE;

  public static final Integer DEFAULT_RESPONSE_CODE = 0;

  public static final Long DEFAULT_RESPONSE_DURATION_MS = DEFAULT_REQUEST_CONTENT_LENGTH;

  public static final Long DEFAULT_RESPONSE_CONTENT_LENGTH = DEFAULT_RESPONSE_DURATION_MS;

  public static final BodyState DEFAULT_RESPONSE_BODY_STATE = DEFAULT_REQUEST_BODY_STATE;

  public static final Long DEFAULT_RESPONSE_BODY_SIZE = DEFAULT_RESPONSE_CONTENT_LENGTH;

  /**
   * Passed to the superclass by the constructor, so every LogData shares this one instance for
   * encoding and decoding.
   */
  public static final ProtoAdapter<LogData> ADAPTER = new LogDataAdapter();

  /**
   * Every scalar field is a nullable String or wrapper type: null means the field was absent, and
   * encodedSize, encode and toString skip it.
   */
  public final String request_method;

  public final String request_url;

  public final String protocol;

  public final String request_content_type;

  public final Long request_content_length;

  /**
   * Unlike the scalar fields, the two header lists are assumed non-null: equals, hashCode and
   * toString call methods on them directly.
   */
  public final List<Header> request_headers;

  public final BodyState request_body_state;

  public final Boolean request_failed;

  public final Integer response_code;

  public final String response_message;

  public final Long response_duration_ms;

  public final Long response_content_length;

  public final List<Header> response_headers;

  public final BodyState response_body_state;

  public final Long response_body_size;

  public final String response_url;

  /**
   * Takes every known field positionally in tag order, then the raw bytes of fields this class
   * does not recognise. Scalars are stored as passed, while the header lists go through
   * Internal.immutableCopyOf, which is given the field name to use in its error messages.
   */
  public LogData(String request_method, String request_url, String protocol,
      String request_content_type, Long request_content_length, List<Header> request_headers,
      BodyState request_body_state, Boolean request_failed, Integer response_code,
      String response_message, Long response_duration_ms, Long response_content_length,
      List<Header> response_headers, BodyState response_body_state, Long response_body_size,
      String response_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_method = request_method;
    this.request_url = request_url;
    this.protocol = protocol;
    this.request_content_type = request_content_type;
    this.request_content_length = request_content_length;
    this.request_headers = Internal.immutableCopyOf("request_headers", request_headers);
    this.request_body_state = request_body_state;
    this.request_failed = request_failed;
    this.response_code = response_code;
    this.response_message = response_message;
    this.response_duration_ms = response_duration_ms;
    this.response_content_length = response_content_length;
    this.response_headers = Internal.immutableCopyOf("response_headers", response_headers);
    this.response_body_state = response_body_state;
    this.response_body_size = response_body_size;
    this.response_url = response_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_method = request_method;
    builder.request_url = request_url;
    builder.protocol = protocol;
    builder.request_content_type = request_content_type;
    builder.request_content_length = request_content_length;
    builder.request_headers = Internal.copyOf("request_headers", request_headers);
    builder.request_body_state = request_body_state;
    builder.request_failed = request_failed;
    builder.response_code = response_code;
    builder.response_message = response_message;
    builder.response_duration_ms = response_duration_ms;
    builder.response_content_length = response_content_length;
    builder.response_headers = Internal.copyOf("response_headers", response_headers);
    builder.response_body_state = response_body_state;
    builder.response_body_size = response_body_size;
    builder.response_url = response_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Two messages are equal only if their unknown-field bytes also match, so a decoded message
    // that carried an extra unrecognised tag differs from one built with the same known fields.
    // Internal.equals treats two nulls as equal.
    if (other == this) return true;
    if (!(other instanceof LogData)) return false;
    LogData that = (LogData) other;
    return unknownFields().equals(that.unknownFields())
        && Internal.equals(request_method, that.request_method)
        && Internal.equals(request_url, that.request_url)
        && Internal.equals(protocol, that.protocol)
        && Internal.equals(request_content_type, that.request_content_type)
        && Internal.equals(request_content_length, that.request_content_length)
        && request_headers.equals(that.request_headers)
        && Internal.equals(request_body_state, that.request_body_state)
        && Internal.equals(request_failed, that.request_failed)
        && Internal.equals(response_code, that.response_code)
        && Internal.equals(response_message, that.response_message)
        && Internal.equals(response_duration_ms, that.response_duration_ms)
        && Internal.equals(response_content_length, that.response_content_length)
        && response_headers.equals(that.response_headers)
        && Internal.equals(response_body_state, that.response_body_state)
        && Internal.equals(response_body_size, that.response_body_size)
        && Internal.equals(response_url, that.response_url);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message that truly hashes to 0 is recomputed on every call. Each field folds in as result *
    // 37 + fieldHash, with 0 for a null field. For example, unknown bytes hashing to h and only
    // request_method set, hashing to s, give (h * 37 + s) * 37^15, because the fifteen later
    // fields each add 0; int overflow wraps.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (request_method != null ? request_method.hashCode() : 0);
      result = result * 37 + (request_url != null ? request_url.hashCode() : 0);
      result = result * 37 + (protocol != null ? protocol.hashCode() : 0);
      result = result * 37 + (request_content_type != null ? request_content_type.hashCode() : 0);
      result = result * 37 + (request_content_length != null ? request_content_length.hashCode() : 0);
      result = result * 37 + request_headers.hashCode();
      result = result * 37 + (request_body_state != null ? request_body_state.hashCode() : 0);
      result = result * 37 + (request_failed != null ? request_failed.hashCode() : 0);
      result = result * 37 + (response_code != null ? response_code.hashCode() : 0);
      result = result * 37 + (response_message != null ? response_message.hashCode() : 0);
      result = result * 37 + (response_duration_ms != null ? response_duration_ms.hashCode() : 0);
      result = result * 37 + (response_content_length != null ? response_content_length.hashCode() : 0);
      result = result * 37 + response_headers.hashCode();
      result = result * 37 + (response_body_state != null ? response_body_state.hashCode() : 0);
      result = result * 37 + (response_body_size != null ? response_body_size.hashCode() : 0);
      result = result * 37 + (response_url != null ? response_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each field that is present is appended with a leading comma and space. For example,
    // request_method GET and response_code 200 give ", request_method=GET, response_code=200",
    // which becomes LogData{request_method=GET, response_code=200}.
    StringBuilder builder = new StringBuilder();
    if (request_method != null) builder.append(", request_method=").append(request_method);
    if (request_url != null) builder.append(", request_url=").append(request_url);
    if (protocol != null) builder.append(", protocol=").append(protocol);
    if (request_content_type != null) builder.append(", request_content_type=").append(request_content_type);
    if (request_content_length != null) builder.append(", request_content_length=").append(request_content_length);
    if (!request_headers.isEmpty()) builder.append(", request_headers=").append(request_headers);
    if (request_body_state != null) builder.append(", request_body_state=").append(request_body_state);
    if (request_failed != null) builder.append(", request_failed=").append(request_failed);
    if (response_code != null) builder.append(", response_code=").append(response_code);
    if (response_message != null) builder.append(", response_message=").append(response_message);
    if (response_duration_ms != null) builder.append(", response_duration_ms=").append(response_duration_ms);
    if (response_content_length != null) builder.append(", response_content_length=").append(response_content_length);
    if (!response_headers.isEmpty()) builder.append(", response_headers=").append(response_headers);
    if (response_body_state != null) builder.append(", response_body_state=").append(response_body_state);
    if (response_body_size != null) builder.append(", response_body_size=").append(response_body_size);
    if (response_url != null) builder.append(", response_url=").append(response_url);
    // Replacing the first two characters turns the first separator into the class name and opening
    // brace. With nothing set, the builder is empty and replace just inserts that text, giving
    // LogData{}.
    return builder.replace(0, 2, "LogData{").append('}').toString();
  }

  /**
   * Translates between LogData and protobuf bytes. encodedSize, encode and decode must agree on
   * the tag and value adapter for each field.
   */
  private static final class LogDataAdapter extends ProtoAdapter<LogData> {
    LogDataAdapter() {
      // LENGTH_DELIMITED is the wire type a message uses when it is nested as a field inside
      // another message.
      super(FieldEncoding.LENGTH_DELIMITED, LogData.class);
    }

    @Override
    public int encodedSize(LogData value) {
      // Must count exactly the bytes that encode writes: the same null checks, the same tags and
      // the same per-field adapters, plus the unknown-field bytes that encode appends at the end.
      // If a tag or type changed in one method but not the other, the length prefix written when
      // this message is nested would be wrong.
      return (value.request_method != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_method) : 0)
          + (value.request_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.request_url) : 0)
          + (value.protocol != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.protocol) : 0)
          + (value.request_content_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.request_content_type) : 0)
          + (value.request_content_length != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.request_content_length) : 0)
          + Header.ADAPTER.asRepeated().encodedSizeWithTag(6, value.request_headers)
          + (value.request_body_state != null ? BodyState.ADAPTER.encodedSizeWithTag(7, value.request_body_state) : 0)
          + (value.request_failed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.request_failed) : 0)
          + (value.response_code != null ? ProtoAdapter.INT32.encodedSizeWithTag(9, value.response_code) : 0)
          + (value.response_message != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.response_message) : 0)
          + (value.response_duration_ms != null ? ProtoAdapter.INT64.encodedSizeWithTag(11, value.response_duration_ms) : 0)
          + (value.response_content_length != null ? ProtoAdapter.INT64.encodedSizeWithTag(12, value.response_content_length) : 0)
          + Header.ADAPTER.asRepeated().encodedSizeWithTag(13, value.response_headers)
          + (value.response_body_state != null ? BodyState.ADAPTER.encodedSizeWithTag(14, value.response_body_state) : 0)
          + (value.response_body_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(15, value.response_body_size) : 0)
          + (value.response_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, value.response_url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LogData value) throws IOException {
      // Fields are written in tag order, each only when non-null. A null field writes nothing, so
      // a decoder sees it as absent and leaves it unset.
      if (value.request_method != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_method);
      if (value.request_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_url);
      if (value.protocol != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.protocol);
      if (value.request_content_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_content_type);
      if (value.request_content_length != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.request_content_length);
      // The repeated adapter writes each header as its own tag-6 record, so an empty list writes
      // nothing.
      Header.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.request_headers);
      if (value.request_body_state != null) BodyState.ADAPTER.encodeWithTag(writer, 7, value.request_body_state);
      if (value.request_failed != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.request_failed);
      if (value.response_code != null) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.response_code);
      if (value.response_message != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.response_message);
      if (value.response_duration_ms != null) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.response_duration_ms);
      if (value.response_content_length != null) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.response_content_length);
      Header.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.response_headers);
      if (value.response_body_state != null) BodyState.ADAPTER.encodeWithTag(writer, 14, value.response_body_state);
      if (value.response_body_size != null) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.response_body_size);
      if (value.response_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 16, value.response_url);
      // Unknown fields gathered by an earlier decode are written back unchanged after the known
      // ones, so tags this class does not know survive a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LogData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage must later receive to close the same nesting
      // level. nextTag yields -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          // Scalar tags go through the setters, so if a tag repeats in the input, the last value
          // read wins.
          case 1: builder.setRequestMethod(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.setRequestUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setProtocol(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.setRequestContentType(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.setRequestContentLength(ProtoAdapter.INT64.decode(reader)); break;
          // Each tag-6 record appends one Header, so several records build up the list in the
          // order they appear in the input.
          case 6: builder.request_headers.add(Header.ADAPTER.decode(reader)); break;
          case 7: {
            try {
              builder.setRequestBodyState(BodyState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum value this version doesn't know is kept as an unknown field.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: builder.setRequestFailed(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.setResponseCode(ProtoAdapter.INT32.decode(reader)); break;
          case 10: builder.setResponseMessage(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.setResponseDurationMs(ProtoAdapter.INT64.decode(reader)); break;
          case 12: builder.setResponseContentLength(ProtoAdapter.INT64.decode(reader)); break;
          case 13: builder.response_headers.add(Header.ADAPTER.decode(reader)); break;
          case 14: {
            try {
              builder.setResponseBodyState(BodyState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 15: builder.setResponseBodySize(ProtoAdapter.INT64.decode(reader)); break;
          case 16: builder.setResponseUrl(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and stored with that
            // wire type, so encode can write it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() turns the collected unknown fields into the bytes the message keeps.
      return builder.build();
    }
  }

  /**
   * Callers can set values through the public fields directly or through the setters, which return
   * this for chaining. Nothing is checked until build, apart from the element check in the two
   * list setters.
   */
  public static final class Builder extends Message.Builder<LogData, Builder> {
    public String request_method;

    public String request_url;

    public String protocol;

    public String request_content_type;

    public Long request_content_length;

    public List<Header> request_headers;

    public BodyState request_body_state;

    public Boolean request_failed;

    public Integer response_code;

    public String response_message;

    public Long response_duration_ms;

    public Long response_content_length;

    public List<Header> response_headers;

    public BodyState response_body_state;

    public Long response_body_size;

    public String response_url;

    public Builder() {
      // Both lists start empty and mutable, so decode can add headers straight to them and build
      // receives non-null lists unless a caller replaces them.
      request_headers = Internal.newMutableList();
      response_headers = Internal.newMutableList();
    }

    public Builder setRequestMethod(String request_method) {
      this.request_method = request_method;
      return this;
    }

    public Builder setRequestUrl(String request_url) {
      this.request_url = request_url;
      return this;
    }

    public Builder setProtocol(String protocol) {
      this.protocol = protocol;
      return this;
    }

    public Builder setRequestContentType(String request_content_type) {
      this.request_content_type = request_content_type;
      return this;
    }

    public Builder setRequestContentLength(Long request_content_length) {
      this.request_content_length = request_content_length;
      return this;
    }

    public Builder setRequestHeaders(List<Header> request_headers) {
      // Internal.checkElementsNotNull rejects a list that contains null elements. The list itself
      // is stored by reference, so changes made to it before build() still reach the message.
      Internal.checkElementsNotNull(request_headers);
      this.request_headers = request_headers;
      return this;
    }

    public Builder setRequestBodyState(BodyState request_body_state) {
      this.request_body_state = request_body_state;
      return this;
    }

    public Builder setRequestFailed(Boolean request_failed) {
      this.request_failed = request_failed;
      return this;
    }

    public Builder setResponseCode(Integer response_code) {
      this.response_code = response_code;
      return this;
    }

    public Builder setResponseMessage(String response_message) {
      this.response_message = response_message;
      return this;
    }

    public Builder setResponseDurationMs(Long response_duration_ms) {
      this.response_duration_ms = response_duration_ms;
      return this;
    }

    public Builder setResponseContentLength(Long response_content_length) {
      this.response_content_length = response_content_length;
      return this;
    }

    public Builder setResponseHeaders(List<Header> response_headers) {
      Internal.checkElementsNotNull(response_headers);
      this.response_headers = response_headers;
      return this;
    }

    public Builder setResponseBodyState(BodyState response_body_state) {
      this.response_body_state = response_body_state;
      return this;
    }

    public Builder setResponseBodySize(Long response_body_size) {
      this.response_body_size = response_body_size;
      return this;
    }

    public Builder setResponseUrl(String response_url) {
      this.response_url = response_url;
      return this;
    }

    @Override
    public LogData build() {
      // Passes the fields in the constructor's positional order, which follows tag order, so a new
      // field must be placed at the same position in both. super.buildUnknownFields() turns the
      // fields added through addUnknownField or addUnknownFields into the bytes the message
      // stores.
      return new LogData(request_method, request_url, protocol, request_content_type, request_content_length, request_headers, request_body_state, request_failed, response_code, response_message, response_duration_ms, response_content_length, response_headers, response_body_state, response_body_size, response_url, super.buildUnknownFields());
    }
  }
}
