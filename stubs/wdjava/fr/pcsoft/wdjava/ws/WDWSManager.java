// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: the web services of the project and their SOAP calls.
package fr.pcsoft.wdjava.ws;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.w3c.dom.Element;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.ws.soap.SoapElement;
import fr.pcsoft.wdjava.ws.soap.SoapStructure;
import fr.pcsoft.wdjava.ws.wsdl.WSDLDefinition;

public class WDWSManager
{
	private static final Map<String, String> chemins = new HashMap<>();
	private static final Map<String, WDWSManager> clients = new HashMap<>();

	private final WSDLDefinition wsdl;

	private WDWSManager(WSDLDefinition wsdl)
	{
		this.wsdl = wsdl;
	}

	/** Records the WSDL's path; it is read on first use, once the associated files are declared. */
	public static void declarerWebService(String nom, String chemin)
	{
		chemins.put(nom, chemin);
	}

	public static synchronized WDWSManager getClientWS(String nom, String port)
	{
		WDWSManager client = clients.get(nom);
		if (client == null)
		{
			String chemin = chemins.getOrDefault(nom, nom);
			try (InputStream in = WDContexte.getContexte().getResources().openRawResource(WDContexte.getProjet().getIdFichierAssocie(chemin)))
			{
				client = new WDWSManager(new WSDLDefinition(in));
			}
			catch (Exception e)
			{
				throw new IllegalStateException("WSDL of " + nom + " unreadable: " + e, e);
			}
			clients.put(nom, client);
		}
		return client;
	}

	static WSDLDefinition getDefinition(String nom)
	{
		return getClientWS(nom, null).wsdl;
	}

	/**
	 * Calls the operation with its parameter (an entity, a collection of entities or a simple value, or null);
	 * returns the response entity, empty when the call fails (then ErreurDetectee and erreurInfo() tell why).
	 */
	public WDObjet invoquerMethode(String operation, WDObjet parametre)
	{
		WDAPIVM.setErreur(null);
		String[] op = wsdl.operations.get(operation);
		WDXSDEntiteJNI reponse = new WDXSDEntiteJNI(wsdl.creer(op[1]));
		try
		{
			SoapStructure requete = (SoapStructure) wsdl.creer(op[0]);
			if (parametre != null && requete.getPropertyCount() > 0)
			{
				SoapElement cible = requete.propertyAt(0);
				WDXSDEntiteJNI entite = parametre.checkType(WDXSDEntiteJNI.class);
				IWDCollection collection = parametre.checkType(IWDCollection.class);
				if (entite != null)
					cible.assignFrom(entite.element);
				else if (collection != null)
				{
					Vector<SoapElement> elements = new Vector<>();
					for (long i = 0; i < collection.getNbElementTotal(); i++)
						elements.add(collection.getElementByIndice(i).checkType(WDXSDEntiteJNI.class).element);
					cible.assignFrom(elements);
				}
				else
					cible.fillFrom(parametre);
			}
			StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>");
			ecrire(xml, requete.getName(), requete, " xmlns=\"" + wsdl.namespace + "\"");
			byte[] corps = xml.append("</soap:Body></soap:Envelope>").toString().getBytes(StandardCharsets.UTF_8);

			HttpURLConnection cx = (HttpURLConnection) URI.create(wsdl.address).toURL().openConnection();
			cx.setConnectTimeout(5000);
			cx.setReadTimeout(15000);
			cx.setRequestMethod("POST");
			cx.setDoOutput(true);
			cx.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			cx.setRequestProperty("SOAPAction", "\"" + op[2] + "\"");
			try (OutputStream os = cx.getOutputStream())
			{
				os.write(corps);
			}
			int code = cx.getResponseCode();
			String etat = "HTTP " + code + " " + cx.getResponseMessage();
			Element corpsReponse = null;
			try (InputStream in = code >= 400 ? cx.getErrorStream() : cx.getInputStream())
			{
				if (in != null)
				{
					DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
					f.setNamespaceAware(true);
					Element env = f.newDocumentBuilder().parse(in).getDocumentElement();
					Element body = WSDLDefinition.enfant(env, "Body");
					if (body != null && !WSDLDefinition.enfants(body).isEmpty())
						corpsReponse = WSDLDefinition.enfants(body).get(0);
				}
			}
			finally
			{
				cx.disconnect();
			}
			if (corpsReponse != null && WSDLDefinition.nom(corpsReponse).equals("Fault"))
			{
				Element texte = WSDLDefinition.enfant(corpsReponse, "faultstring");
				throw new IOException(texte != null ? texte.getTextContent() : corpsReponse.getTextContent());
			}
			if (code >= 400 || corpsReponse == null)
				throw new IOException(etat);
			reponse.element.assignFrom(new Noeud(corpsReponse));
		}
		catch (Exception e)
		{
			WDAPIVM.setErreur(e.getMessage() != null ? e.getMessage() : e.toString());
			return new WDXSDEntiteJNI(wsdl.creer(op[1]));
		}
		return reponse;
	}

	/** Writes an element; of a KvmSerializable's properties, composites always and simple values when flagged valid. */
	private static void ecrire(StringBuilder xml, String nom, Object valeur, String attributs)
	{
		xml.append('<').append(nom).append(attributs).append('>');
		if (valeur instanceof KvmSerializable)
		{
			KvmSerializable ks = (KvmSerializable) valeur;
			for (int i = 0; i < ks.getPropertyCount(); i++)
			{
				PropertyInfo info = new PropertyInfo();
				ks.getPropertyInfo(i, null, info);
				Object v = ks.getProperty(i);
				if ((info.flags & 1) != 0 || v instanceof KvmSerializable)
					ecrire(xml, info.name, v, "");
			}
		}
		else
			xml.append(WDObjet.texte(valeur).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		xml.append("</").append(nom).append('>');
	}

	/** A received element: its child elements in order, each as text or, when it has children or is empty, a subtree. */
	private static final class Noeud implements KvmSerializable
	{
		private final List<String> noms = new ArrayList<>();
		private final List<Object> valeurs = new ArrayList<>();

		Noeud(Element e)
		{
			for (Element c : WSDLDefinition.enfants(e))
			{
				noms.add(WSDLDefinition.nom(c));
				boolean feuille = WSDLDefinition.enfants(c).isEmpty() && !c.getTextContent().isEmpty();
				valeurs.add(feuille ? c.getTextContent() : new Noeud(c));
			}
		}

		@Override
		public Object getProperty(int index)
		{
			return valeurs.get(index);
		}

		@Override
		public int getPropertyCount()
		{
			return valeurs.size();
		}

		@Override
		public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
		{
			info.name = noms.get(index);
		}

		@Override
		public void setProperty(int index, Object value)
		{
			valeurs.set(index, value);
		}
	}
}
