// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: the response of a web service call, read as its single value.
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ws.soap.SoapElement;
import fr.pcsoft.wdjava.ws.soap.SoapStructure;

public class WDWSReponseJNI extends WDObjet
{
	private WDXSDEntiteJNI reponse;

	@Override
	public void setValeur(WDObjet valeur)
	{
		reponse = valeur == null ? null : valeur.checkType(WDXSDEntiteJNI.class);
	}

	/** The first simple value inside the response (also its PROP_VALEUR); 0 when there is none. */
	@Override
	public Object getValeur()
	{
		Object v = reponse == null ? null : premiere(reponse.element);
		return v == null ? Long.valueOf(0) : v;
	}

	private static Object premiere(SoapElement e)
	{
		if (e.isSimpleType())
			return e.getSoapValue();
		for (int i = 0; e instanceof SoapStructure && i < ((SoapStructure) e).getPropertyCount(); i++)
		{
			Object v = premiere(((SoapStructure) e).propertyAt(i));
			if (v != null)
				return v;
		}
		return null;
	}
}
