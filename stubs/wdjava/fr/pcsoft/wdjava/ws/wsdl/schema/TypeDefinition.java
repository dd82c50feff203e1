// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a type of a web service's schema (here a simple one).
package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.ws.soap.SoapElement;
import fr.pcsoft.wdjava.ws.soap.SoapSimpleElement;

public class TypeDefinition
{
	/** The type's local name (int, string, STArticulo...). */
	protected final String name;

	public TypeDefinition(String name)
	{
		this.name = name;
	}

	public boolean isAbstract()
	{
		return false;
	}

	/** A new, empty element of this type, not yet named. */
	public SoapElement createElement()
	{
		return new SoapSimpleElement(name);
	}
}
