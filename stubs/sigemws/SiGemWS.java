// Stand-in for the company's SiGemWS SOAP service, written for development and tests.
// Run: java stubs/sigemws/SiGemWS.java [port] [data folder]   (defaults: 8088, stubs/sigemws)
// SOAP 1.1 document/literal, namespace urn:SiGemWS, POST http://localhost:port/SiGemWS.
// Products and customers come from articulos.txt and personas.txt (tab-separated, header line)
// in the data folder, read on each call; the sales it is sent are kept in memory (SALES).
package sigemws;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SiGemWS {
    static final String NS = "urn:SiGemWS", SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String[] ARTICULO = {"m_ARTICULOID", "m_ArticuloCodigo", "m_Descripcion", "m_CodigoBarra", "m_CostoPromedio"};
    static final String[] PERSONA = {"m_PersonaID", "m_CodigoInterno", "m_Nombre", "m_Apellido", "m_Ruc", "m_RazonSocial"};

    /** A stored sale: its STVenta values and its STVenta_Detalle lines, as text by element name, in arrival order. */
    public record Sale(Map<String, String> fields, List<Map<String, String>> lines) {}

    /** Stored sales by number (1, 2, 3...). Lock on it while reading; clearing it restarts the numbering. */
    public static final Map<Integer, Sale> SALES = Collections.synchronizedMap(new TreeMap<>());

    static class Fault extends Exception {
        final String code;
        Fault(String code, String text) { super(text); this.code = code; }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/sigemws");
        start(port, data);
        System.out.println("SiGemWS stand-in listening on http://localhost:" + port + "/SiGemWS (data: " + data.toAbsolutePath() + ")");
    }

    /** Starts the service on the port, serving products and customers from the data folder. */
    public static HttpServer start(int port, Path dataFolder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/SiGemWS", ex -> handle(ex, dataFolder));
        server.start();
        return server;
    }

    static void handle(HttpExchange ex, Path data) throws IOException {
        String body;
        int status = 200;
        try {
            if (!"POST".equals(ex.getRequestMethod())) throw new Fault("Client", "Only POST is served");
            Element op;
            try {
                DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                f.setNamespaceAware(true);
                f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                var db = f.newDocumentBuilder();
                db.setErrorHandler(null);
                Element env = db.parse(ex.getRequestBody()).getDocumentElement();
                Element b = kid(env, "Body");
                op = b == null ? null : kids(b).stream().findFirst().orElse(null);
            } catch (Exception e) {
                throw new Fault("Client", "Unparsable request: " + e.getMessage());
            }
            if (op == null) throw new Fault("Client", "No operation in soap:Body");
            synchronized (SALES) { body = call(name(op), op, data); }
        } catch (Fault fault) {
            status = 500;
            System.out.println("Fault: " + fault.getMessage());
            body = "<soap:Fault><faultcode>soap:" + fault.code + "</faultcode><faultstring>" + esc(fault.getMessage())
                    + "</faultstring></soap:Fault>";
        }
        byte[] out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP + "\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static String call(String op, Element req, Path data) throws Fault {
        switch (op) {
            case "ListaProductos": {
                List<Map<String, String>> rows = read(data.resolve("articulos.txt"));
                System.out.println("ListaProductos: " + rows.size() + " products");
                return list(op, "STArticulo", ARTICULO, rows);
            }
            case "ListaPersonas": {
                List<Map<String, String>> rows = read(data.resolve("personas.txt"));
                System.out.println("ListaPersonas: " + rows.size() + " customers");
                return list(op, "STPersona", PERSONA, rows);
            }
            case "AnadirVenta": {
                Map<String, String> v = fields(need(req, "pVenta"));
                int n = SALES.keySet().stream().max(Integer::compare).orElse(0) + 1;
                SALES.put(n, new Sale(v, new ArrayList<>()));
                System.out.println("AnadirVenta: sale " + n + " stored");
                print(n);
                return result(op, n);
            }
            case "ModificarVenta": {
                Map<String, String> v = fields(need(req, "pVenta"));
                int n = num(v.get("m_VentaServidor"));
                if (n <= 0) throw new Fault("Client", "ModificarVenta: m_VentaServidor missing or 0");
                Sale old = SALES.get(n);
                if (old == null) throw new Fault("Client", "ModificarVenta: unknown sale " + n);
                SALES.put(n, new Sale(v, old.lines()));
                System.out.println("ModificarVenta: sale " + n + " updated");
                print(n);
                return result(op, n);
            }
            case "AnadirVentaDetalles": {
                Map<Integer, List<Map<String, String>>> bySale = new TreeMap<>();
                int count = 0;
                for (Element d : kids(need(req, "pDetalles"))) {
                    Map<String, String> line = fields(d);
                    int n = num(line.get("m_VentaID"));
                    if (!SALES.containsKey(n)) throw new Fault("Client", "AnadirVentaDetalles: unknown sale " + line.get("m_VentaID"));
                    bySale.computeIfAbsent(n, k -> new ArrayList<>()).add(line);
                    count++;
                }
                System.out.println("AnadirVentaDetalles: " + count + " lines for sales " + bySale.keySet());
                for (var e : bySale.entrySet()) {
                    List<Map<String, String>> lines = SALES.get(e.getKey()).lines();
                    lines.clear();
                    lines.addAll(e.getValue());
                    print(e.getKey());
                }
                return "<AnadirVentaDetallesResponse xmlns=\"" + NS + "\"/>";
            }
            default:
                throw new Fault("Client", "Unknown operation: " + op);
        }
    }

    static void print(int n) {
        Sale s = SALES.get(n);
        System.out.println("  sale " + n + ": " + line(s.fields()));
        for (Map<String, String> l : s.lines()) System.out.println("    line: " + line(l));
    }

    static String line(Map<String, String> m) {
        StringJoiner j = new StringJoiner(" ");
        m.forEach((k, v) -> j.add(k + "=" + v));
        return j.toString();
    }

    static String list(String op, String type, String[] cols, List<Map<String, String>> rows) {
        StringBuilder sb = new StringBuilder("<" + op + "Response xmlns=\"" + NS + "\"><" + op + "Result>");
        for (Map<String, String> r : rows) {
            sb.append('<').append(type).append('>');
            for (String c : cols) sb.append('<').append(c).append('>').append(esc(r.getOrDefault(c, ""))).append("</").append(c).append('>');
            sb.append("</").append(type).append('>');
        }
        return sb.append("</").append(op).append("Result></").append(op).append("Response>").toString();
    }

    static String result(String op, int n) {
        return "<" + op + "Response xmlns=\"" + NS + "\"><" + op + "Result>" + n + "</" + op + "Result></" + op + "Response>";
    }

    /** Rows of a tab-separated file whose first line names the columns. */
    static List<Map<String, String>> read(Path file) throws Fault {
        List<String> text;
        try {
            text = Files.readAllLines(file, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new Fault("Server", "Cannot read " + file + ": " + e);
        }
        List<Map<String, String>> rows = new ArrayList<>();
        if (text.isEmpty()) return rows;
        String[] head = text.get(0).split("\t");
        for (String l : text.subList(1, text.size())) {
            if (l.isBlank()) continue;
            String[] v = l.split("\t", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < head.length; i++) row.put(head[i].trim(), i < v.length ? v[i].trim() : "");
            rows.add(row);
        }
        return rows;
    }

    static int num(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String name(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }

    static List<Element> kids(Node n) {
        List<Element> l = new ArrayList<>();
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element e) l.add(e);
        return l;
    }

    static Element kid(Node n, String name) {
        for (Element e : kids(n)) if (name(e).equals(name)) return e;
        return null;
    }

    static Element need(Element req, String name) throws Fault {
        Element e = kid(req, name);
        if (e == null) throw new Fault("Client", name(req) + ": missing " + name);
        return e;
    }

    static Map<String, String> fields(Element e) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Element c : kids(e)) m.put(name(c), c.getTextContent().trim());
        return m;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
