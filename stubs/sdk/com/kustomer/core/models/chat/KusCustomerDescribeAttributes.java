// Stand-in for Kustomer's KusCustomerDescribeAttributes (com.kustomer.core.models.chat), not
// served by Maven Central: what Kustomer.describeCustomer tells about the customer (emails,
// phones, social accounts and custom attributes).
package com.kustomer.core.models.chat;

import java.util.List;
import java.util.Map;

public class KusCustomerDescribeAttributes {
    private final List<KusEmail> emails;
    private final List<Object> phones;
    private final List<Object> socials;
    private final Map<String, Object> custom;

    public KusCustomerDescribeAttributes(List<KusEmail> emails, List<Object> phones, List<Object> socials, Map<String, Object> custom) {
        this.emails = emails;
        this.phones = phones;
        this.socials = socials;
        this.custom = custom;
    }

    public List<KusEmail> getEmails() {
        return emails;
    }

    public Map<String, Object> getCustom() {
        return custom;
    }
}
