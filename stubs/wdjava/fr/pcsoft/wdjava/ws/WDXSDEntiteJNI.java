// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a variable of a web service's type, holding a SOAP element.
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ws.soap.SoapElement;
import fr.pcsoft.wdjava.ws.soap.SoapStructure;

public class WDXSDEntiteJNI extends WDObjet
{
	final SoapElement element;

	/** An empty entity of a top-level element or named complex type of the service's WSDL. */
	public WDXSDEntiteJNI(String service, String namespace, String x, String type)
	{
		this(WDWSManager.getDefinition(service).creer(type));
	}

	WDXSDEntiteJNI(SoapElement element)
	{
		this.element = element;
	}

	/** The member of that name, sharing its element: writing it writes into this one. */
	@Override
	public WDObjet get(String nom)
	{
		SoapElement e = element instanceof SoapStructure ? ((SoapStructure) element).findProperty(nom, false) : null;
		return e == null ? null : new WDXSDEntiteJNI(e);
	}

	/** Item i of a list, from 1. */
	@Override
	public WDObjet get(int indice)
	{
		SoapElement e = element instanceof SoapStructure ? ((SoapStructure) element).propertyAt(indice - 1) : null;
		return e == null ? null : new WDXSDEntiteJNI(e);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_OCCURRENCE)
			return new WDEntier4(element instanceof SoapStructure ? ((SoapStructure) element).getPropertyCount() : 1);
		return super.getProp(propriete);
	}

	@Override
	public Object getValeur()
	{
		return element.toWDValue().getValeur();
	}

	/** Another entity: its element assigned to this one's. Else a plain value. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDXSDEntiteJNI autre = valeur == null ? null : valeur.checkType(WDXSDEntiteJNI.class);
		if (autre != null)
			element.assignFrom(autre.element);
		else if (valeur != null)
			element.fillFrom(valeur);
	}
}
