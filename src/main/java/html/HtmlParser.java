/*
 * Builds a Document holding an empty html, head and body, parses the given HTML as a fragment in
 * the body's context, and attaches the parsed nodes to that body in order.
 */
package html;

import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.parser.Parser;

public final class HtmlParser {
    /**
     * Parses HTML into a {@link Document}.
     *
     * @param html HTML to parse
     * @return parsed Document
     */
    public static Document parse(String html) {
        Document doc = new Document("");
        doc.parser(doc.parser());
        Element html2 = doc.appendElement("html");
        html2.appendElement("head");
        html2.appendElement("body");
        Element body = doc.body();
        // Using body as the context makes the fragment parse as body content.
        List<Node> nodes = Parser.parseFragment(html, body, "");
        Node[] nodeArray = nodes.toArray(new Node[0]);
        // Detaches each node except the first, starting from the last, before all of them are
        // appended.
        for (int i = nodeArray.length - 1; i > 0; i--) {
            nodeArray[i].remove();
        }
        // Appending in array order puts the nodes into body in the order they were parsed.
        for (Node node : nodeArray) {
            body.appendChild(node);
        }
        return doc;
    }
}
