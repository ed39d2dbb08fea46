/*
 * Two text helpers: a StringBuilder started with the given text, and a test for an input field
 * whose text is empty.
 */
package app.helper;

import com.google.android.material.textfield.TextInputEditText;

public class StringHelper {
    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    public static boolean isEmpty(TextInputEditText input) {
        return input.getText().toString().isEmpty();
    }
}
