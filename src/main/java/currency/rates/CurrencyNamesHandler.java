/*
 * SAX handler that adds each Item element's value, as a code, and description to the loader's
 * names and currencyNames.
 */
package currency.rates;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class CurrencyNamesHandler extends DefaultHandler {
    public final CurrencyLoader loader;

    public CurrencyNamesHandler(CurrencyLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
        if (localName.equals("Item")) {
            String name = atts.getValue("value");
            // Hashtable rejects null, so an Item lacking either attribute stops the parse.
            loader.names.put(name, atts.getValue("description"));
            loader.currencyNames.add(name);
        }
    }

    @Override
    public final void endElement(String namespaceURI, String localName, String qName) throws SAXException {}
}
