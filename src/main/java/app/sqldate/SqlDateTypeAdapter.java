/*
 * Reads java.sql.Date values from JSON strings in the pattern MMM d, yyyy, with month names in the
 * default locale. FACTORY supplies a new adapter only for the raw type java.sql.Date and returns
 * null for any other type.
 */
package app.sqldate;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import m8.i_2;
import m8.x_2;
import m8.y_2;

public final class SqlDateTypeAdapter extends x_2 {
  public static final y_2 FACTORY = new y_2() {
    @Override public final <T> x_2<T> a(i_2 gson, t8.a_2<T> typeToken) {
      return typeToken.getRawType() == Date.class ? (x_2<T>) new SqlDateTypeAdapter() : null;
    }
  };

  public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

  @Override public final Object a(u8.a_2 in) throws IOException {
    if (in.H() == 9) {
      in.D();
      return null;
    }
    String s = in.F();
    try {
      // SimpleDateFormat is not thread-safe, so parses on this shared format instance are
      // serialized by the lock.
      synchronized (this) {
        java.util.Date utilDate = format.parse(s);
        return new Date(utilDate.getTime());
      }
    } catch (ParseException e) {
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path "
          + in.t(), e);
    }
  }
}
