/*
 * Reads java.sql.Time values from JSON strings in the 12-hour pattern hh:mm:ss a. FACTORY supplies
 * a new adapter only for the raw type java.sql.Time and returns null for any other type.
 */
package app.sqldate;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import m8.i_2;
import m8.x_2;
import m8.y_2;

public final class SqlTimeTypeAdapter extends x_2 {
  public static final y_2 FACTORY = new y_2() {
    @Override public final <T> x_2<T> a(i_2 gson, t8.a_2<T> typeToken) {
      return typeToken.getRawType() == Time.class ? (x_2<T>) new SqlTimeTypeAdapter() : null;
    }
  };

  public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

  @Override public final Object a(u8.a_2 in) throws IOException {
    if (in.H() == 9) {
      in.D();
      return null;
    }
    String s = in.F();
    try {
      synchronized (this) {
        Date date = format.parse(s);
        // The parsed value falls on the epoch day in the default time zone, so the Time keeps only
        // the time of day.
        return new Time(date.getTime());
      }
    } catch (ParseException e) {
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path "
          + in.t(), e);
    }
  }

}
