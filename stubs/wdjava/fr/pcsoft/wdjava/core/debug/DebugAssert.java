// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: checks that log and let the program go on.
package fr.pcsoft.wdjava.core.debug;

public class DebugAssert
{
	public static void error(String message)
	{
		System.err.println("DebugAssert: " + message);
	}

	public static void check(boolean condition, String message)
	{
		if (!condition)
			error(message);
	}

	public static void checkNotEmpty(String valeur, String message)
	{
		check(valeur != null && !valeur.isEmpty(), message);
	}
}
