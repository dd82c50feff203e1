/*
 * Keeps an ordered list of named SoapElement properties and exposes them to ksoap2 through
 * KvmSerializable, with getSoapValue() returning the structure itself. assignFrom() matches
 * incoming properties to existing ones by name. Extra occurrences of a name are made by
 * duplicating the first property with that name, and names not in the list are created from
 * typeDef. The first initialCount properties act as templates: trimToInitial() keeps them and
 * drops anything added after them. fillFrom() copies from a WDObjet, and release() frees every
 * child, leaving the list null.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.ws.wsdl.schema.ComplexTypeDefinition;
import fr.pcsoft.wdjava.ws.wsdl.schema.ElementDefinition;
import fr.pcsoft.wdjava.ws.wsdl.schema.TypeDefinition;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class SoapStructure extends SoapCompositeElement implements KvmSerializable, Cloneable
{

	/**
	 * les messages d'erreur
	 */
	private static final String[] messages = {
		decrypt(toCharKey("")),
		decrypt(toCharKey("")),
		decrypt(toCharKey(""))};

	/**
	 * la liste des properties de cette structure
	 */
	protected ArrayList<SoapElement> properties = null;

	private static final Class selfClass = SoapStructure.class;

	/**
	 * le namespace de cette structure
	 */
	protected String namespace = null;

	/**
	 * la définition du type de cette structure
	 */
	public ComplexTypeDefinition typeDef = null;

	/**
	 * le nombre de propriétés conservées par trimToInitial()
	 */
	private int initialCount = 0;

	public boolean modified = false;

	/**
	 * initialCount is both the list's starting capacity and the number of properties
	 * trimToInitial() keeps.
	 */
	public SoapStructure(int initialCount)
	{
		if( initialCount == 0)
			properties = new ArrayList<>();
		else
			properties = new ArrayList<>(initialCount);
		this.initialCount = initialCount;
	}

	@Override
	public Class getJavaClass()
	{
		return selfClass;
	}

	@Override
	public Object getProperty(int index)
	{
		// Returns the child's SOAP value, not the element. An index out of range throws from
		// ArrayList.
		return properties != null ? properties.get(index).getSoapValue() : null;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo propertyinfo)
	{
		if( properties != null && index >= 0 && index < properties.size())
		{
			final SoapElement prop = properties.get(index);
			propertyinfo.name = prop.getName();
			propertyinfo.type = prop.getJavaClass();
			if( namespace != null)
				propertyinfo.namespace = namespace;

			// Bit 1 of the flags follows the child's isValid(); the other bits are left unchanged.
			if( prop.isValid())
				propertyinfo.flags |= 1;
			else
				propertyinfo.flags &= ~1;
		}
	}

	@Override
	public void setProperty(int index, Object obj)
	{
		// Out-of-range indexes are ignored. The object must be a SoapElement, or the cast throws.
		if( properties != null && index >= 0 && index < properties.size() )
			properties.set(index, (SoapElement) obj);
	}

	@Override
	public boolean assignFrom(Object val)
	{
		modified = false;
		if( val instanceof SoapStructure)
		{
			// copie des propriétés de l'autre structure, les anciennes sont libérées
			final ArrayList<SoapElement> oldProperties = properties;
			// The properties are taken from a duplicate() of the source. The old ones are released
			// only after the new list is in place.
			properties = ((SoapStructure) ((SoapStructure) val).duplicate()).properties;
			if( oldProperties != null)
				for(SoapElement prop : oldProperties)
					prop.release();
			return true;
		}
		if( val instanceof KvmSerializable)
		{
			KvmSerializable ks = (KvmSerializable) val;
			// propriétés initiales déjà affectées
			boolean[] used = new boolean[properties.size()];
			PropertyInfo info = new PropertyInfo();
			int len = ks.getPropertyCount();
			boolean assigned = false;
			for(int i = 0; i < len; i++)
			{
				SoapElement prop = null;
				ks.getPropertyInfo(i, null, info);
				String name = info.getName();
				int firstIndex = indexOfProperty(name, 0, false);
				if( firstIndex >= 0)
				{
					// recherche de la prochaine propriété de même nom pas encore affectée
					int index = firstIndex;
					// Indexes at or past used.length are properties appended during this call and
					// are never reused. For example, with [a, a] and an input of a, a, a: the
					// first two fill indexes 0 and 1. The third finds no free slot, so a trimmed
					// duplicate of index 0 is appended.
					while( index >= 0 && (index >= used.length || used[index]))
						index = indexOfProperty(info.getName(), index + 1, false);

					if( index >= 0)
					{
						prop = propertyAt(index);
						if( index < used.length)
							used[index] = true;
					}
					else
					{
						// nouvelle occurrence : copie de la première propriété de même nom
						prop = propertyAt(firstIndex).duplicate();
						prop.trimToInitial();
						addProperty(prop);
					}
				}
				if( prop != null)
				{
					// A failed child assignment skips this input property without counting it as
					// assigned.
					if( !prop.assignFrom(ks.getProperty(i)))
						continue;
				}
				else
				{
					// If the only input property has an unknown name, its value is assigned to
					// this structure directly.
					if( len == 1)
						return assignFrom(ks.getProperty(0));

					// propriété inconnue : création à partir de la définition du type
					ComplexTypeDefinition type = typeDef;
					// Unknown names with no type definition, no matching element, or an abstract
					// or missing type are ignored.
					if( type == null)
						continue;
					ElementDefinition element = type.findElement(name);
					if( element == null)
						continue;
					TypeDefinition elementType = element.getType();
					if( elementType == null || elementType.isAbstract())
						continue;
					SoapElement newProp = elementType.createElement();
					newProp.setName(element.getName());
					newProp.assignFrom(ks.getProperty(i));
					addProperty(newProp);
				}
				assigned = true;
			}
			// True only if at least one input property was assigned or created.
			return assigned;
		}
		if( val instanceof Vector<?>)
		{
			Vector<?> list = (Vector<?>) val;
			if( !list.isEmpty())
				return assignFrom(list.get(0));
			return false;
		}
		DebugAssert.error(messages[1]);
		return false;
	}

	/**
	 * Ajout d’une propriété dans la liste de propriétés de la structure.
	 *
	 * @param prop
	 *            la propriété à ajouter
	 */
	public void addProperty(SoapElement prop)
	{
		modified = false;
		DebugAssert.checkNotEmpty(prop.getName(), messages[2]);
		properties.add(prop);
	}

	@Override
	public void release()
	{
		super.release();
		if( properties != null)
		{
			for(SoapElement ws : properties)
				ws.release();

			properties.clear();
			properties = null;
		}
		typeDef = null;
	}

	public void setNamespace(String namespace)
	{
		this.namespace = namespace;
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		final SoapStructure structure = (SoapStructure) super.clone();
		if( properties != null)
		{
			// The clone of the list is shallow, so each slot is then replaced with a duplicate of
			// the child.
			structure.properties = (ArrayList<SoapElement>) properties.clone();
			final int nbElemList = properties.size();
			for(int i = 0; i < nbElemList; i++)
				structure.properties.set(i, properties.get(i).duplicate());
		}
		return structure;
	}

	@Override
	public void trimToInitial()
	{
		if( properties != null)
		{
			// Keeps the first initialCount properties, trimming each one recursively, and removes
			// the rest. With initialCount 1 and three properties, only the first remains.
			int i = 0;
			final Iterator<SoapElement> it = properties.iterator();
			while(it.hasNext())
			{
				SoapElement prop = it.next();
				if( i < initialCount)
				{
					prop.trimToInitial();
				}
				else
				{
					it.remove();
				}
				i++;
			}
		}
	}

	public SoapElement findProperty(String name, boolean isRecursive)
	{
		int index = indexOfProperty(name, 0, isRecursive);
		if(index >= 0)
		{
			return propertyAt(index);
		}
		// If the name is not found, the search goes into the first property when it is itself a
		// structure. Other properties are not searched.
		if(!properties.isEmpty())
		{
			SoapElement prop = properties.get(0);
			if(prop instanceof SoapStructure)
			{
				return ((SoapStructure)prop).findProperty(name, isRecursive);
			}
		}
		return null;
	}

	public SoapElement propertyAt(int index)
	{
		boolean exists = properties != null && index >= 0 && index < properties.size();
		DebugAssert.check(exists, messages[0]);
		if( exists)
			return properties.get(index);
		return null;
	}

	/**
	 * Supprime de la liste toutes les propriétés portant le nom donné.
	 *
	 * @param name nom de la propriété à supprimer
	 */
	public void removeProperty(String name)
	{
		// Iterating backwards means a removal never shifts an index that has not been visited yet.
		for (int i = properties.size() - 1; i >= 0; i--)
		{
			SoapElement prop = properties.get(i);
			if (prop.getName().equals(name))
				properties.remove(i);
		}
	}

	/**
	 * Retourne le nombre de propriétés contenues dans la structure.
	 */
	@Override
	public int getPropertyCount()
	{
		return properties != null ? properties.size() : 0;
	}

	public int countProperties(String name, boolean includeNil)
	{
		int count = 0;
		// Each match restarts the search at the next index, so every matching property is counted
		// once.
		for (int index = indexOfProperty(name, 0, includeNil) ; index >= 0;index++,index = indexOfProperty(name, index, includeNil))
		{
			count++;
		}
		return count;
	}

	public int indexOfProperty(String name, int startIndex, boolean includeNil)
	{
		// When includeNil is true, properties whose isDirty() is true are skipped.
		final int nbElemList = properties.size();
		for (int i = startIndex; i < nbElemList; i++)
		{
			SoapElement prop = properties.get(i);
			if( prop.getName().equals(name))
				if( !includeNil || !prop.isDirty())
					return i;
		}
		return -1;
	}

	public final void setModified(boolean modified)
	{
		this.modified = modified;
	}

	public void setPropertyAt(SoapElement prop, int index)
	{
		boolean exists = properties != null && index >= 0 && index < properties.size();
		DebugAssert.check(exists, messages[0]);
		if( exists)
		{
			// Il peut arriver que le nom de la propriété soit vide. Dans ce cas
			// on remplace par le nom de la propriété actuelle
			if(prop.getName().equals(""))
			{
				prop.setName(properties.get(index).getName());
			}
			properties.set(index, prop);
		}
	}

	public void insertProperty(SoapElement prop, int index)
	{
		modified = false;
		DebugAssert.checkNotEmpty(prop.getName(), messages[2]);

		// Clamps the position to the list, so -5 becomes 0 and size + 3 becomes size (an append).
		index = Math.max(0, Math.min(index, properties.size()));
		properties.add(index, prop);
	}

	/**
	 * Indique si la structure est valide : elle a au moins une propriété et toutes ses propriétés sont valides.
	 */
	@Override
	public boolean isValid()
	{
		if( properties != null && !properties.isEmpty())
		{
			final int nbElemList = properties.size();
			for(int i = 0; i < nbElemList; i++)
				if( !properties.get(i).isValid() )
					return false;
			return true;
		}
		return false;
	}

	@Override
	public final String getNamespace()
	{
		return namespace;
	}

	public final void setOwner(ComplexTypeDefinition type)
	{
		this.typeDef = type;
	}

	@Override
	public void fillFrom(WDObjet data)
	{
		modified = false;
		SoapElement property = null;

		final IWDCollection collection = data.checkType(IWDCollection.class);

		// Cas d’un array alimenté avec une liste ou un tableau dynamique
		if( collection != null)
		{
		 	// A collection is applied only when the structure has exactly one property and the
		 	// collection is not empty. The first element goes into that property.
		 	if ((getPropertyCount() == 1) && (collection.getNbElementTotal() > 0))
		 	{
		 		int nbElem = 0;
				property = propertyAt(0);
		 		property.fillFrom(collection.getElementByIndice(nbElem));
		 		if (property != null && property.isSimpleType())
		 		{
		 			// Les éléments suivants sont ajoutés par copie de la propriété précédente
		 			nbElem++;

		 			// For a simple-type property, each further element is added as a duplicate of
		 			// the previous property. A collection of three elements therefore gives three
		 			// properties. For other types, only the first element is used.
		 			for (long l=nbElem; l < collection.getNbElementTotal(); l++)
		 			{
		 				property = property.duplicate();
		 				property.fillFrom(collection.getElementByIndice(l));
		 				addProperty(property);
		 			}
		 		}
		 	}
		}
		else
		{
			int propCount = getPropertyCount();
		 	if (propCount == 1)
		 	{
		 		/*
		 		 * Propriété unique de type simple : on lui passe directement la donnée.
		 		 */
		 		property = propertyAt(0);
		 		if( property != null && property.isSimpleType() )
		 		{
			 		property.fillFrom(data);
		 		}
		 	}
		 	else
		 	{
				// lecture des propriétés une à une
				for(int i = 0; i < propCount; i++)
				{
					property = propertyAt(i);
					// Each property reads the data member with its own name. Properties with no
					// matching member keep their value.
					WDObjet valeur = property != null ? data.getElement(property.getName()) : null;
					if( valeur != null)
					{
						property.fillFrom(valeur);
					}
				}
		 	}
		}
	}

	@Override
	public WDObjet toWDValue()
	{
		// A single property yields its own value; any other count yields an empty WDChaine.
		if( properties.size() == 1)
			return properties.get(0).toWDValue();
		return new WDChaine();
	}

	@Override
	public boolean isDirty()
	{
		return modified;
	}

	@Override
	public Object getSoapValue()
	{
		return this;
	}

	@Override
	public boolean isSimpleType()
	{
		return false;
	}

	private static String decrypt(char[] a)
	{
		final int j = a.length;
		for( int i=0; j>i; ++i)
		{
			char A = a[i];
			int z = i % 5;
			a[i] = (char) (A ^ (z==0?'_':(z==1?0x7F:(z==2?0x18:(z==3?0x26:0x02)))));
		}
		return new String(a).intern();
	}

	private static char[] toCharKey(String s)
	{
		char[] keyCast=s.toCharArray();
		if(keyCast.length==1)
			keyCast[0]^=2;
		return keyCast;
	}

}
