package html;

import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import parsing.ParserAdapter;

/**
 * Builds the html, head and body skeleton first, because the parser is given the body element as
 * its context.
 */
public final class HtmlParser {
    /**
     * Parses HTML into a {@link Document}.
     *
     * @param html HTML to parse
     * @return parsed Document
     */
    public static Document parse(String html) {
        Document doc = new Document();
        doc.l = doc.l;
        Element html2 = doc.J("html");
        html2.J("head");
        html2.J("body");
        Element body = doc.e0();
        org.jsoup.parser.a_2 parser = new org.jsoup.parser.a_2();
        List<Node> nodes = parser.c(html, body, "", new ParserAdapter(parser));
        // The nodes are copied into an array so the later loops do not iterate the list the parser
        // returned.
        Node[] nodeArray = nodes.toArray(new Node[0]);
        for (int i = nodeArray.length - 1; i > 0; i--) {
            nodeArray[i].E();
        }
        for (Node node : nodeArray) {
            body.I(node);
        }
        return doc;
    }
}
