// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a complex type of a web service's schema.
package fr.pcsoft.wdjava.ws.wsdl.schema;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.ws.soap.SoapElement;
import fr.pcsoft.wdjava.ws.soap.SoapList;
import fr.pcsoft.wdjava.ws.soap.SoapStructure;

public class ComplexTypeDefinition extends TypeDefinition
{
	private final String namespace;
	private final List<ElementDefinition> elements = new ArrayList<>();

	public ComplexTypeDefinition(String name, String namespace)
	{
		super(name);
		this.namespace = namespace;
	}

	public void addElement(ElementDefinition element)
	{
		elements.add(element);
	}

	public ElementDefinition findElement(String name)
	{
		for (ElementDefinition e : elements)
			if (e.getName().equals(name))
				return e;
		return null;
	}

	/** A structure with one property per child element or, for a single repeated child, a list of it. */
	@Override
	public SoapElement createElement()
	{
		SoapStructure s;
		if (elements.size() == 1 && elements.get(0).isUnbounded())
		{
			final ElementDefinition item = elements.get(0);
			s = new SoapList()
			{
				@Override
				protected SoapElement createItem()
				{
					return item.createElement();
				}
			};
		}
		else
		{
			s = new SoapStructure(elements.size());
			for (ElementDefinition e : elements)
				s.addProperty(e.createElement());
		}
		s.setOwner(this);
		s.setNamespace(namespace);
		return s;
	}
}
