/*
 * Wraps another NumberFormatter and, for negative input, replaces the first hyphen-minus in its
 * output with an en dash; other values pass through as the delegate formats them. Each method
 * calls the delegate first and decides by the sign of the number, not by the text. The boxed
 * variants return null for null input without calling the delegate.
 */
package controllers;

import app.format.NumberFormatter;

public final class DashReplacingFormatter implements NumberFormatter {
   public final NumberFormatter delegate;

   public DashReplacingFormatter(NumberFormatter delegate) {
      super();
      this.delegate = delegate;
   }

   // Replaces the first hyphen-minus with an en dash.
   public static String toEnDash(String text) {
      int length = text.length();
      for (int i = 0; i < length; i++) {
         if (text.charAt(i) == '-') {
            StringBuilder builder = new StringBuilder(text);
            builder.setCharAt(i, '\u2013');
            text = builder.toString();
            break;
         }
      }

      return text;
   }

   @Override
   public String formatDecimal(double value) {
      String result = this.delegate.formatDecimal(value);
      // The negated test is also true for NaN; -0.0 compares equal to 0.0, so it keeps the
      // delegate's text.
      if (!(value >= 0.0)) {
         result = toEnDash(result);
      }

      return result;
   }

   @Override
   public String formatDouble(Double value) {
      String result = null;
      if (value != null) {
         String formatted = this.delegate.formatDouble(value);
         result = formatted;
         if (!(value.doubleValue() >= 0.0)) {
            result = toEnDash(formatted);
         }
      }

      return result;
   }

   @Override
   public String formatFixed(double value, int minDigits, int maxDigits) {
      String result = this.delegate.formatFixed(value, minDigits, maxDigits);
      if (!(value >= 0.0)) {
         result = toEnDash(result);
      }

      return result;
   }

   @Override
   public String formatInt(int value) {
      String result = this.delegate.formatInt(value);
      // Example: -5 formatted as "-5" becomes "–5"; zero and positive values are left untouched.
      if (value < 0) {
         result = toEnDash(result);
      }

      return result;
   }

   @Override
   public String formatInteger(Integer value) {
      String result = null;
      if (value != null) {
         String formatted = this.delegate.formatInteger(value);
         result = formatted;
         if (value.intValue() < 0) {
            result = toEnDash(formatted);
         }
      }

      return result;
   }

   @Override
   public String formatLong(long value) {
      String result = this.delegate.formatLong(value);
      if (value < 0L) {
         result = toEnDash(result);
      }

      return result;
   }

   @Override
   public String formatMultiplier(double value) {
      // Goes through this class's own formatDecimal, so -1.5 with a delegate that gives "-1.5"
      // yields "–1.5x".
      String decimal = formatDecimal(value);
      return decimal != null ? decimal + "x" : null;
   }

   @Override
   public String formatPercent(double value) {
      String result = this.delegate.formatPercent(value);
      if (!(value >= 0.0)) {
         result = toEnDash(result);
      }

      return result;
   }
}
