// Stand-in for libphonenumber's PhoneNumberUtil under its short name: hands on to com.google.i18n.phonenumbers.
package o6;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public final PhoneNumberUtil util = PhoneNumberUtil.getInstance();

    /** getInstance. */
    public static e_2 d() {
        return INSTANCE;
    }

    /** parse(number, default region). */
    public Number k(String number, String defaultRegion) throws d_2 {
        try {
            return new Number(util.parse(number, defaultRegion));
        } catch (NumberParseException e) {
            throw new d_2(e);
        }
    }

    /** A parsed number: h is the country calling code, i the national number. */
    public static final class Number {
        public final int h;
        public final long i;

        Number(Phonenumber.PhoneNumber number) {
            h = number.getCountryCode();
            i = number.getNationalNumber();
        }
    }
}
