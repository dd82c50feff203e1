// Stand-in for the kSOAP2 library (org.ksoap2), which Maven Central does not serve; used by the fr.pcsoft.wdjava runtime, written for this project.
package org.ksoap2.serialization;

import java.util.Hashtable;

/** An object whose values are read and written as numbered, named properties. */
public interface KvmSerializable
{
	Object getProperty(int index);

	int getPropertyCount();

	void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info);

	void setProperty(int index, Object value);
}
