// Stand-in for the kSOAP2 library (org.ksoap2), which Maven Central does not serve; used by the fr.pcsoft.wdjava runtime, written for this project.
package org.ksoap2.serialization;

/** What a KvmSerializable says of one of its properties; flags bit 1: the value is to be sent. */
public class PropertyInfo
{
	public static final Class OBJECT_CLASS = Object.class;

	public String name;
	public Object type;
	public String namespace;
	public int flags;

	public String getName()
	{
		return name;
	}
}
