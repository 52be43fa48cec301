/*
 * Static checks for form input. The methods that take an EditText put an error message on a
 * failing field and return whether it passed, while the methods that take a CharSequence only
 * return the result. Pattern.matches and matcher().matches() must cover the whole text, not just
 * part of it.
 */
package com.zenlerix.pro.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validation {

    private static final String EMAIL_MSG = "INVALID EMAIL";
    private static String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * Exactly ten ASCII digits and nothing else: "4165550123" passes, while "416-555-0123" and
     * "+14165550123" fail.
     */
    private static String LIMIT_REGEX = "^[0-9]{10}$";

    public static boolean hasText(EditText editText, String message) {
        boolean isValid = false;
        String text = editText.getText().toString().trim();
        // Clears any earlier error first, so a field fixed since the last check stops showing it.
        editText.setError(null);

        // length 0 means there is no text
        if (text.length() == 0) {
            editText.setError(message);
        } else {
            isValid = true;
        }
        return isValid;
    }

    public static boolean isValidMobileNo(EditText editText, boolean required, Context ctx) {
        boolean isValid = false;
        String text = editText.getText().toString().trim();
        // When the field is required, empty text fails with its own message. When it is optional,
        // empty text passes and only a non-empty number is held to ten digits.
        if (required) {
            if (text.length() == 0) {
                editText.setError("Enter mobile number");
            } else {
                if (Pattern.matches(LIMIT_REGEX, text)) {
                    isValid = true;
                } else {
                    editText.setError("Invalid mobile number");
                }
            }
        } else {
            if (text.length() == 0) {
                isValid = true;
            } else if (Pattern.matches(LIMIT_REGEX, text)) {
                isValid = true;
            } else {
                editText.setError("Invalid mobile number");
            }
        }
        return isValid;
    }

    public static boolean isPasswordMatching(EditText editTextPassword, EditText editTextConfirmPassword, Context ctx) {
        boolean isValid = false;
        Pattern pattern;
        Matcher matcher;
        // Quoted so symbols in the password match literally. Letter case must match exactly, so
        // "Pass1" and "pass1" differ, and neither field is trimmed.
        pattern = Pattern.compile(Pattern.quote(editTextPassword.getText().toString()));
        matcher = pattern.matcher(editTextConfirmPassword.getText().toString());
        if (!matcher.matches()) {
            editTextConfirmPassword.setError("Password not match");
        } else {
            isValid = true;
        }
        return isValid;
    }

    public static boolean isValidEmail(EditText editText, Context ctx) {
        boolean isValid = false;
        String text = editText.getText().toString().trim();
        // Empty text counts as valid, so only a typed but badly formed address is rejected.
        if (text.length() == 0) {
            isValid = true;
        } else if (Pattern.matches(EMAIL_REGEX, text)) {
            isValid = true;
        } else {
            editText.setError("Invalid email id");
        }
        return isValid;
    }

    public static boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhoneNo(CharSequence target) {
        if (target == null || TextUtils.isEmpty(target)) {
            return false;
        } else {
            // The length test counts every character, separators included, so "(416)5550123",
            // which is 12 characters, fails whatever the phone pattern says.
            return Patterns.PHONE.matcher(target).matches() && target.length() == 10;
        }
    }

    public static boolean isValidFullName(CharSequence target) {
        String NAME_PATTERN = "^[a-zA-Z\\s]*$";
        Pattern pattern = Pattern.compile(NAME_PATTERN);
        // Only ASCII letters and whitespace match, and the * lets an empty string through. So ""
        // and "Ann Lee" pass, while "Zoë" and "O'Neil" fail.
        return pattern.matcher(target).matches();
    }

}
