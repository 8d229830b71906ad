// Stand-in for libphonenumber's NumberParseException under its short name: it is that exception.
package o6;

import com.google.i18n.phonenumbers.NumberParseException;

public class d_2 extends NumberParseException {
    public d_2(NumberParseException cause) {
        super(cause.getErrorType(), cause.getMessage());
    }
}
