/*
 * Holds a list of SOAP items whose element type is supplied by the subclass through createItem().
 * assignFrom() discards the current items and rebuilds the list from another structure, a ksoap2
 * KvmSerializable or a Vector. Each source value gets a fresh item, and items whose own
 * assignFrom() fails are left out of the list.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.debug.DebugAssert;

import java.util.ArrayList;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public abstract class SoapList extends SoapStructure implements KvmSerializable, Cloneable
{
	/**
	 * le message d'erreur
	 */
	private final static String errorMessage = decrypt(toCharKey(""));

	public SoapList()
	{
		super(0);
	}

	@Override
	public Class getJavaClass()
	{
		return PropertyInfo.OBJECT_CLASS;
	}

	protected abstract SoapElement createItem();

	/**
	 * Returns true for every structure, KvmSerializable or Vector source, even if no item could be
	 * built. Other types raise a debug error and return false.
	 */
	@Override
	public boolean assignFrom(Object val)
	{
		// Releases the old items and nulls the list, so the branches below must recreate it before
		// adding.
		clearProperties();
		if( val instanceof SoapStructure)
		{
			return super.assignFrom(val);
		}
		else if( val instanceof KvmSerializable)
		{
			KvmSerializable ks = (KvmSerializable) val;
			int len = ks.getPropertyCount();
			// A single property holding a Vector is treated as a wrapper, and the Vector itself is
			// assigned.
			if( len == 1)
			{
				final Object list = ks.getProperty(0);
				if( list instanceof Vector<?>)
				{
					return assignFrom(list);
				}
			}

			if( properties == null)
				properties = new ArrayList<SoapElement>();
			// The whole value is first tried as one item. Only if that fails does each of its
			// properties become a separate item.
			final SoapElement prop = createItem();
			if( !prop.assignFrom(val))
			{
				for(int i = 0; i < len; i++)
				{
					final SoapElement item = createItem();
					if (item.assignFrom(ks.getProperty(i)))
						properties.add(item);
				}
			}
			else
			{
				properties.add(prop);
			}
			return true;
		}
		else if( val instanceof Vector<?>)
		{
			if( properties == null)
				properties = new ArrayList<SoapElement>();

			Vector<?> list = (Vector<?>) val;
			for(Object item : list)
			{
				final SoapElement prop = createItem();
				if (prop.assignFrom(item))
					properties.add(prop);
			}
			return true;
		}
		else
		{
			DebugAssert.error(errorMessage);
		}
		return false;
	}

	private void clearProperties()
	{
		if( properties != null)
		{
			for(SoapElement s : properties)
				s.release();
			properties.clear();
			properties = null;
		}
	}

	private static String decrypt(char[] a)
	{
		final int j = a.length;
		for( int i=0; j>i; ++i)
		{
			char A = a[i];
			int z = i % 5;
			a[i] = (char) (A ^ (z==0?0x15:(z==1?0x47:(z==2?0x34:(z==3?0x06:0x37)))));
		}
		return new String(a).intern();
	}

	private static char[] toCharKey(String s)
	{
		char[] keyCast=s.toCharArray();
		if(keyCast.length==1)
			keyCast[0]^=0x37;
		return keyCast;
	}

}
