/*
 * SAX handler that stores each Symbol's codes on the PairRateTask and, for a Quote under a Symbol
 * matching the requested pair, copies last and dateTime into it; later matches overwrite earlier
 * ones.
 */
package currency.rates;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class PairRateHandler extends DefaultHandler {
    public final PairRateTask task;

    public PairRateHandler(PairRateTask task) {
        this.task = task;
    }

    @Override
    public final void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
        if (localName.equals("Symbol")) {
            task.fromCode = atts.getValue("currencyFrom");
            task.toCode   = atts.getValue("currencyTo");
        }
        // toCode starts empty, so a Quote before any Symbol matches only an empty requested code.
        if (localName.equals("Quote") && task.toCode.equals(task.toCurrency) && task.fromCode.equals(task.fromCurrency)) {
            task.rate = atts.getValue("last");
            if (task.rate == null)
                task.rate = "1";
            task.dateTime = atts.getValue("dateTime");
            if (task.dateTime == null)
                task.dateTime = "";
        }
    }

    @Override
    public final void endElement(String namespaceURI, String localName, String qName) throws SAXException {}
}
