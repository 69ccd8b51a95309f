/*
 * Keeps an edit field holding a locale currency amount without the currency sign. The constructor
 * strips the sign from the locale's currency pattern. Each edit goes through onTextChanged, which
 * diffs the old and new text, keeps at most the format's fraction digits, drops leading zeros and
 * parses the result. When the separator has moved, formatNumber rebuilds the mask from that
 * number; then the cleaned text is written and the cursor placed. setText likewise rebuilds the
 * mask from the parsed value before delegating.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.PatternSyntaxException;

public final class CurrencyTextWatcher extends FormattingTextWatcher {
   public final Callback exceptionHandler;
   /**
    * applyPatternWithoutSymbol compares every pattern character with this value and drops each
    * match.
    */
   public final char currencySymbol = 164;
   /**
    * A single inserted '.' or ',' counts as a separator press. It is turned into the locale's own
    * separator when no other separator exists.
    */
   public final List decimalSeparators;
   public NumberFormat formatter;

   public CurrencyTextWatcher(Locale locale, ExceptionCallback exceptionHandler) {
      super(new MaskPattern(
              "", EmptyItemList.INSTANCE, false
      ));
      this.exceptionHandler = exceptionHandler;
      this.decimalSeparators = ListUtils.listOf(new Character[]{'.', ','});
      NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
      this.applyPatternWithoutSymbol(currencyInstance);
      this.formatter = currencyInstance;
   }

   /**
    * True when index lies in the inserted text, with start inclusive and start plus added
    * exclusive. With start 3 and added 2, only indexes 3 and 4 match.
    */
   public static boolean isInReplacementRange(TextChange change, int index) {
      int start = change.start;
      return start <= index && index < start + change.added;
   }

   @Override
   public final void onTextChanged(String newText, Integer offset) {
      try {
         TextChange change = ParcelUtils.computeChange(this.currentText(), newText.replace(' ', '\u00a0'));
         char decimalSeparator = this.getSymbols().getDecimalSeparator();
         String oldText = this.currentText();
         // last separator in the text before the change
         int oldSeparatorIndex = -1;
         for (int index = oldText.length() - 1; index >= 0; --index) {
            if (oldText.charAt(index) == decimalSeparator) {
               oldSeparatorIndex = index;
               break;
            }
         }

         // last separator in the changed text
         int newSeparatorIndex = -1;
         for (int index = newText.length() - 1; index >= 0; --index) {
            if (newText.charAt(index) == decimalSeparator) {
               newSeparatorIndex = index;
               break;
            }
         }

         // True only when a separator exists at the same last index both before and after the
         // edit. In that case the mask is left as it is.
         boolean samePosition = oldSeparatorIndex == newSeparatorIndex && (oldSeparatorIndex != -1 || newSeparatorIndex != -1);
         char decimalSeparator2 = this.getSymbols().getDecimalSeparator();
         // first separator that is not part of the inserted text
         int commaPositionBeforeChange = -1;
         for (int index = 0; index < newText.length(); ++index) {
            if (newText.charAt(index) == decimalSeparator2 && !isInReplacementRange(change, index)) {
               commaPositionBeforeChange = index;
               break;
            }
         }

         int changeStart = change.start;
         int commaDeletingPosition;
         // Records where a separator was just typed. It is used only if no separator exists
         // outside the inserted text.
         if (change.added == 1 && change.removed == 0) {
            Character inserted = newText.charAt(changeStart);
            if (this.decimalSeparators.contains(inserted)) {
               commaDeletingPosition = changeStart;
            } else {
               commaDeletingPosition = -1;
            }
         } else {
            commaDeletingPosition = -1;
         }

         int maximumFractionDigits = this.formatter.getMaximumFractionDigits();
         // Starts at the fraction limit and loses one for each fraction digit that was already
         // present, not inserted. What remains is how many inserted fraction digits still fit.
         int remainingAfterDecimals = maximumFractionDigits;
         if (commaPositionBeforeChange != -1) {
            for (int index = commaPositionBeforeChange; index < newText.length(); ++index) {
               if (Character.isDigit(newText.charAt(index)) && !isInReplacementRange(change, index)) {
                  --remainingAfterDecimals;
               }
            }
         } else {
            boolean separatorSeen = false;
            for (int index = 0; index < newText.length(); ++index) {
               char current = newText.charAt(index);
               boolean inserted = isInReplacementRange(change, index);
               if (current == decimalSeparator2) {
                  separatorSeen = true;
               } else if (!inserted && separatorSeen && Character.isDigit(current)) {
                  --remainingAfterDecimals;
               }
            }
         }

         // Inserted digits are limited only when a separator is present or being typed; without
         // one they all go to the integer part.
         boolean canAddDecimals = StringUtils.containsChar(newText, decimalSeparator2) || commaDeletingPosition != -1;
         // Inserted fraction digits past the limit, dropped from the end so that a pasted run
         // keeps its first digits: "567" pasted after "1,234." gives "1,234.56".
         int excess = -remainingAfterDecimals;
         for (int index = newSeparatorIndex + 1; newSeparatorIndex != -1 && index < newText.length(); ++index) {
            if (Character.isDigit(newText.charAt(index)) && isInReplacementRange(change, index)) {
               ++excess;
            }
         }
         // collect the kept characters from the end, limiting fraction digits
         StringBuilder result = new StringBuilder();
         boolean decimalAdded = false;
         for (int index = newText.length() - 1; index >= 0; --index) {
            char numb = newText.charAt(index);
            // True while the kept tail after this index is no longer than the fraction limit. A
            // separator here is accepted only then, so at most maximumFractionDigits digits can
            // follow it.
            boolean fitsFraction = result.length() <= maximumFractionDigits;
            if (Character.isDigit(numb)) {
               // decimalAdded turns true at the first kept separator seen from the end. Digits
               // before that separator belong to the integer part and are always kept.
               if (isInReplacementRange(change, index) && !decimalAdded && canAddDecimals) {
                  if (excess > 0) {
                     --excess;
                  } else if (remainingAfterDecimals > 0) {
                     result.append(numb);
                     --remainingAfterDecimals;
                  }
               } else {
                  result.append(numb);
               }
            } else {
               // A just-typed '.' or ',' is written as the locale separator at that spot, provided
               // no other separator exists and the tail fits.
               if (fitsFraction && commaPositionBeforeChange == -1 && index == commaDeletingPosition) {
                  result.append(decimalSeparator2);
               } else {
                  // Non-digits other than the separator are dropped. A separator is kept only if
                  // the tail fits and it is the recorded one, or none was recorded. Its index is
                  // then recorded, so only one separator survives.
                  if (!fitsFraction || numb != decimalSeparator2 || commaPositionBeforeChange != index && commaPositionBeforeChange != -1) {
                     continue;
                  }

                  result.append(decimalSeparator2);
                  commaPositionBeforeChange = index;
               }

               decimalAdded = true;
            }
         }

         // result was built back to front, so it is reversed here.
         String cleaned = new StringBuilder((CharSequence)result.toString()).reverse().toString();
         int length = cleaned.length();
         int firstSignificant = -1;
         for (int index = 0; index < length; ++index) {
            if (cleaned.charAt(index) != this.getSymbols().getZeroDigit()) {
               firstSignificant = index;
               break;
            }
         }

         // strip leading zeros, keeping one before the separator
         if (firstSignificant > 0) {
            // For "007" the first significant index is 2, giving "7". For "00.5" it lands on the
            // separator at index 2, so one zero stays and the text becomes "0.5". All-zero text is
            // left untouched, since no significant character is found.
            cleaned = cleaned.charAt(firstSignificant) == this.getSymbols().getDecimalSeparator() ? StringUtils.dropFirst(firstSignificant - 1, cleaned) : StringUtils.dropFirst(firstSignificant, cleaned);
         }

         // A leading separator gets a zero prefix, and blank text is parsed as a single zero
         // digit. A null parse result is treated as 0.
         Number number = this.formatter.parse(StringUtils.startsWithChar(cleaned, decimalSeparator) ? this.getSymbols().getZeroDigit() + cleaned
                 : TextChecks.isBlank(cleaned) ? String.valueOf(this.getSymbols().getZeroDigit()) : cleaned);
         if (number == null) {
            number = 0;
         }

         this.applyChange(change);
         // The mask is rebuilt before replaceText, so the cleaned text is written against the new
         // number's layout.
         if (!samePosition) {
            this.formatNumber(number);
         }

         this.replaceText(0, null, cleaned);
         int position;
         // If a grouping separator now sits at the edit start, the cursor stays at the given
         // offset or the current position. Otherwise it keeps its distance from the end: new
         // length 9, old length 8 and offset 5 give 9 - (8 - 5) = 6.
         if (this.currentText().length() > changeStart && this.currentText().charAt(changeStart) == this.getSymbols().getGroupingSeparator()) {
            if (offset != null) {
               position = offset;
            } else {
               position = this.cursorPosition;
            }
         } else {
            position = Math.abs(this.currentText().length() - (newText.length() - (offset != null ? offset.intValue() : this.cursorPosition)));
         }

         int textLength = this.currentText().length();
         // Clamped so the cursor never points past the end of the text.
         this.cursorPosition = position > textLength ? textLength : position;
      } catch (Throwable thrown) {
         // Checked exceptions, such as ParseException from formatter.parse, are rethrown
         // unchecked.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void onPatternError(PatternSyntaxException e) {
      // Pattern errors are passed to exceptionHandler instead of being thrown.
      this.exceptionHandler.invoke(e);
   }

   @Override
   public final void setText(String src) {
      try {
         // Blank text is zero, as onTextChanged reads it.
         Number parsed = TextChecks.isBlank(src) ? null : this.formatter.parse(src);
         this.formatNumber(parsed == null ? Integer.valueOf(0) : parsed);
         super.setText(src);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Changes only DecimalFormat instances: every currencySymbol character is removed from the
    * pattern and the rest is trimmed, so formatted amounts carry no sign. Other NumberFormat types
    * keep their pattern.
    */
   public final void applyPatternWithoutSymbol(NumberFormat format) {
      DecimalFormat decimalFormat;
      if (format instanceof DecimalFormat) {
         decimalFormat = (DecimalFormat)format;
      } else {
         decimalFormat = null;
      }

      if (decimalFormat != null) {
         String pattern = decimalFormat.toPattern();
         StringBuilder builder = new StringBuilder();
         int length = pattern.length();
         for (int index = 0; index < length; ++index) {
            char c = pattern.charAt(index);
            if (c != this.currencySymbol) {
               builder.append(c);
            }
         }

         decimalFormat.applyPattern(StringUtils.trim(builder.toString()).toString());
      }

   }

   public final DecimalFormatSymbols getSymbols() {
      // The cast is unchecked; a formatter that is not a DecimalFormat makes this throw
      // ClassCastException.
      return ((DecimalFormat)this.formatter).getDecimalFormatSymbols();
   }

   /**
    * Builds the mask from the formatted number. Each digit becomes a '#' slot matching \d, and the
    * locale separator gets its own slot. Other characters are copied unchanged, and the current
    * mask's strict flag is kept. If the formatter gives "1,234.50", the mask text is "#,###.##".
    */
   public final void formatNumber(Number number) {
      String formatted = this.formatter.format(number);
      StringBuilder builder = new StringBuilder();

      for (int index = 0; index < formatted.length(); ++index) {
         char c = formatted.charAt(index);
         if (Character.isDigit(c)) {
            builder.append('#');
         } else {
            builder.append(c);
         }
      }

      String maskText = builder.toString();
      List slots = ListUtils.listOf(new MaskChar[]{new MaskChar('#', "\\d", '0'),
              new MaskChar(this.getSymbols().getDecimalSeparator(), "[" + this.getSymbols().getDecimalSeparator() + "]", this.getSymbols().getDecimalSeparator())});
      this.setMask(new MaskPattern(maskText, slots, this.mask.strict), false);
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
