/*
 * SAX callback that reads a login reply and writes the outcome straight into LoginClient.authToken
 * while parsing. Elements are matched by local name, ignoring case.
 */
package app.currency;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class LoginResponseHandler extends DefaultHandler {
    public final LoginClient client;

    public LoginResponseHandler(LoginClient client) {
        super();
        this.client = client;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (localName.equalsIgnoreCase("Security")) {
            // If the element has no Key attribute, the token becomes null, and LoginClient then
            // returns -1.
            client.authToken = attributes.getValue("Key");
        }
        // Later elements overwrite earlier ones, so a ResultError after Security replaces the
        // token with "err".
        if (localName.equalsIgnoreCase("ResultError")) {
            client.authToken = "err";
        }
    }
}
