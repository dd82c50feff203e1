// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a named element of a SOAP message.
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;

public abstract class SoapElement implements Cloneable
{
	protected String name = "";

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getNamespace()
	{
		return null;
	}

	/** What is written for the element: a KvmSerializable for a composite, else a plain value. */
	public abstract Object getSoapValue();

	public abstract Class getJavaClass();

	/** True when the element is to be sent. */
	public abstract boolean isValid();

	/** Takes a received or copied value; false when it does not fit. */
	public abstract boolean assignFrom(Object val);

	/** Takes the value of a program variable. */
	public abstract void fillFrom(WDObjet data);

	public abstract WDObjet toWDValue();

	public abstract boolean isSimpleType();

	public boolean isDirty()
	{
		return false;
	}

	public void trimToInitial()
	{
	}

	public void release()
	{
	}

	/** A deep copy. */
	public SoapElement duplicate()
	{
		try
		{
			return (SoapElement) clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
