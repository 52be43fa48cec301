// Stand-in for Kustomer's KusPreferredView (com.kustomer.core.models), not served by Maven
// Central: which support screen Kustomer.open shows first.
package com.kustomer.core.models;

public enum KusPreferredView {
    DEFAULT
}
