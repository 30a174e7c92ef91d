/*
 * Wraps a contact's address string; toString returns that string, which is what list adapters
 * display for each contact.
 */
package com.dordalor.im.engine;

public class Contact {
    private final Address mAddress;

    public Contact(Address address) {
        mAddress = address;
    }

    public Address getAddress() {
        return mAddress;
    }

    /**
     * Throws NullPointerException if the contact was built with a null Address.
     */
    public String toString() {
        return mAddress.getAddress();
    }

    public static class Address {
        private final String mAddress;

        public Address(String address) {
            mAddress = address;
        }

        public String getAddress() {
            return mAddress;
        }
    }
}
