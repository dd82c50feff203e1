// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a parsed WSDL (document/literal, SOAP 1.1).
package fr.pcsoft.wdjava.ws.wsdl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import fr.pcsoft.wdjava.ws.soap.SoapElement;
import fr.pcsoft.wdjava.ws.wsdl.schema.ComplexTypeDefinition;
import fr.pcsoft.wdjava.ws.wsdl.schema.ElementDefinition;
import fr.pcsoft.wdjava.ws.wsdl.schema.TypeDefinition;

public class WSDLDefinition
{
	private static final String WSDL = "http://schemas.xmlsoap.org/wsdl/", SOAP = "http://schemas.xmlsoap.org/wsdl/soap/";

	public final String namespace, address;
	/** Named types and top-level elements of the schema, by local name. */
	public final Map<String, TypeDefinition> types = new HashMap<>();
	public final Map<String, ElementDefinition> elements = new HashMap<>();
	/** By operation: {input element, output element, soapAction}. */
	public final Map<String, String[]> operations = new HashMap<>();

	public WSDLDefinition(InputStream in) throws Exception
	{
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Element racine = f.newDocumentBuilder().parse(in).getDocumentElement();
		namespace = racine.getAttribute("targetNamespace");
		for (Element schema : tous(racine, "http://www.w3.org/2001/XMLSchema", "schema"))
			for (Element e : enfants(schema))
				if (nom(e).equals("complexType"))
					types.put(e.getAttribute("name"), complexe(e, e.getAttribute("name")));
				else if (nom(e).equals("element"))
					elements.put(e.getAttribute("name"), element(e));
		Map<String, String> messages = new HashMap<>(), actions = new HashMap<>();
		for (Element m : tous(racine, WSDL, "message"))
			messages.put(m.getAttribute("name"), local(enfant(m, "part").getAttribute("element")));
		for (Element o : tous(racine, SOAP, "operation"))
			actions.put(((Element) o.getParentNode()).getAttribute("name"), o.getAttribute("soapAction"));
		for (Element pt : tous(racine, WSDL, "portType"))
			for (Element o : enfants(pt))
			{
				String op = o.getAttribute("name");
				operations.put(op, new String[] {messages.get(local(enfant(o, "input").getAttribute("message"))),
					messages.get(local(enfant(o, "output").getAttribute("message"))), actions.get(op)});
			}
		address = tous(racine, SOAP, "address").get(0).getAttribute("location");
	}

	/** A new, empty element of a top-level element or, failing that, of a named type. */
	public SoapElement creer(String nom)
	{
		ElementDefinition e = elements.get(nom);
		if (e != null)
			return e.createElement();
		SoapElement s = types.computeIfAbsent(nom, TypeDefinition::new).createElement();
		s.setName(nom);
		return s;
	}

	private ComplexTypeDefinition complexe(Element e, String nom)
	{
		ComplexTypeDefinition t = new ComplexTypeDefinition(nom, namespace);
		contenu(e, t);
		return t;
	}

	/** The child elements of a complex type, through its sequence, all or choice. */
	private void contenu(Element e, ComplexTypeDefinition t)
	{
		for (Element c : enfants(e))
			if (nom(c).equals("element"))
				t.addElement(element(c));
			else if (!nom(c).equals("attribute"))
				contenu(c, t);
	}

	private ElementDefinition element(Element e)
	{
		String nom = e.getAttribute("name"), max = e.getAttribute("maxOccurs");
		Element anonyme = enfant(e, "complexType");
		return new ElementDefinition(nom, anonyme == null ? null : complexe(anonyme, nom), local(e.getAttribute("type")),
			!(max.isEmpty() || max.equals("0") || max.equals("1")), types);
	}

	private static String local(String qnom)
	{
		return qnom.substring(qnom.indexOf(':') + 1);
	}

	public static String nom(Node n)
	{
		return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
	}

	public static List<Element> enfants(Node n)
	{
		List<Element> l = new ArrayList<>();
		for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
			if (c instanceof Element)
				l.add((Element) c);
		return l;
	}

	public static Element enfant(Node n, String nom)
	{
		for (Element e : enfants(n))
			if (nom(e).equals(nom))
				return e;
		return null;
	}

	private static List<Element> tous(Element racine, String ns, String nom)
	{
		NodeList nl = racine.getElementsByTagNameNS(ns, nom);
		List<Element> l = new ArrayList<>();
		for (int i = 0; i < nl.getLength(); i++)
			l.add((Element) nl.item(i));
		return l;
	}
}
