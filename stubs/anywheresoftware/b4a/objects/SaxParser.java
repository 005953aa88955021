// Stand-in of B4A's SaxParser over the JDK's SAX parser: raises <prefix>_StartElement and
// <prefix>_EndElement (with the element's text) on the module that initialized it. Not B4A's code.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class SaxParser {
    private BA ba;

    public void Initialize(BA ba) {
        this.ba = ba;
    }

    public void Parse(InputStream input, String eventPrefix) throws Exception {
        final String start = eventPrefix + "_startelement";
        final String end = eventPrefix + "_endelement";
        SAXParserFactory f = SAXParserFactory.newInstance();
        f.setNamespaceAware(true);
        f.newSAXParser().parse(input, new DefaultHandler() {
            private StringBuilderWrapper text = new StringBuilderWrapper();

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                text = new StringBuilderWrapper();
                AttributesWrapper a = new AttributesWrapper();
                a.setObject(attributes);
                ba.raiseEvent2(null, true, start, false, uri, localName, a);
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                ba.raiseEvent2(null, true, end, false, uri, localName, text);
                text = new StringBuilderWrapper();
            }

            @Override
            public void characters(char[] ch, int s, int length) {
                text.Append(new String(ch, s, length));
            }
        });
    }

    public static class AttributesWrapper extends AbsObjectWrapper<Attributes> {
    }
}
