package app.ui2;

import android.text.InputFilter;
import android.text.Spanned;

public final class TimeInputFilter implements InputFilter
{
    public final DurationSelector owner;

    public TimeInputFilter(DurationSelector selector) {
        this.owner = selector;
    }

    // Allows one or two digits followed by a single h/H or m/M unit letter.
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        T7.f_2.e("source", source);
        T7.f_2.e("dest", dest);
        int length = dest.length();
        int pos = start;

        while (true) {
            if (pos >= end) {
                break;
            }
            // Each inserted character must be a digit or a unit letter. Inserting into an empty
            // field also requires the source to start with a digit.
            if ((length != 0 || Character.isDigit(source.charAt(0))) && (Character.isDigit(source.charAt(pos)) || source.charAt(pos) == 'M' || source.charAt(pos) == 'm' || source.charAt(pos) == 'H' || source.charAt(pos) == 'h')) {
                // Existing text of three characters blocks all inserts. At two, only a unit letter
                // is accepted, as in "12" + "h".
                if (length > 2 || (length == 2 && source.charAt(pos) != 'M' && source.charAt(pos) != 'm' && source.charAt(pos) != 'H' && source.charAt(pos) != 'h')) {
                    return "";
                }
                // Rejects a second letter, and any insert placed after an existing letter.
                for (int i = 0; i < length; i++) {
                    if ((Character.isLetter(dest.charAt(i)) && Character.isLetter(source.charAt(pos))) || (Character.isLetter(dest.charAt(i)) && dstart > i)) {
                        return "";
                    }
                }
                pos++;
            } else {
                return "";
            }
        }

        // Removing the whole entry leaves the field empty and marks input invalid. Every other
        // accepted edit marks it valid. Returning null keeps the edit unchanged.
        if (dend - dstart == length) {
            if (end == start) {
                this.owner.setInputValid(false);
                return null;
            }
        }
        this.owner.setInputValid(true);
        return null;
    }
}
