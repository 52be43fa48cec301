/*
 * Checks Validation's field checks against real EditText views under Robolectric, asserting both
 * the boolean result and the error text each check sets on the field.
 */
package com.zenlerix.pro.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The input checks the sign-in and sign-up forms rest on, with their error branches. */
@RunWith(RobolectricTestRunner.class)
public class ValidationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each field is a fresh EditText in the test application's context, holding the given text.
     */
    private EditText field(String text) {
        EditText editText = new EditText(context);
        editText.setText(text);
        return editText;
    }

    @Test
    public void emptyFieldShowsTheGivenMessageAndAFilledOneClearsIt() {
        // A field holding only whitespace counts as empty.
        EditText email = field("   ");
        assertFalse(Validation.hasText(email, "Please enter email"));
        assertEquals("Please enter email", email.getError().toString());

        email.setText("pro@example.com");
        assertTrue(Validation.hasText(email, "Please enter email"));
        // A passing check clears the error set earlier, leaving null.
        assertNull(email.getError());
    }

    @Test
    public void badEmailIsRefusedWithItsMessage() {
        // An address whose domain has no dot is refused.
        EditText email = field("pro@example");
        assertFalse(Validation.isValidEmail(email, context));
        assertEquals("Invalid email id", email.getError().toString());
        assertTrue(Validation.isValidEmail(field("pro@example.com"), context));
    }

    @Test
    public void mobileNumberMustBeTenDigitsWhenRequired() {
        EditText phone = field("");
        // An empty number and a short one get different messages.
        assertFalse(Validation.isValidMobileNo(phone, true, context));
        assertEquals("Enter mobile number", phone.getError().toString());
        EditText shortPhone = field("55512");
        assertFalse(Validation.isValidMobileNo(shortPhone, true, context));
        assertEquals("Invalid mobile number", shortPhone.getError().toString());
        // Exactly ten digits passes when the number is required.
        assertTrue(Validation.isValidMobileNo(field("5551234567"), true, context));
        // With the required flag false, an empty number passes.
        assertTrue(Validation.isValidMobileNo(field(""), false, context));
    }
}
