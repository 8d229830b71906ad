/*
 * An immutable pair set once in the constructor. Header rows use the same type and are told apart
 * only by their code.
 */
package model;

/**
 * One row of the currency picker: a code ("0" and "9" mark headers) and its name.
 */
public final class CurrencyRate {
    public final String currencyCode;
    public final String currencyName;

    public CurrencyRate(String currencyCode, String currencyName) {
        this.currencyCode = currencyCode;
        this.currencyName = currencyName;
    }
}
