// Stand-in for Kustomer's KusEmail (com.kustomer.core.models.chat), not served by Maven Central:
// one email address of a customer.
package com.kustomer.core.models.chat;

public class KusEmail {
    private final String email;

    public KusEmail(String email) {
        this.email = email;
    }
}
