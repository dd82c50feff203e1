// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: an element declared in a web service's schema.
package fr.pcsoft.wdjava.ws.wsdl.schema;

import java.util.Map;

import fr.pcsoft.wdjava.ws.soap.SoapElement;

public class ElementDefinition
{
	private final String name;
	private final String typeName;
	private final boolean unbounded;
	/** The schema's named types, where typeName is looked up (simple types are added on first use). */
	private final Map<String, TypeDefinition> types;
	private TypeDefinition type;

	/** type: the element's anonymous type, or null to look typeName up. */
	public ElementDefinition(String name, TypeDefinition type, String typeName, boolean unbounded, Map<String, TypeDefinition> types)
	{
		this.name = name;
		this.type = type;
		this.typeName = typeName;
		this.unbounded = unbounded;
		this.types = types;
	}

	public String getName()
	{
		return name;
	}

	public TypeDefinition getType()
	{
		if (type == null)
			type = types.computeIfAbsent(typeName, TypeDefinition::new);
		return type;
	}

	public boolean isUnbounded()
	{
		return unbounded;
	}

	/** A new, empty element named after this declaration. */
	public SoapElement createElement()
	{
		SoapElement e = getType().createElement();
		e.setName(name);
		return e;
	}
}
