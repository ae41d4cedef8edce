/*
 * Holds the sixteen lowercase hexadecimal digit characters as a byte array, encoded once when the
 * class loads.
 */
package app.files.io;

import androidx.annotation.NonNull;

import T7.f_2;

public abstract class HexDigits {
  @NonNull
  public static final byte[] HEX_DIGITS;

  static {
    String hexDigits = "0123456789abcdef";
    byte[] bytes = hexDigits.getBytes(b8.a_2.a);
    f_2.d("this as java.lang.String).getBytes(charset)", bytes);
    HEX_DIGITS = bytes;
  }
}
