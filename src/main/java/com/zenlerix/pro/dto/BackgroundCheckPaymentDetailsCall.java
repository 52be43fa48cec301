/*
 * Holds a status code, a message and a Data object whose amount, provider name and payment link
 * are all kept as strings.
 */
package com.zenlerix.pro.dto;

public class BackgroundCheckPaymentDetailsCall {
    public int status;
    public String message;
    public Data data;

    /**
     * Static nested, so it can be created without an outer instance. Its fields are reached only
     * through the getters and setters.
     */
    public static class Data {
        private String amount;
        private String backgroundCheckProvider;
        private String paymentLink;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBackgroundCheckProvider() {
            return backgroundCheckProvider;
        }

        public void setBackgroundCheckProvider(String backgroundCheckProvider) {
            this.backgroundCheckProvider = backgroundCheckProvider;
        }

        public String getPaymentLink() {
            return paymentLink;
        }

        public void setPaymentLink(String paymentLink) {
            this.paymentLink = paymentLink;
        }
    }
}
