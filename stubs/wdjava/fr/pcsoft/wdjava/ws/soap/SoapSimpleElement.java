// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: an element holding one value of an XML Schema simple type.
package fr.pcsoft.wdjava.ws.soap;

import org.ksoap2.serialization.KvmSerializable;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDVariant;

public class SoapSimpleElement extends SoapElement
{
	/** The type's local name (int, double, string...). */
	private final String type;
	/** Long, Double, Boolean or String; null until set. */
	private Object valeur;

	public SoapSimpleElement(String type)
	{
		this.type = type;
	}

	private Object convertir(Object v)
	{
		WDVariant w = new WDVariant(v);
		switch (type)
		{
			case "int": case "long": case "short": case "byte": case "integer":
				return w.getLong();
			case "double": case "float": case "decimal":
				return w.getDouble();
			case "boolean":
				return w.getBoolean();
			default:
				return w.getString();
		}
	}

	@Override
	public Object getSoapValue()
	{
		return valeur;
	}

	@Override
	public Class getJavaClass()
	{
		return convertir(valeur).getClass();
	}

	@Override
	public boolean isValid()
	{
		return valeur != null;
	}

	@Override
	public boolean assignFrom(Object val)
	{
		if (val instanceof SoapSimpleElement)
			val = ((SoapSimpleElement) val).valeur;
		else if (val instanceof KvmSerializable)
		{
			// an empty element arrives as a tree without properties
			if (((KvmSerializable) val).getPropertyCount() > 0)
				return false;
			val = "";
		}
		valeur = val == null ? null : convertir(val);
		return true;
	}

	@Override
	public void fillFrom(WDObjet data)
	{
		valeur = convertir(data);
	}

	@Override
	public WDObjet toWDValue()
	{
		return new WDVariant(valeur);
	}

	@Override
	public boolean isSimpleType()
	{
		return true;
	}
}
