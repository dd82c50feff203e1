// Stand-in for the org.ksoap2clone library used by the fr.pcsoft.wdjava runtime, written for this project.
package org.ksoap2clone.serialization;

import java.util.Hashtable;

/** An object whose values are read and written as numbered, named properties. */
public interface KvmSerializable
{
	Object getProperty(int index);

	int getPropertyCount();

	void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info);

	void setProperty(int index, Object value);
}
