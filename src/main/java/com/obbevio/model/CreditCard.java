package com.obbevio.model;

/**
 * A card as the user typed it in the card form, and whether to store it for later payments.
 */
public class CreditCard {

    public String number;
    public String month;
    public String year;
    public String cvv;
    public boolean remember;

    public CreditCard(String number, String month, String year, String cvv, boolean remember) {
        this.number = number;
        this.month = month;
        this.year = year;
        this.cvv = cvv;
        this.remember = remember;
    }
}
