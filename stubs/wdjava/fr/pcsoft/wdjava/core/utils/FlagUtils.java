// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: flag tests.
package fr.pcsoft.wdjava.core.utils;

public class FlagUtils
{
	public static boolean isSet(int flags)
	{
		return flags != 0;
	}
}
