package app.sqldate;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import m8.i_2;
import m8.x_2;
import m8.y_2;

/**
 * Adapter for java.sql.Timestamp. This type adapter doesn't use a
 * SimpleDateFormat or other concrete representation of the timestamp. Instead,
 * it relies on the java.util.Date adapter for parsing.
 */
public final class SqlTimestampTypeAdapter extends x_2 {
  public static final y_2 FACTORY = new y_2() {
    @SuppressWarnings("unchecked") // we use a runtime check to guarantee that 'T' is Timestamp
    @Override public final <T> x_2<T> a(i_2 gson, t8.a_2<T> typeToken) {
      if (typeToken.getRawType() != Timestamp.class) {
        return null;
      }

      // The java.util.Date adapter is looked up once when the factory runs and is reused for every
      // read, so timestamps follow that adapter's format.
      final x_2<Date> dateTypeAdapter = gson.c(t8.a_2.get(Date.class));
      return (x_2<T>) new SqlTimestampTypeAdapter(dateTypeAdapter);
    }
  };

  public final x_2<Date> dateTypeAdapter;

  public SqlTimestampTypeAdapter(x_2<Date> dateTypeAdapter) {
    this.dateTypeAdapter = dateTypeAdapter;
  }

  @Override public final Object a(u8.a_2 in) throws IOException {
    Date date = dateTypeAdapter.a(in);
    // Null input stays null. Otherwise only millisecond precision carries over into the Timestamp.
    return date != null ? new Timestamp(date.getTime()) : null;
  }
}
