/*
 * Builds the enable keyboard click event map and throws Gson syntax errors that end in a path. As
 * a Gson ObjectConstructor, it also yields a new empty LinkedHashMap on each call.
 */
package app.evnefen.callbacks;

import app.keyboard.core.ValueProvider;

import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.ObjectConstructor;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Event values with the time the enable keyboard button was clicked; also creates
 * empty {@link LinkedHashMap} instances.
 */
public final class ClickTimestampEvent implements ValueProvider, ObjectConstructor {

  /**
   * Never returns normally: the caller's message gets " at path " and the path appended, and is
   * then thrown as JsonSyntaxException.
   */
  public static void throwAtPath(StringBuilder builder, Object path) {
    builder.append(" at path ");
    builder.append(path);
    String message = builder.toString();
    throw new JsonSyntaxException(message);
  }

  @Override
  public Object toEventMap() {
    HashMap props = new HashMap();

    props.put("enable_keyboard_clicked_ts", new Timestamp(System.currentTimeMillis()));
    return props;
  }

  @Override
  public Object construct() {
    return new LinkedHashMap();
  }
}
